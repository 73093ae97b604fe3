/*
 * Shows a RoundCornerProgressBar with a start label that holds the progress as a percentage, plus
 * a free bottom label. Values are given in user units between mMin and mMax; the bar counts in
 * steps from mMin, so its max is (mMax - mMin) / mStep, or mMax - mMin when mStep is zero or
 * below. The min, max and step setters each recompute that max and the label through updateLabels.
 */
package com.dornero.valmerio.utils.ui.views;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dornero.valmerio.R;

public class SeekBarWithStartAndBottomLabels extends FrameLayout {

    @BindView(R.id.seekbar_with_start_and_bottom_labels_RoundCornerProgressBar)
    RoundCornerProgressBar mRoundCornerProgressBar;
    @BindView(R.id.seekbar_with_start_and_bottom_labels_start_TextView)
    TextView mStartTextView;
    @BindView(R.id.seekbar_with_start_and_bottom_labels_bottom_TextView)
    TextView mBottomTextView;

    public int mMin;
    public int mMax;
    public int mStep;

    protected SeekBarWithStartAndBottomLabels() {
        super(null);
    }

    public int getProgress() {
        // Returns bar units, not user units, and truncates the bar's float progress.
        return (int) mRoundCornerProgressBar.getProgress();
    }

    public void setBottomText(String bottomText) {
        mBottomTextView.setText(bottomText);
    }

    public void setMax(int max) {
        this.mMax = max;

        updateLabels();
    }

    public void setMin(int min) {
        this.mMin = min;

        updateLabels();
    }

    public void setProgress(int progress) {
        // Values above mMax are clamped, but values below mMin skip the bar update and only
        // refresh the label.
        if (progress > mMax) {
            progress = mMax;
        }

        if (progress >= mMin && progress <= mMax) {
            // Convert to the bar's units, which are offset by min and counted in steps.
            progress = mStep > 0 ? (progress - mMin) / mStep : progress - mMin;
            // Example: min 0, max 1000 and step 10 turn 505 into bar progress 50 of barMax 100.
            final int barMax = mStep > 0 ? (mMax - mMin) / mStep : mMax - mMin;
            if (barMax >= 1) {
                final float progressPercentage = (progress * 100f / barMax);

                // Raise percentages between 0.1% and 1% to 1.2%
                if (progressPercentage >= 0.1f && progressPercentage < 1) {
                    // Example: barMax 10000 and progress 50 give 0.5%, which is raised to bar
                    // progress 120; progress 5 gives 0.05% and stays as it is.
                    progress = (int) (barMax * 1.2f / 100f);
                }
            }
            mRoundCornerProgressBar.setProgress(progress);
        }
        
        updateLabels();
    }

    public void setSeekBarDrawable(Drawable seekBarDrawable) {
        // Only a ColorDrawable changes the bar, through its color; null or any other drawable is
        // ignored.
        if (seekBarDrawable != null) {
            if (seekBarDrawable instanceof ColorDrawable) {
                mRoundCornerProgressBar.setProgressColor(((ColorDrawable) seekBarDrawable).getColor());
            }
        }
    }

    public void setStartText(String startText) {
        mStartTextView.setText(startText);
    }

    public void setStep(int step) {
        // Progress already on the bar is not rescaled, so min, max and step should be set before
        // setProgress.
        this.mStep = step;

        updateLabels();
    }

    public final void updateLabels() {
        if (mStep > 0) {
            mRoundCornerProgressBar.setMax((mMax - mMin) / mStep);
        } else {
            mRoundCornerProgressBar.setMax(mMax - mMin);
        }
        
        // The label uses the bar progress against the bar's max; 25 of 100 shows
        // "25%".
        final int barMax = (int) mRoundCornerProgressBar.getMax();
        // The guard skips the label when the bar max is zero or below, as when mMin equals mMax;
        // integer division shows 120 of 10000 as "1%".
        if (barMax > 0) {
            mStartTextView.setText(String.valueOf(getProgress() * 100 / barMax) + "%");
        }
    }
}
