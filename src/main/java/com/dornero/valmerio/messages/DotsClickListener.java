package com.dornero.valmerio.messages;

import android.view.View;

import j1.b_2;

/**
 * Sends clicks on the action bar's end icon to the activity's popup menu.
 */
public final class DotsClickListener extends b_2 {
    public final ChatActivity activity;

    public DotsClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void a(View view) {
        activity.onDotsClicked();
    }
}
