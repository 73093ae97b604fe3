/*
 * Routes taps on the action bar's start icon to ValmerioActionBar.onClickOnStartIcon, with repeat
 * taps filtered by the debouncing of its ButterKnife base class.
 */
package com.dornero.valmerio.utils.ui.actionbar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartIconClickListener extends DebouncingOnClickListener {
    public final ValmerioActionBar actionBar;

    public StartIconClickListener(ValmerioActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final void doClick(View view) {
        this.actionBar.onClickOnStartIcon();
    }
}
