/*
 * An AnimatorListenerAdapter that overrides no callbacks, so it ignores every animation event.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    public EmptyAnimatorListener() {
    }
}
