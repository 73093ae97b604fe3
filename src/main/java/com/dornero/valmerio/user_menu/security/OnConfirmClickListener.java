/*
 * Sends taps on the confirm button of the change-password screen to onClickOnConfirmButton. Being
 * debounced, it ignores repeated clicks until the first one has been handled.
 */
package com.dornero.valmerio.user_menu.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnConfirmClickListener extends DebouncingOnClickListener {
    public final ChangePasswordActivity activity;

    public OnConfirmClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnConfirmButton();
    }
}
