/*
 * Wires KycOutroActivity's action bar field and its start-icon click from the inflated view tree,
 * and throws if a required view is missing.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class KycOutroActivity_ViewBinding implements Unbinder {
    public KycOutroActivity_ViewBinding(final KycOutroActivity target, View view) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        View view2 = Utils.findRequiredView(view, R.id.valmerio_action_bar_view_start_ImageView, "method 'onClickOnStartIcon'");
        // Clicks reach onClickOnStartIcon through OnStartIconClickListener.
        view2.setOnClickListener(new OnStartIconClickListener(target));
    }

    /**
     * The bound field and the listener are left in place.
     */
    @Override
    public void unbind() {
    }
}
