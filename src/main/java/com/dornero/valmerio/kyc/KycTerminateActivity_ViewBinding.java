/*
 * Binds KycTerminateActivity's action bar and start button from the view tree and routes
 * start-button clicks to onClickStartButton.
 */
package com.dornero.valmerio.kyc;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class KycTerminateActivity_ViewBinding implements Unbinder {
    public KycTerminateActivity_ViewBinding(final KycTerminateActivity target, View view) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        // One lookup serves as both the mStartButton field and the click target; if the view is
        // missing, the error names both.
        View view2 = Utils.findRequiredView(view, R.id.start_button, "field 'mStartButton' and method 'onClickStartButton'");
        target.mStartButton = (Button) Utils.castView(view2, R.id.start_button, "field 'mStartButton'", Button.class);
        view2.setOnClickListener(new OnStartButtonClickListener(target));
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
