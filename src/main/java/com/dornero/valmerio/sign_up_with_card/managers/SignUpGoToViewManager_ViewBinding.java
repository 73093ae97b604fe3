/*
 * Hooks the go-to button in the step 2 layout to the manager's onClick through a debouncing
 * listener; it fails at bind time if the button id is absent.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class SignUpGoToViewManager_ViewBinding implements Unbinder {

    public SignUpGoToViewManager_ViewBinding(SignUpGoToViewManager target, View source) {
        Utils.findRequiredView(source, R.id.signup_with_card_step_signup_go_to_button, "method 'onClick'").setOnClickListener(new GoToClickListener(target));
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}
