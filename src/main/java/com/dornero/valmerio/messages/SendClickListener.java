/*
 * A debounced click listener that forwards a click to ChatActivity.onSendClicked, which sends the
 * trimmed draft unless it is blank.
 */
package com.dornero.valmerio.messages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SendClickListener extends DebouncingOnClickListener {
    public final ChatActivity activity;

    public SendClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onSendClicked();
    }
}
