/*
 * A swipe-to-confirm track built from three stacked children: an accent fill that starts hidden, a
 * centred prompt, and a knob at the left edge. Touch moves drag the knob and fade the prompt. A
 * release or cancel sends the knob to one end or the other through animateButtonTo, and the
 * listener passed in hears when that run ends. The drawables, isActive and completionListener are
 * public fields; the constructor itself only puts disabledDrawable on the knob.
 */
package com.dornero.valmerio.utils.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornero.valmerio.R;

/**
 * A button confirmed by sliding its knob to the end. Released past 85% of the track, the knob
 * runs to the end and SwipeButtonCompleteListener tells the completion listener; released
 * earlier, it runs back and SwipeButtonResetListener restores the button.
 */
public class SwipeButton extends FrameLayout {
    public ImageView slidingButton;
    public TextView centerText;
    public View background;
    public Drawable enabledDrawable;
    public Drawable disabledDrawable;
    public boolean isActive = false;
    public SwipeCompletionListener completionListener;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The track colour is fixed here rather than read from attrs, so XML attributes do not
        // change it.
        setBackgroundColor(Color.parseColor("#E8ECF2"));

        background = new View(context);
        background.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // The fill stays GONE until a release past the threshold, and then it covers the whole
        // track because it is MATCH_PARENT.
        background.setVisibility(View.GONE);
        // Child order sets drawing order: the fill is added first, so it is drawn under the prompt
        // and the knob.
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        centerText = new TextView(context);
        centerText.setGravity(Gravity.CENTER);
        centerText.setText(R.string.new_transfer_swipe_to_send);
        addView(centerText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        disabledDrawable = getResources().getDrawable(R.drawable.ic_next);
        enabledDrawable = getResources().getDrawable(R.drawable.ic_check_alt);
        slidingButton = new ImageView(context);
        slidingButton.setImageDrawable(disabledDrawable);
        slidingButton.setBackground(new ColorDrawable(getResources().getColor(R.color.button_blue)));
        slidingButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The knob is added last, so it is drawn on top. WRAP_CONTENT makes its width the arrow
        // drawable's width, and it spans the full height.
        addView(slidingButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is what lets this view receive the MOVE and UP events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float maxX = getWidth() - slidingButton.getWidth();
                // Centres the knob under the finger and clamps it to [0, maxX]. With a 400 px
                // track and an 80 px knob, maxX is 320; a finger at 100 gives x 60, and a finger
                // at 390 gives 350, clamped to 320.
                float x = Math.max(0, Math.min(maxX, event.getX() - slidingButton.getWidth() / 2f));
                slidingButton.setX(x);
                // The prompt fades linearly: x 160 of 320 gives alpha 0.5. When maxX is 0 or less
                // (knob as wide as the track, or width still 0), alpha stays 1 instead of dividing
                // by zero.
                centerText.setAlpha(maxX > 0 ? 1 - x / maxX : 1);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The test uses the knob's right edge. On a 400 px track the threshold is 340, so
                // an 80 px knob at x 261 (edge 341) completes. CANCEL is handled exactly like a
                // release.
                if (slidingButton.getX() + slidingButton.getWidth() > getWidth() * 0.85f) {
                    background.setVisibility(View.VISIBLE);
                    animateButtonTo(getWidth() - slidingButton.getWidth(), new SwipeButtonCompleteListener(this));
                } else {
                    animateButtonTo(0, new SwipeButtonResetListener(this));
                    // The prompt gets its full alpha back at once, while the knob is still running
                    // back.
                    centerText.setAlpha(1);
                }
                return true;
        }
        // Any other action goes to FrameLayout's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Runs the knob to x; the listener hears the end of the run.
     */
    public final void animateButtonTo(float x, Animator.AnimatorListener listener) {
        // The run starts from wherever the knob is now, so it continues from the knob's current
        // place even if an earlier run has not finished.
        final ValueAnimator animator = ValueAnimator.ofFloat(slidingButton.getX(), x);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slidingButton.setX((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(listener);
        // Every run lasts 200 ms, whatever the distance, so a short run moves slowly.
        animator.setDuration(200);
        animator.start();
    }

    /**
     * This setter only stores the listener in completionListener; it calls nothing.
     */
    public void setOnActiveListener(SwipeCompletionListener listener) {
        completionListener = listener;
    }

    public void setInnerTextEndDrawable(int resId) {
        // A 0 in the other positions means no drawable there, so this replaces any start, top or
        // bottom drawable; passing 0 as resId clears the end drawable.
        centerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setInnerTextDrawablePadding(int padding) {
        centerText.setCompoundDrawablePadding(padding);
    }

    public void setInnerTextTypeFace(Typeface typeface) {
        centerText.setTypeface(typeface);
    }

    /**
     * Marks who is told when the swipe completes.
     */
    public interface SwipeCompletionListener {
    }
}
