/*
 * Forwards a debounced click on the btn_delete view to KeypadView.onDeleteClicked, which drops the
 * last character of the target text, if there is one.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteClickListener extends DebouncingOnClickListener {
    public final KeypadView keypadView;

    public DeleteClickListener(KeypadView keypadView) {
        super();
        this.keypadView = keypadView;
    }

    @Override
    public final void doClick(View view) {
        keypadView.onDeleteClicked();
    }
}
