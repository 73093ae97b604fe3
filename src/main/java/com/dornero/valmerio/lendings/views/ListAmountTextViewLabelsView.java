/*
 * Stacks label and value rows vertically, one LabelWithValueAltView per position, with optional
 * 1dp divider views between them. Each add method ends in updateLabelValue. That method creates a
 * row when the child at the given position is not a label row. Otherwise it starts a 150 ms
 * fade-out on the existing row and hands the row, label id, value and color to a
 * LabelAnimationListener. Positions index the children directly, so dividers count as positions
 * too.
 */
package com.dornero.valmerio.lendings.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.LabelWithValueAltView;

import androidx.core.content.ContextCompat;

import app.util.ActivityNavigator;

import callbacks.LabelAnimationListener;

public class ListAmountTextViewLabelsView extends LinearLayout {

    public ListAmountTextViewLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Null prefix and suffix become empty strings. The prefix goes through
     * ActivityNavigator.formatAmount and the raw prefix is used when that returns null, so with a
     * null suffix the value is the normalized prefix alone.
     */
    public void addLabelWithSuffix(int positionInList, int labelStringId, String valuePrefix, String valueSuffix, @ColorInt int valueTextColorRes) {
        if (valuePrefix == null) {
            valuePrefix = "";
        }
        String valueSuffixNotNull = valueSuffix == null ? "" : valueSuffix;
        String normalizeValuePrefix = ActivityNavigator.formatAmount(valuePrefix);
        String value = (normalizeValuePrefix == null ? valuePrefix : normalizeValuePrefix) + valueSuffixNotNull;

        updateLabelValue(positionInList, labelStringId, valueTextColorRes, value);
    }

    /**
     * Same as addLabelWithSuffix with the value in text_color_black, but the prefix comes first in
     * the parameter list.
     */
    public void addLabelWithPrefix(String valuePrefix, int positionInList, int labelStringId, String valueSuffix) {
        addLabelWithSuffix(positionInList, labelStringId, valuePrefix, valueSuffix, ContextCompat.getColor(getContext(), R.color.text_color_black));
    }

    public void addLabelValue(int positionInList, int labelStringId, String value) {
        updateLabelValue(positionInList, labelStringId, ContextCompat.getColor(getContext(), R.color.text_color_black), value);
    }

    public void updateLabelValue(int positionInList, int labelStringId, @ColorInt int valueColor, String value) {
        // getChildAt returns null past the last child and null fails instanceof, so an
        // out-of-range position creates a new row.
        if (getChildAt(positionInList) instanceof LabelWithValueAltView) {
            View view = getChildAt(positionInList);
            if (view instanceof LabelWithValueAltView) {
                LabelWithValueAltView labelWithValueAltView = (LabelWithValueAltView) view;
                // The new label, value and color are not set here, so the row shows its old
                // content until the listener acts.
                AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeOutAnimation.setDuration(150);
                fadeOutAnimation.setAnimationListener(new LabelAnimationListener(labelWithValueAltView, labelStringId, value, valueColor));
                labelWithValueAltView.startAnimation(fadeOutAnimation);
            }
        } else {
            String label = getContext().getString(labelStringId);
            LabelWithValueAltView labelWithValueAltView = new LabelWithValueAltView(getContext());
            labelWithValueAltView.setLabelText(label);
            labelWithValueAltView.setValueText(value);
            labelWithValueAltView.setValueTextColor(valueColor);
            // New rows are appended at the end rather than inserted at positionInList, so a row
            // lands at that position only when it equals the current child count.
            MarginLayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Margins are 24dp at the sides and 7dp above and below, converted to pixels and
            // truncated to int.
            params.setMargins((int) ActivityNavigator.dpToPx(24, getContext()), (int) ActivityNavigator.dpToPx(7, getContext()), (int) ActivityNavigator.dpToPx(24, getContext()), (int) ActivityNavigator.dpToPx(7, getContext()));
            addView(labelWithValueAltView, params);

        }
    }

    /**
     * Inserts a divider unless a view already occupies the position. An occupying view is replaced
     * only when its tag is an Integer other than 1. Dividers carry tag 1, so repeat calls add no
     * second divider, and untagged rows also block insertion.
     */
    public void addDivider(int positionInList) {
        View view = getChildAt(positionInList);
        if (view == null ||
                (view.getTag() instanceof Integer && ((Integer) view.getTag() != 1))) {
            View divider = new View(getContext());
            divider.setTag(1);
            divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.kyc_progress_bar_grey));
            MarginLayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) ActivityNavigator.dpToPx(1, getContext()));
            params.setMargins(0, (int) ActivityNavigator.dpToPx(10, getContext()), 0, (int) ActivityNavigator.dpToPx(10, getContext()));
            // Unlike label rows, the divider is inserted at the given index, which shifts later
            // children down by one.
            addView(divider, positionInList, params);
        }
    }

    /**
     * Children added without layout params get full width and wrap-content height.
     */
    @Override
    public void addView(View child) {
        addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
