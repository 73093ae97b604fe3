package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class SignUpGoToViewManager_ViewBinding implements Unbinder {

    public SignUpGoToViewManager_ViewBinding(SignUpGoToViewManager target, View source) {
        j1.c_2.c(source, R.id.signup_with_card_step_signup_go_to_button, "method 'onClick'").setOnClickListener(new GoToClickListener(target));
    }

}
