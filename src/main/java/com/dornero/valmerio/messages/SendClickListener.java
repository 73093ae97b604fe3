package com.dornero.valmerio.messages;

import android.view.View;

import j1.b_2;

/**
 * Sends clicks on the send icon to the activity's send handler.
 */
public final class SendClickListener extends b_2 {
    public final ChatActivity activity;

    public SendClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void a(View view) {
        activity.onSendClicked();
    }
}
