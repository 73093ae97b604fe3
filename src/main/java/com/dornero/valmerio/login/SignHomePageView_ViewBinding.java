/*
 * Attaches debounced click listeners to the sign-in and sign-up buttons, each forwarding to the
 * matching method on the page view. It binds no fields, and a missing button id fails the binding
 * with the method name in the message.
 */
package com.dornero.valmerio.login;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class SignHomePageView_ViewBinding implements Unbinder {
    public SignHomePageView_ViewBinding(final SignHomePageView targetView, View source) {
        View view = Utils.findRequiredView(source, R.id.page_view_sign_home_sign_in_button, "method 'onConnectClick'");
        view.setOnClickListener(new SignInClickListener(targetView));

        View signUpView = Utils.findRequiredView(source, R.id.page_view_sign_home_sign_up_button, "method 'onSignupClick'");
        signUpView.setOnClickListener(new SignUpClickListener(targetView));
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}
