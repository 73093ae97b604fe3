/*
 * Assigns the five child-view fields of a SeekBarWithTitleAndLimits, in declaration order, from
 * the view tree the layout inflated; the lookups happen once, inside the constructor, and that
 * class's methods dereference these fields without null checks.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.valmerio_card.ui.TextThumbSeekBar;

public class SeekBarWithTitleAndLimits_ViewBinding implements Unbinder {

    /**
     * Each line finds the view by id with findRequiredView, which throws when the id is missing,
     * then castView checks it against the field's class and throws on a mismatch.
     */
    public SeekBarWithTitleAndLimits_ViewBinding(SeekBarWithTitleAndLimits seekBarWithTitleAndLimits, View view) {

        seekBarWithTitleAndLimits.mLeftTextView = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_title_and_limits_view_title_TextView, "field 'mLeftTextView'"), R.id.seekbar_with_title_and_limits_view_title_TextView, "field 'mLeftTextView'", TextView.class);

        seekBarWithTitleAndLimits.mRightTextView = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_title_and_limits_view_amount_TextView, "field 'mRightTextView'"), R.id.seekbar_with_title_and_limits_view_amount_TextView, "field 'mRightTextView'", TextView.class);

        // The seek bar is cast to TextThumbSeekBar, so the layout must declare that class for this
        // id rather than a plain SeekBar.
        seekBarWithTitleAndLimits.mSeekBar = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_title_and_limits_view_SeekBar, "field 'mSeekBar'"), R.id.seekbar_with_title_and_limits_view_SeekBar, "field 'mSeekBar'", TextThumbSeekBar.class);

        seekBarWithTitleAndLimits.mMinTextView = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_title_and_limits_view_min_amount_TextView, "field 'mMinTextView'"), R.id.seekbar_with_title_and_limits_view_min_amount_TextView, "field 'mMinTextView'", TextView.class);

        seekBarWithTitleAndLimits.mMaxTextView = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_title_and_limits_view_max_amount_TextView, "field 'mMaxTextView'"), R.id.seekbar_with_title_and_limits_view_max_amount_TextView, "field 'mMaxTextView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
