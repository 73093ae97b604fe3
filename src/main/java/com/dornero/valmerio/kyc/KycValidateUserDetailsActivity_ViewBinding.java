/*
 * Binds KycValidateUserDetailsActivity's action bar, details view and update button from the view
 * tree. Update-button clicks reach onClickOnValidateButton through a debouncing listener.
 */
package com.dornero.valmerio.kyc;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.UserDetailsInfoView;

public class KycValidateUserDetailsActivity_ViewBinding implements Unbinder {
    public KycValidateUserDetailsActivity_ViewBinding(final KycValidateUserDetailsActivity target, View view) {
        // Each required lookup throws if the id is absent, and the message names the field.
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.kyc_validate_user_details_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.kyc_validate_user_details_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mUserDetailsInfoView = Utils.castView(Utils.findRequiredView(view, R.id.kyc_validate_user_details_UserDetailsInfoView, "field 'mUserDetailsInfoView'"), R.id.kyc_validate_user_details_UserDetailsInfoView, "field 'mUserDetailsInfoView'", UserDetailsInfoView.class);
        // The update button is both a field, which onValidityChanged uses to toggle enabling, and
        // a click target.
        View view2 = Utils.findRequiredView(view, R.id.kyc_validate_user_details_update_Button, "field 'mUpdateButton' and method 'onClickOnValidateButton'");
        target.mUpdateButton = (Button) Utils.castView(view2, R.id.kyc_validate_user_details_update_Button, "field 'mUpdateButton'", Button.class);
        view2.setOnClickListener(new OnValidateButtonClickListener(target));
    }

    /**
     * The fields and the listener stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
