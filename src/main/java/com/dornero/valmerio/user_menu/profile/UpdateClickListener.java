/*
 * Forwards a debounced click on the update button to the activity's update handler, after casting
 * the clicked view to Button with ButterKnife's parameter cast helper.
 */
package com.dornero.valmerio.user_menu.profile;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class UpdateClickListener extends DebouncingOnClickListener {
    private final EditUserProfileActivity activity;
    
    UpdateClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        Button button = (Button) Utils.castParam(view, "onClickOnUpdateButton", 0, "onClickOnUpdateButton", 0, Button.class);
        activity.onClickOnUpdateButton(button);
    }
}
