/*
 * Abstracts showing and hiding a view, leaving the animation as an option for each implementation.
 */
package anim;

import android.view.View;

/**
 * How a view is shown or hidden, with or without an animation.
 */
public interface VisibilityStrategy {
    void hide(View view, boolean animate);

    void show(View view, boolean animate);
}
