/*
 * Binds the PIN field, error text and keypad into the activity's fields. It also attaches a
 * debounced listener on the go-to-login text that calls the activity's handler. It must run after
 * the layout is set, because it looks views up in the given root; a missing view or a wrong view
 * class fails inside the Utils calls, naming the field or method.
 */
package com.dornero.valmerio.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.KeypadView;

public class LoginPinActivity_ViewBinding implements Unbinder {
    public LoginPinActivity_ViewBinding(final LoginPinActivity viewBinding, View view) {
        viewBinding.mPinEntryEditText = Utils.castView(
                Utils.findRequiredView(view, R.id.login_pin_PinEntryEditText, "field 'mPinEntryEditText'"),
                R.id.login_pin_PinEntryEditText, "field 'mPinEntryEditText'", PinEntryEditText.class);

        viewBinding.mErrorTextView = Utils.castView(
                Utils.findRequiredView(view, R.id.login_pin_error_TextView, "field 'mErrorTextView'"),
                R.id.login_pin_error_TextView, "field 'mErrorTextView'", TextView.class);

        viewBinding.mKeypadView = Utils.castView(
                Utils.findRequiredView(view, R.id.keypad, "field 'mKeypadView'"),
                R.id.keypad, "field 'mKeypadView'", KeypadView.class);

        View view2 = Utils.findRequiredView(view, R.id.login_pin_go_to_login_screen_TextView,
                "method 'onClickOnGoToLoginScreenTextView'");

        // The listener keeps a reference to the activity, and unbind leaves it attached to the
        // view.
        view2.setOnClickListener(new GoToLoginClickListener(viewBinding));
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}
