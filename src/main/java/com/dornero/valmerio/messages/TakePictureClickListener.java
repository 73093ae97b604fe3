package com.dornero.valmerio.messages;

import android.view.View;

import j1.b_2;

/**
 * Sends clicks on the camera icon to the activity's picture flow.
 */
public final class TakePictureClickListener extends b_2 {
    public final ChatActivity activity;

    public TakePictureClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void a(View view) {
        activity.onTakePictureClicked();
    }
}
