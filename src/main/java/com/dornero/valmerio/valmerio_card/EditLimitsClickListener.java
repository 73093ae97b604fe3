/*
 * Forwards a debounced click to ViewLimitsActivity.onEditClicked, which opens the limits editor;
 * ViewLimitsActivity_ViewBinding attaches it to the edit button.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditLimitsClickListener extends DebouncingOnClickListener {
    public final ViewLimitsActivity activity;

    public EditLimitsClickListener(ViewLimitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p1) {
        activity.onEditClicked();
    }
}
