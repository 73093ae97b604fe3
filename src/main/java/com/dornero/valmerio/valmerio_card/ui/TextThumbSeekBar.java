/*
 * A seek bar that draws its current value, with a euro sign, centred above the thumb. onDraw
 * clamps the progress to minValue and rounds it down to a multiple of step. It stores the result
 * in progressValue, which getCurrentProgress returns. setStep must be given a non-zero value
 * before the first draw, or the division throws. On a progress change, the bar reaches the
 * borrowing screen's listener through the wrapping SeekBarWithTitleAndLimits.
 */
package com.dornero.valmerio.valmerio_card.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.core.content.ContextCompat;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.borrowings.creation.NewBorrowingHomeView;
import com.dornero.valmerio.utils.ui.views.SeekBarWithTitleAndLimits;

public class TextThumbSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public OnValueChangeListener valueChangeListener;

    public final TextPaint textPaint;
    public Rect textBounds = new Rect();
    public final int thumbWidth;

    /**
     * Updated only in onDraw, so it holds the value from the last drawn frame.
     */
    public int progressValue;
    public int minValue = 0;
    public int step;

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        setOnSeekBarChangeListener(this);

        thumbWidth = (int) getResources().getDimensionPixelSize(R.dimen.thumb_width);

        // Set up text paint
        textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.thumb_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/noirpro_medium.otf");
        textPaint.setTypeface(tf);

        textBounds = new Rect();

        setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (this.valueChangeListener != null) {
            int currentProgress = getCurrentProgress();
            SeekBarWithTitleAndLimits.OnSeekBarValueChangeListener listener =
                    ((SeekBarWithTitleAndLimits) this.valueChangeListener).valueChangeListener;
            if (listener != null) {
                ((NewBorrowingHomeView) listener).onSeekBarValueChanged();
            }
        }
    }

    public int getCurrentProgress() {
        return progressValue < minValue ? minValue : progressValue;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        progressValue = getProgress() < minValue ? minValue : getProgress();
        // For example, progress 37 with minValue 10 and step 5 gives 37 / 5 = 7, and 7 * 5 = 35.
        // Progress 3 is raised to 10 first.
        progressValue = (progressValue / step) * step;

        String progressNumber = String.valueOf(progressValue);
        String output = String.format("%s\u20AC", progressNumber); //Euro Symbol
        textPaint.getTextBounds(output, 0, output.length(), textBounds);

        int thumbXPosition = getPaddingLeft() - getThumbOffset();

        // Track width is view width - left and right thumb offsets
        int rightThumbOffset = getPaddingRight() - getThumbOffset();
        int trackWidth = getWidth() - thumbXPosition - rightThumbOffset;

        // Uses the raw progress, not the clamped value, so the text follows the thumb even while
        // the label shows minValue.
        float progressPercentage = (float) getProgress() / (float) getMax();
        // The shift moves from +0.5 thumb width at progress 0 to -0.5 at max. This keeps the text
        // over the thumb centre at both ends of the track.
        float percentageAdjustment = (0.5f - progressPercentage) * thumbWidth;

        float pixelProgress = progressPercentage * trackWidth;

        float textXPosition = thumbXPosition + pixelProgress + percentageAdjustment;
        // The baseline sits at the view height divided by 1.7.
        canvas.drawText(output, textXPosition, getHeight() / 1.7f, textPaint);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The thumb offset is set to 0 when a drag starts, which also changes the offsets onDraw
        // uses.
        setThumbOffset(0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public interface OnValueChangeListener {
    }
}
