/*
 * A debounced click listener that forwards a click to ChatActivity.onTakePictureClicked, which
 * opens the image chooser or asks for camera and storage permissions.
 */
package com.dornero.valmerio.messages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TakePictureClickListener extends DebouncingOnClickListener {
    public final ChatActivity activity;

    public TakePictureClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onTakePictureClicked();
    }
}
