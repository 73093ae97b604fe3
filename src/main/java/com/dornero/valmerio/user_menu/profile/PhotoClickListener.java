/*
 * Forwards a debounced click on the profile photo to the activity's photo handler, passing the
 * clicked view.
 */
package com.dornero.valmerio.user_menu.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PhotoClickListener extends DebouncingOnClickListener {
    private final EditUserProfileActivity activity;
    
    PhotoClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onClickOnPhotoProfileImageView(view);
    }
}
