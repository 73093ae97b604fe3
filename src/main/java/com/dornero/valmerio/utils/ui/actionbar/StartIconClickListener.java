package com.dornero.valmerio.utils.ui.actionbar;

import android.view.View;

import j1.b_2;

/**
 * Forwards start icon clicks to the action bar's onClickOnStartIcon.
 */
public final class StartIconClickListener extends b_2 {
    public final ValmerioActionBar actionBar;

    public StartIconClickListener(ValmerioActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final void a(View view) {
        this.actionBar.onClickOnStartIcon();
    }
}
