/*
 * Forwards a debounced click on the btn_4 key to KeypadView.onNumberClicked, which takes the digit
 * from the clicked view's own text.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Btn4ClickListener extends DebouncingOnClickListener {
    public final KeypadView keypadView;

    public Btn4ClickListener(KeypadView keypadView) {
        super();
        this.keypadView = keypadView;
    }

    @Override
    public final void doClick(View view) {
        keypadView.onNumberClicked(view);
    }
}
