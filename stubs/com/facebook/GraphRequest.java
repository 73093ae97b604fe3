// Stand-in for the Facebook SDK's GraphRequest: no Graph API host is reachable here, so a request completes with an empty response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters = new Bundle();
    private Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
    }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public void setCallback(Callback callback) { this.callback = callback; }

    public void executeAsync() {
        final Callback target = callback;
        // Sends nothing; the callback gets a null JSON object, where the SDK delivers the Graph
        // API's reply.
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onCompleted(new GraphResponse(null)));
    }
}
