/*
 * Forwards a debounced click on the btn_comma key to KeypadView.onCommaClicked, which appends "."
 * only to non-empty text that has none yet.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CommaClickListener extends DebouncingOnClickListener {
    public final KeypadView keypadView;

    public CommaClickListener(KeypadView keypadView) {
        super();
        this.keypadView = keypadView;
    }

    @Override
    public final void doClick(View view) {
        keypadView.onCommaClicked();
    }
}
