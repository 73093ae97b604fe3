/*
 * Fills LabelWithValueView's label and value fields from the root view; ButterKnife.bind in that
 * view's constructor creates it, and no listeners are set.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

/**
 * {@link Unbinder} for {@link LabelWithValueView}
 */
public class LabelWithValueView_ViewBinding implements Unbinder {
    public LabelWithValueView_ViewBinding(LabelWithValueView target, View view) {
        // A missing id or a view that is not a TextView throws here, with the quoted field name in
        // the message.
        target.mLabelTextView = Utils.castView(Utils.findRequiredView(
                view, R.id.label_with_value_label_TextView,
                "field 'mLabelTextView'"), R.id.label_with_value_label_TextView, "field 'mLabelTextView'",
                TextView.class);
        target.mValueTextView = Utils.castView(Utils.findRequiredView(
                view, R.id.label_with_value_value_TextView,
                "field 'mValueTextView'"), R.id.label_with_value_value_TextView, "field 'mValueTextView'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
