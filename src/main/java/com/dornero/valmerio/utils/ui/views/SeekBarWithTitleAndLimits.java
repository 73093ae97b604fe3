/*
 * Wraps a TextThumbSeekBar with a left title, an optional right amount label and min/max labels,
 * all inflated from one layout and bound by ButterKnife. The public minValue, maxValue and step
 * fields hold the range; setRange, setMin and setMax store into them and then call refreshSeekBar,
 * which pushes them into the inner bar and rewrites the limit labels. Text setters only touch
 * their own label, and the style methods pick a font and colour from a small set of int codes.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.valmerio_card.ui.TextThumbSeekBar;

import androidx.core.content.ContextCompat;

public class SeekBarWithTitleAndLimits extends ConstraintLayout implements TextThumbSeekBar.OnValueChangeListener {

    @BindView(R.id.seekbar_with_title_and_limits_view_title_TextView)
    TextView mLeftTextView;

    @BindView(R.id.seekbar_with_title_and_limits_view_amount_TextView)
    TextView mRightTextView;

    @BindView(R.id.seekbar_with_title_and_limits_view_SeekBar)
    TextThumbSeekBar mSeekBar;

    @BindView(R.id.seekbar_with_title_and_limits_view_min_amount_TextView)
    TextView mMinTextView;

    @BindView(R.id.seekbar_with_title_and_limits_view_max_amount_TextView)
    TextView mMaxTextView;

    /**
     * Range state read by refreshSeekBar; writing these public fields directly has no effect on
     * the bar or labels until refreshSeekBar runs.
     */
    public int minValue;

    public int maxValue;

    public int step;

    public OnSeekBarValueChangeListener valueChangeListener;

    public interface OnSeekBarValueChangeListener {
        void onSeekBarValueChanged();
    }

    public SeekBarWithTitleAndLimits(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Inflation must come before binding, because ButterKnife looks the child views up by id
        // and throws if they are not yet present.
        inflate(getContext(), R.layout.seekbar_with_title_and_limits_view, this);

        ButterKnife.bind(this, this);
    }

    /**
     * Returns the stored maxValue widened to float, not a value read back from the inner bar.
     */
    public float getCurrentMaximum() {

        return maxValue;
    }

    public int getCurrentProgress() {

        return mSeekBar.getCurrentProgress();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {

        // Forces full width and wrapped height each time the params are read; the object from
        // super is changed in place, so this needs params to be set already.
        ViewGroup.LayoutParams layoutParams = super.getLayoutParams();

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        return layoutParams;
    }

    public final void refreshSeekBar() {

        // Progress goes to 0 before the limits change, and incrementProgressBy is only called once
        // the new step has been set.
        mSeekBar.setProgress(0);

        mSeekBar.setMinValue(minValue);

        mSeekBar.setMax(maxValue);

        mSeekBar.setStep(step);

        mSeekBar.incrementProgressBy(step);

        mMinTextView.setText(String.valueOf(minValue));

        mMaxTextView.setText(String.valueOf(maxValue));
    }

    public final void setRange(int minValue, int maxValue) {

        this.minValue = minValue;

        this.maxValue = maxValue;

        // Resets step to 100 on every call, overwriting any step set before.
        this.step = 100;

        refreshSeekBar();
    }

    public void setLeftText(String text) {

        mLeftTextView.setText(text);
    }

    public void setLeftTextAllCaps(boolean succeeded) {

        mLeftTextView.setAllCaps(succeeded);
    }

    /**
     * Code 1 gives the regular font in black, 2 the light font in grey; any other code leaves the
     * label unchanged.
     */
    public void setLeftTextStyle(int style) {

        switch (style) {

            case 1:

                mLeftTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_regular.otf"));

                mLeftTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));

                break;

            case 2:

                mLeftTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_light.otf"));

                mLeftTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_grey));

                break;

            default:

                break;
        }
    }

    public void setMax(int maxValue) {

        this.maxValue = maxValue;

        refreshSeekBar();
    }

    public void setMin(int minValue) {

        this.minValue = minValue;

        refreshSeekBar();
    }

    public void setOnSeekBarValueChangeListener(OnSeekBarValueChangeListener valueChangeListener) {

        this.valueChangeListener = valueChangeListener;

        // The inner bar reports to this view, not directly to the given listener.
        mSeekBar.setOnValueChangeListener(this);
    }

    public void setProgress(int progress) {

        // Only the top is clamped: with maxValue 5000, 7000 becomes 5000, while a value under
        // minValue passes through unchanged.
        progress = progress > maxValue ? maxValue : progress;

        mSeekBar.setProgress(progress);
    }

    public void setRightText(String text) {

        mRightTextView.setText(text);

        // Made visible here, so a right label hidden earlier shows as soon as it gets text.
        mRightTextView.setVisibility(VISIBLE);
    }

    public void setRightTextAllCaps(boolean succeeded) {

        mRightTextView.setAllCaps(succeeded);
    }

    public void setRightTextOnClickListener(View.OnClickListener debouncingOnClickListener) {

        mRightTextView.setOnClickListener(debouncingOnClickListener);
    }

    /**
     * Uses codes 3 and 4, separate from setLeftTextStyle's 1 and 2: 3 is regular, black, 14sp; 4
     * is medium, accent colour, 12sp; other codes, including 1 and 2, do nothing.
     */
    public void setRightTextStyle(int style) {

        switch (style) {

            case 3:

                mRightTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_regular.otf"));

                mRightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));

                mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                break;

            case 4:

                mRightTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_medium.otf"));

                mRightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

                mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                break;

            default:

                break;
        }
    }
}
