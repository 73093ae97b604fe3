package com.dornero.valmerio.kyc;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import binding.ButterKnifeUtils;

/**
 * Binds the action bar and start button. The button is looked up once for both its field and its
 * click handler.
 */
public class KycIntroActivity_ViewBinding implements Unbinder {
    public KycIntroActivity_ViewBinding(KycIntroActivity target, View source) {
        target.mValmerioActionBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        View view = ButterKnifeUtils.findRequiredView(source, R.id.start_button, "field 'mStartButton' and method 'onClickStartButton'");
        target.mStartButton = ButterKnifeUtils.castView(view, R.id.start_button, "field 'mStartButton'", Button.class);
        view.setOnClickListener(new StartButtonClickListener(target));
    }
}
