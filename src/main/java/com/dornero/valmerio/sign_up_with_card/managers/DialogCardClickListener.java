package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import j1.b_2;

public final class DialogCardClickListener extends b_2 {
    public final DialogCard card;

    public DialogCardClickListener(DialogCard card) {
        this.card = card;
    }

    @Override
    public final void a(View v) {
        this.card.onClick();
    }
}
