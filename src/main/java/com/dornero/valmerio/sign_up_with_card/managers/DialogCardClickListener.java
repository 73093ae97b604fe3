/*
 * Forwards a debounced button click to DialogCard.onClick, so rapid repeat taps do not apply an
 * outcome twice.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogCardClickListener extends DebouncingOnClickListener {
    public final DialogCard card;

    public DialogCardClickListener(DialogCard card) {
        this.card = card;
    }

    @Override
    public final void doClick(View v) {
        this.card.onClick();
    }
}
