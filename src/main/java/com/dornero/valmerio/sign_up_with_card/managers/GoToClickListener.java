package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import j1.b_2;

public final class GoToClickListener extends b_2 {
    public final SignUpGoToViewManager manager;

    public GoToClickListener(SignUpGoToViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(View v) {
        this.manager.onClick();
    }
}
