/*
 * Supplies one shared VisibilityStrategy that fades a view between alpha 0 and 1. It animates with
 * ViewPropertyAnimator or applies the end state at once.
 */
package app.ui;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import anim.VisibilityStrategy;

public final class FadeUtils {
    public static final VisibilityStrategy fadeStrategy = new VisibilityStrategy() {
        @Override
        public final void hide(View view, boolean animate) {
            if (animate) {
                // Visibility becomes GONE only when the fade ends, so the view stays in layout
                // while it fades.
                view.animate().alpha(0.0f).setListener(new HideOnEndListener(view));
            } else {
                view.setAlpha(0.0f);
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public final void show(View view, boolean animate) {
            if (animate) {
                // VISIBLE is set when the animation starts, so the view shows during the fade-in
                // rather than only at its end.
                view.animate().alpha(1.0f).setListener(new ShowOnStartListener(view));
            } else {
                view.setAlpha(1.0f);
                view.setVisibility(View.VISIBLE);
            }
        }
    };

    static {
        new EmptyAnimatorListener();
        new DecelerateInterpolator();
    }
}
