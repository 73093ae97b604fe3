/*
 * Shows the delegate's popup window anchored to the action mode view, then reveals that view
 * either with a fade from alpha 0 to 1 or immediately. The fade is used only when animations are
 * enabled and the decor view exists and has been laid out. Any fade already stored in the delegate
 * is cancelled first, and the new fade stays stored there until its listener clears it at the end.
 */
package app.appcompat.core;

import android.view.View;

import app.animation.ViewAnimatorListenerAdapter;
import app.view.PropertyAnimator;
import app.view.ViewSupport;

public final class PopupShowRunnable implements Runnable {
    public final WindowDelegate delegate;

    public PopupShowRunnable(WindowDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        boolean ok;
        delegate.popupWindow.showAtLocation(delegate.actionModeView, 55, 0, 0);
        if (delegate.fadeAnimation != null) {
            // Cancelling here keeps at most one fade attached to the action mode view before a new
            // one may be stored.
            delegate.fadeAnimation.cancel();
        }
        if (!delegate.animationEnabled || delegate.decorView == null
                || !ViewSupport.LayoutImpl.isLaidOut(delegate.decorView)) {
            ok = false;
        } else {
            ok = true;
        }
        if (ok) {
            delegate.actionModeView.setAlpha(0.0f);
            final PropertyAnimator fadeIn = ViewSupport.animate(delegate.actionModeView);
            fadeIn.alpha(1.0f);
            delegate.fadeAnimation = fadeIn;
            // This listener repeats PopupShowAnimationListener's end-of-animation reset, but its
            // start step only sets visibility.
            delegate.fadeAnimation.setListener(new ViewAnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd() {
                    delegate.actionModeView.setAlpha(1.0f);
                    delegate.fadeAnimation.setListener(null);
                    delegate.fadeAnimation = null;
                }

                @Override
                public final void onAnimationStart() {
                    delegate.actionModeView.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        // Without animation, the view is made fully opaque and visible at once, so it cannot stay
        // at alpha 0 from an earlier state.
        delegate.actionModeView.setAlpha(1.0f);
        delegate.actionModeView.setVisibility(View.VISIBLE);
    }
}
