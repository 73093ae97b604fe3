/*
 * Listens to the action mode view's fade. At start it makes the view visible and asks the parent
 * to reapply insets, since DecorInsetsListener treats shown and hidden views differently. At end
 * it forces full alpha, detaches itself and clears the delegate's fadeAnimation, so a later show
 * finds nothing to cancel.
 */
package app.appcompat.core;

import android.view.View;

import app.animation.ViewAnimatorListenerAdapter;
import app.view.ViewSupport;

public final class PopupShowAnimationListener extends ViewAnimatorListenerAdapter {
    public final WindowDelegate delegate;

    public PopupShowAnimationListener(WindowDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd() {
        delegate.actionModeView.setAlpha(1.0f);
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
    }

    @Override
    public final void onAnimationStart() {
        delegate.actionModeView.setVisibility(View.VISIBLE);
        if (delegate.actionModeView.getParent() instanceof View) {
            ViewSupport.InsetsImpl.requestApplyInsets((View) delegate.actionModeView.getParent());
        }
    }
}
