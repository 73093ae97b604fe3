/*
 * Looks up the activity's step container and action bar in the given root view and stores them in
 * the target's fields. ButterKnife's Utils throws if either id is missing or the view has the
 * wrong type.
 */
package com.dornero.valmerio.sign_up_with_card;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class SignUpWithCardActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup passes a field description that is used in the error if the view is absent or
     * cannot be cast.
     */
    public SignUpWithCardActivity_ViewBinding(SignUpWithCardActivity target, View source) {
        target.mMainViewContainer
                = Utils.castView(Utils.findRequiredView(source, R.id.signup_with_card_activity_main_view_container, "field 'mMainViewContainer'"), R.id.signup_with_card_activity_main_view_container, "field 'mMainViewContainer'", FrameLayout.class);
        target.mValmerioActionBar
                = Utils.castView(Utils.findRequiredView(source, R.id.signup_with_card_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.signup_with_card_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}
