/*
 * A debounced click listener that forwards a click to ChatActivity.onBackClicked, which finishes
 * the activity without the unsent-text prompt.
 */
package com.dornero.valmerio.messages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final ChatActivity activity;

    public BackClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onBackClicked();
    }
}
