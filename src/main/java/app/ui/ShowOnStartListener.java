/*
 * Sets its view to VISIBLE as an animation starts, so a fade-in in FadeUtils can be seen.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final View view;

    public ShowOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }
}
