/*
 * Binds EditUserProfileActivity's views from a source view. Each required view is found by id,
 * cast to its field type, and assigned to the activity's field. The photo image and the update
 * button also get debouncing click listeners that call the activity's handlers. unbind does
 * nothing, so the fields and listeners stay set after it is called.
 */
package com.dornero.valmerio.user_menu.profile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.UserDetailsInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class EditUserProfileActivity_ViewBinding implements Unbinder {
    public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target, View source) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.edit_user_profile_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.edit_user_profile_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        // This one lookup supplies both the field and the click target, so its failure message
        // names both.
        View view = Utils.findRequiredView(source, R.id.edit_user_profile_activity_profile_ImageView, "field 'mProfileImageView' and method 'onClickOnPhotoProfileImageView'");
        target.mProfileImageView = Utils.castView(view, R.id.edit_user_profile_activity_profile_ImageView, "field 'mProfileImageView'", CircleImageView.class);
        view.setOnClickListener(new PhotoClickListener(target));
        target.mUserDetailsInfoView = Utils.castView(Utils.findRequiredView(source, R.id.edit_user_profile_activity_UserDetailsInfoView, "field 'mUserDetailsInfoView'"), R.id.edit_user_profile_activity_UserDetailsInfoView, "field 'mUserDetailsInfoView'", UserDetailsInfoView.class);
        View view2 = Utils.findRequiredView(source, R.id.edit_user_profile_activity_update_button_Button, "field 'mUpdateButton' and method 'onClickOnUpdateButton'");
        target.mUpdateButton = Utils.castView(view2, R.id.edit_user_profile_activity_update_button_Button, "field 'mUpdateButton'", Button.class);
        view2.setOnClickListener(new UpdateClickListener(target));
    }
    
    @Override
    public void unbind() {
    
    }
}
