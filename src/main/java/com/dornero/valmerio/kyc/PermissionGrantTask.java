/*
 * Answers a WebView permission request by keeping only the video-capture and audio-capture
 * resources from those asked for. If none match, the whole request is denied; otherwise just the
 * matching subset is granted. For example, a request for video plus another resource grants video
 * alone.
 */
package com.dornero.valmerio.kyc;

import android.annotation.TargetApi;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public final class PermissionGrantTask implements Runnable {
    public final PermissionRequest request;

    public PermissionGrantTask(PermissionRequest request) {
        this.request = request;
    }

    @TargetApi(23)
    @Override public final void run() {
        List<String> granted = new ArrayList<>();
        for (String resource : this.request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                    || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                granted.add(resource);
            }
        }
        // An empty list means nothing acceptable was asked for; calling grant with an empty array
        // would leave the request without a clear refusal.
        if (granted.isEmpty()) {
            this.request.deny();
        } else {
            this.request.grant(granted.toArray(new String[0]));
        }
    }
}
