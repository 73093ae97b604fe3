/*
 * Stores the view with id close_button in closeButton with no type cast; findRequiredView fails
 * and quotes the field name if the layout lacks that id.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class KycConfirmationActivity_ViewBinding implements Unbinder {
    public KycConfirmationActivity_ViewBinding(KycConfirmationActivity target, View source) {
        target.closeButton = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    }

    @Override
    public void unbind() {
    }
}
