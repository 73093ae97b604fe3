package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import binding.ButterKnifeUtils;

/**
 * Binds closeButton, which must be present in the layout.
 */
public class KycConfirmationActivity_ViewBinding implements Unbinder {
    public KycConfirmationActivity_ViewBinding(KycConfirmationActivity target, View source) {
        target.closeButton = ButterKnifeUtils.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    }
}
