/*
 * Shows a label and a value as two TextViews from a single layout; unlike LabelWithValueAltView it
 * takes an AttributeSet, so layouts can declare it, and it can also change the label's typeface.
 * The string resource setters turn an id of zero or below into an empty string.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

public class LabelWithValueView extends FrameLayout {

    @BindView(R.id.label_with_value_label_TextView)
    TextView mLabelTextView;
    @BindView(R.id.label_with_value_value_TextView)
    TextView mValueTextView;

    public LabelWithValueView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.label_with_value_view, this);
        // Binding follows the inflate so that both TextView ids already exist inside this view.
        ButterKnife.bind(this, this);
    }

    public void setLabelText(int labelStringResId) {
        setLabelText(labelStringResId > 0 ? getContext().getString(labelStringResId) : "");
    }

    public void setLabelText(String labelText) {
        mLabelTextView.setText(labelText);
    }

    public void setLabelTypeFace(Typeface labelTypeFace) {
        mLabelTextView.setTypeface(labelTypeFace);
    }

    public void setValueText(int valueStringResId) {
        // Example: setValueText(0) shows "", while a positive id is looked up through the view's
        // Context.
        setValueText(valueStringResId > 0 ? getContext().getString(valueStringResId) : "");
    }

    public void setValueText(String valueText) {
        mValueTextView.setText(valueText);
    }

    public void setValueTextColor(int color) {
        mValueTextView.setTextColor(color);
    }
}
