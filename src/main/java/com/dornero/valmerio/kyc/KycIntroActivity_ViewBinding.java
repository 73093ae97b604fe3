/*
 * Binds KycIntroActivity's action bar and start button and attaches a StartButtonClickListener so
 * that taps call onClickStartButton. The start button is found once, cast to Button for the field
 * and reused as the click target. A missing id or a wrong widget type stops binding with the
 * quoted field description.
 */
package com.dornero.valmerio.kyc;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class KycIntroActivity_ViewBinding implements Unbinder {
    public KycIntroActivity_ViewBinding(KycIntroActivity target, View source) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        View view = Utils.findRequiredView(source, R.id.start_button, "field 'mStartButton' and method 'onClickStartButton'");
        target.mStartButton = Utils.castView(view, R.id.start_button, "field 'mStartButton'", Button.class);
        view.setOnClickListener(new StartButtonClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
