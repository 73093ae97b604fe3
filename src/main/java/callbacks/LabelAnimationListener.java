/*
 * This is the second half of a cross-fade. The caller starts a fade-out with this listener
 * attached; when it ends, the listener swaps the label, value and colour, then runs a fade-in from
 * alpha 0 to 1.
 */
package callbacks;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dornero.valmerio.utils.ui.views.LabelWithValueAltView;

/**
 * Once a label row has faded out, puts the new label, value and colour on it and fades it back in.
 */
public final class LabelAnimationListener implements Animation.AnimationListener {
    public final LabelWithValueAltView view;
    public final int labelStringId;
    public final String value;
    public final int valueColor;

    public LabelAnimationListener(LabelWithValueAltView view, int labelStringId, String value, int valueColor) {
        this.view = view;
        this.labelStringId = labelStringId;
        this.value = value;
        this.valueColor = valueColor;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Changing the texts only at the end keeps the old text until it is invisible, so the
        // change never shows mid-fade.
        view.setLabelText(labelStringId);
        view.setValueText(value);
        view.setValueTextColor(valueColor);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Reusing the ending animation's duration makes both halves equally long, for example 300
        // ms out and then 300 ms in.
        fadeInAnimation.setDuration(animation.getDuration());
        view.startAnimation(fadeInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
