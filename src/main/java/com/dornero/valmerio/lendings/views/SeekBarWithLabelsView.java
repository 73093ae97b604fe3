/*
 * Wraps a RangeBar with a top label, a progression text and start and end labels under the bar.
 * The bar starts at 0 and, once min < max, ends at max - min. Reads add min back and writes
 * subtract it, so callers work in real values. The min, max and affix setters all run
 * refreshBottomLabels, which resizes the bar and rewrites every label. Pin moves reach
 * updateProgression through the change listener, which formats one value with one thumb and two
 * with two.
 */
package com.dornero.valmerio.lendings.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appyvet.materialrangebar.RangeBar;
import com.dornero.valmerio.R;

import java.util.Formatter;
import java.util.Locale;

public class SeekBarWithLabelsView extends FrameLayout implements RangeBar.OnRangeBarChangeListener {

    @BindView(R.id.seekbar_with_labels_label_TextView)
    TextView mLabelTextView;
    @BindView(R.id.seekbar_with_labels_progression_TextView)
    TextView mProgressionTextView;
    @BindView(R.id.seekbar_with_labels_SeekBar)
    RangeBar mSeekBar;
    @BindView(R.id.seekbar_with_labels_start_bottom_TextView)
    TextView mStartBottomTextView;
    @BindView(R.id.seekbar_with_labels_end_bottom_TextView)
    TextView mEndBottomTextView;

    /**
     * Minimum seek bar value.
     */
    public float min;
    /**
     * Maximum seek bar value.
     */
    public float max;
    /**
     * Seek bar range, from max minus min.
     */
    public float tickRange;

    /**
     * When non-null, this text is put before the max value in the end label.
     */
    public String endPrefixForMax;
    /**
     * When non-null, this text is appended after the max value in the end label.
     */
    public String endSuffix;
    /**
     * When non-null, this text is appended after the min value in the start label.
     */
    public String startSuffix;

    /**
     * Progression text - can be single format (one %s) or double format (two %s).
     */
    public String progressionText = "%s";

    /**
     * Replaces progressionText when the last value shown equals max exactly, and null disables the
     * swap.
     */
    public String progressionTextForMax;

    /**
     * Number of thumbs - 1 or 2.
     */
    public int numberOfThumbs = 0;

    /**
     * When false, values are cast to int and truncated toward zero, so 12.7 shows as "12".
     */
    public boolean formatDecimal = false;

    public SeekBarWithLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before binding so that ButterKnife can find the children.
        inflate(getContext(), R.layout.seekbar_with_labels_view, this);
        ButterKnife.bind(this, this);

