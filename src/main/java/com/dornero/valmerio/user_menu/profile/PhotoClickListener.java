package com.dornero.valmerio.user_menu.profile;

import android.view.View;

import j1.b_2;

/**
 * Forwards clicks on the profile image to the activity's photo handler.
 */
final class PhotoClickListener extends b_2 {
    private final EditUserProfileActivity activity;
    
    PhotoClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(View view) {
        activity.onClickOnPhotoProfileImageView(view);
    }
}
