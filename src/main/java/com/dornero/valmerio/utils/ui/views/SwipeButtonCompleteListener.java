/*
 * Runs when the swipe button's completion animation ends: it marks the button active, shows its
 * enabled image and, when a completion listener is set, starts the transfer on it.
 */
package com.dornero.valmerio.utils.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dornero.valmerio.home.transfer.views.RecapView;

public final class SwipeButtonCompleteListener extends AnimatorListenerAdapter {

  public final SwipeButton button;

  public SwipeButtonCompleteListener(SwipeButton button) {
    this.button = button;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    button.isActive = true;
    button.slidingButton.setImageDrawable(button.enabledDrawable);
    button.getClass();
    SwipeButton.SwipeCompletionListener listener = button.completionListener;
    if (listener != null) {
      // The listener is cast to RecapView, so any other registered implementation would throw
      // ClassCastException here.
      RecapView recap = (RecapView)listener;
      recap.sendTransfer();
    }
  }
}
