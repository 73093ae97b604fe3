/*
 * Binding class that ButterKnife.bind uses for VerifyPasswordView. It looks up each annotated view
 * in the inflated layout by id, casts it to the field's type and assigns it, then connects the
 * update button to ContinueButtonClickListener.
 */
package com.dornero.valmerio.utils.ui.verification;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class VerifyPasswordView_ViewBinding implements Unbinder {

    public VerifyPasswordView_ViewBinding(VerifyPasswordView target, View source) {
        // findRequiredView throws with the quoted field description if the id is absent from the
        // layout, and castView throws if the view is not of the given class.
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mInformationTextView = Utils.castView(Utils.findRequiredView(source, R.id.verify_password_view_information_textview, "field 'mInformationTextView'"), R.id.verify_password_view_information_textview, "field 'mInformationTextView'", TextView.class);
        target.mPasswordTextView = Utils.castView(Utils.findRequiredView(source, R.id.verify_password_view_password_field, "field 'mPasswordTextView'"), R.id.verify_password_view_password_field, "field 'mPasswordTextView'", TextView.class);
        target.mErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.verify_password_view_error_textView, "field 'mErrorTextView'"), R.id.verify_password_view_error_textView, "field 'mErrorTextView'", TextView.class);
        // The update button is not stored in a field; it only receives the click listener that
        // calls onClickOnContinueButton.
        Utils.findRequiredView(source, R.id.verify_password_view_update_button, "method 'onClickOnContinueButton'").setOnClickListener(new ContinueButtonClickListener(target));
    }

    /**
     * Nothing is released here, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
