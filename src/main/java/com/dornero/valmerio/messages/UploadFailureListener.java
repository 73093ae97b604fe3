package com.dornero.valmerio.messages;

import k5.f_2;

/**
 * Upload failures are ignored: nothing is logged or shown.
 */
public final class UploadFailureListener implements f_2 {
    public UploadFailureListener() {
    }

    @Override public final void c(Exception e) {
    }
}