        // By default the bar is zero-based with one-unit ticks, and setSteps and
        // refreshBottomLabels change the interval and end later.
        mSeekBar.setTickStart(0);
        mSeekBar.setDrawTicks(false);
        mSeekBar.setTickInterval(1f);
        mSeekBar.setPinRadius(0f);
        // Every pin move comes back to onRangeChangeListener, which rewrites the progression text.
        mSeekBar.setOnRangeBarChangeListener(this);
    }

    public void setLabelStartTopText(@StringRes int labelStartResId) {
        setLabelTextView(getContext().getString(labelStartResId));
    }

    public void setStartBottomSuffixText(String suffix) {
        this.startSuffix = suffix;
        refreshBottomLabels();
    }

    public void setEndBottomPrefixTextForMax(String textForMax) {
        this.endPrefixForMax = textForMax;
        refreshBottomLabels();
    }

    public void setEndBottomSuffixText(String suffix) {
        this.endSuffix = suffix;
        refreshBottomLabels();
    }

    /**
     * Runs once per setter call. With min 100 and max 500, the bar spans 0 to 400. The start label
     * is "100.0" followed by startSuffix, and the end label is endPrefixForMax, then "500.0", then
     * endSuffix.
     */
    public final void refreshBottomLabels() {
        // When min >= max, as right after construction with both at 0, neither the bar end nor
        // tickRange changes.
        if (min < max) {
            tickRange = max - min;
            mSeekBar.setTickStart(0);
            mSeekBar.setTickEnd(tickRange);
        }
        // With one thumb, both pins go back to bar value 0, which is the real value min, on every
        // refresh.
        if (numberOfThumbs == 1) {
            mSeekBar.setRangePinsByValue(0f, 0f);
        }

        // String.valueOf on a float always yields a decimal form such as "100.0", whatever
        // formatDecimal says.
        String xum = String.valueOf(min);
        String xum2 = String.valueOf(max);
        if (startSuffix != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(xum).append(startSuffix);
            xum = sb.toString();
        }

        mStartBottomTextView.setText(xum);

        if (endPrefixForMax != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(endPrefixForMax).append(xum2);
            xum2 = sb.toString();
        }
        if (endSuffix != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(xum2).append(endSuffix);
            xum2 = sb.toString();
        }
        mEndBottomTextView.setText(xum2);
        // Both pin values are passed here whatever numberOfThumbs is, and Formatter ignores
        // arguments beyond the format's placeholders.
        updateProgressionText(getCurrentMinimum(), getCurrentMaximum());
    }

    /**
     * Each value is turned into text first, so txt must use %s for each one. With formatDecimal
     * false and values 12.7 and 30, a format of "%s - %s" gives "12 - 30".
     */
    public final void formatProgression(Formatter formatter, String txt, float... values) {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            float value = values[i];
            String str;
            if (formatDecimal) {
                str = String.valueOf(value);
            } else {
                str = String.valueOf((int) value);
            }
            strings[i] = str;
        }

        // The cast spreads the array into separate format arguments instead of passing the whole
        // array as one argument.
        formatter.format(txt, (Object[]) strings);
    }

    /**
     * With one thumb only the right pin is reported, and -1 as maximum makes updateProgressionText
     * format that single value.
     */
    public final void updateProgression() {
        float maximum = -1.0f;
        float minimum;
        if (numberOfThumbs == 1) {
            minimum = getCurrentMaximum();
        } else {
            minimum = getCurrentMinimum();
            maximum = getCurrentMaximum();
        }

        updateProgressionText(minimum, maximum);
    }

    /**
     * Thumb 0 moves the left pin and needs min <= value < max with value below the right pin.
     * Thumb 1 moves the right pin and needs min < value <= max with value above the left pin.
     * Anything else is ignored. With min 100 and the right pin at real 400, adjustPinToValue(0,
     * 150) puts the left pin at bar value 50.
     */
    public final void adjustPinToValue(int thumb, float value) {
        if (thumb == 0 && value >= getMin() && value < getMax() && value < getCurrentMaximum()) {
            mSeekBar.setRangePinsByValue(value - min, Float.valueOf(mSeekBar.getRightPinValue()));
        } else if (thumb == 1 && value > getMin() && value <= getMax() && value > getCurrentMinimum()) {
            mSeekBar.setRangePinsByValue(Float.valueOf(mSeekBar.getLeftPinValue()), value - min);
        }
    }

    /**
     * A null format leaves the text unchanged, and a negative argument marks a missing value. If
     * only the maximum is negative, one value is formatted. If the minimum is negative, the text
     * is cleared to an empty string.
     */
    public final void updateProgressionText(float currentMinimum, float currentMaximum) {
        if (progressionText == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        Formatter f = new Formatter(stringBuilder, Locale.getDefault());
        if (currentMinimum < 0 || currentMaximum < 0) {
            if (currentMinimum >= 0) {
                String txt = progressionTextForMax != null && currentMinimum == max ? progressionTextForMax : progressionText;
                formatProgression(f, txt, currentMinimum);
            }
        } else {
            String txt = progressionTextForMax != null && currentMaximum == max ? progressionTextForMax : progressionText;
            formatProgression(f, txt, currentMinimum, currentMaximum);
        }
        mProgressionTextView.setText(stringBuilder.toString());
    }

    /**
     * Set label text and value format.
     *
     * @param progressionText Label format - can be single format (one %s) or double format (two %s).
     */
    public void setProgressionText(String progressionText) {
        this.progressionText = progressionText;
        updateProgressionText(getCurrentMinimum(), getCurrentMaximum());
    }

    public void setProgressionTextForMax(String progressionTextForMax) {
        this.progressionTextForMax = progressionTextForMax;
        updateProgressionText(getCurrentMinimum(), getCurrentMaximum());
    }

    /**
     * Set label text view text.
     *
     * @param labelText Label text.
     */
    public void setLabelTextView(String labelText) {
        mLabelTextView.setText(labelText);
    }

    /**
     * Set minimum seek bar value.
     *
     * @param min Minimum seek bar value.
     */
    public void setMin(float min) {
        this.min = min;
        refreshBottomLabels();
    }

    /**
     * Set maximum seek bar value.
     *
     * @param max Maximum seek bar value.
     */
    public void setMax(float max) {
        this.max = max;
        refreshBottomLabels();
    }

    /**
     * Set seek bar steps.
     *
     * @param tickRange Seek bar steps size.
     */
    public void setSteps(float tickRange) {
        mSeekBar.setTickInterval(tickRange);
    }

    /**
     * Set number of thumbs - 1 or 2.
     *
     * @param numberOfThumbs Number of thumbs.
     */
    public void setNumberOfThumbs(@IntRange(from = 1, to = 2) int numberOfThumbs) {
        this.numberOfThumbs = numberOfThumbs;
        // Enabling the range bar gives two thumbs and disabling it gives one.
        mSeekBar.setRangeBarEnabled(numberOfThumbs == 2 ? true : false);
    }

    public float getCurrentMaximum() {
        // Pin values come back as bar-relative strings, so they are parsed and min is added. With
        // min 100, a pin at "300" reads as 400.
        return Float.valueOf(mSeekBar.getRightPinValue()) + min;
    }

    public float getCurrentMinimum() {
        return Float.valueOf(mSeekBar.getLeftPinValue()) + min;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public void setFormatDecimal(boolean formatDecimal) {
        this.formatDecimal = formatDecimal;
    }

    /**
     * Moving a pin rewrites the progression text from the new pin values.
     */
    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        updateProgression();
    }
}
