package com.dornero.valmerio.messages;

import android.view.View;

import j1.b_2;

/**
 * Sends clicks on the action bar's start icon to the activity, which closes it.
 */
public final class BackClickListener extends b_2 {
    public final ChatActivity activity;

    public BackClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void a(View view) {
        activity.onBackClicked();
    }
}
