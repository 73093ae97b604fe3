/*
 * Handles an upload task's failure by ignoring the exception; nothing changes and nothing is
 * shown.
 */
package com.dornero.valmerio.messages;

import com.google.android.gms.tasks.OnFailureListener;

public final class UploadFailureListener implements OnFailureListener {
    public UploadFailureListener() {
    }

    @Override public final void onFailure(Exception e) {
    }
}
