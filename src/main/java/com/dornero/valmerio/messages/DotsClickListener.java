/*
 * A debounced click listener that forwards a click to ChatActivity.onDotsClicked, which opens the
 * chat popup menu anchored at the action bar icon.
 */
package com.dornero.valmerio.messages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DotsClickListener extends DebouncingOnClickListener {
    public final ChatActivity activity;

    public DotsClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onDotsClicked();
    }
}
