package com.dornero.valmerio.user_menu.profile;

import android.view.View;
import android.widget.Button;

import j1.b_2;
import j1.c_2;

/**
 * Forwards update-button clicks to the activity.
 */
final class UpdateClickListener extends b_2 {
    private final EditUserProfileActivity activity;
    
    UpdateClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(View view) {
        // Casts the clicked view to Button. The method name is passed so a failed cast can name
        // the handler.
        Button button = (Button) c_2.a(view, "onClickOnUpdateButton", Button.class);
        activity.onClickOnUpdateButton(button);
    }
}
