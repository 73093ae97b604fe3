/*
 * Composite row showing a label, a text value and a trailing icon; the binding class fills the
 * three child fields from the layout, callers set content through the setters and read it back
 * with getText, and setEnabled keeps the children in step with the row.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dornero.valmerio.R;

public class TextViewLabelWithEndIcon extends LinearLayout implements View.OnClickListener {

    /**
     * The binding constructor assigns these fields; before that they are null, and getText,
     * setEnabled and each setter would throw.
     */
    @BindView(R.id.text_view_with_label_and_end_button_label_TextView) TextView mLabelTextView;
    @BindView(R.id.text_view_with_label_and_end_button_text_TextView) TextView mTextTexView;
    @BindView(R.id.text_view_with_label_and_end_button_icon_ImageView) ImageView mIconImageView;

    protected TextViewLabelWithEndIcon() {
        super(null);
    }

    public String getText() {
        return this.mTextTexView.getText().toString();
    }

    /**
     * Passes a click on to this view's own click handling through performClick, but only while the
     * row is enabled.
     */
    @Override
    public final void onClick(View v) {
        if (this.isEnabled()) {
            this.performClick();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.mTextTexView.setEnabled(enabled);
        this.mIconImageView.setEnabled(enabled);

        // A disabled row fades the value to a quarter opacity and hides the icon; INVISIBLE rather
        // than GONE keeps the icon's space, so the row does not reflow.
        if (!enabled) {
            this.mTextTexView.setAlpha(0.25f);
            this.mIconImageView.setVisibility(View.INVISIBLE);
        } else {
            this.mTextTexView.setAlpha(1);
            this.mIconImageView.setVisibility(View.VISIBLE);
        }
    }

    // --- public setters -------

    public void setText(String text) {
        this.mTextTexView.setText(text);
    }

    public void setText(int textResourceId) {
        this.setText(this.getContext().getString(textResourceId));
    }

    public void setHint(String text) {
        this.mTextTexView.setHint(text);
    }

    /**
     * Unlike setText(int), the resource id goes straight to the TextView, which resolves it
     * itself.
     */
    public void setHint(int textResourceId) {
        this.mTextTexView.setHint(textResourceId);
    }

    public void setLabel(String text) {
        this.mLabelTextView.setText(text);
    }

    public void setLabel(int textResourceId) {
        this.setLabel(this.getContext().getString(textResourceId));
    }

    public void setLabelAllCaps(boolean allCaps) {
        this.mLabelTextView.setAllCaps(allCaps);
    }

    public void setIconResource(int iconResource) {
        this.mIconImageView.setImageResource(iconResource);
    }

}
