/*
 * Runs when the swipe button's reset animation ends: it marks the button inactive, shows its
 * disabled image and hides its background view.
 */
package com.dornero.valmerio.utils.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SwipeButtonResetListener extends AnimatorListenerAdapter {

  public final SwipeButton button;

  public SwipeButtonResetListener(SwipeButton button) {
    this.button = button;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    button.isActive = false;
    button.slidingButton.setImageDrawable(button.disabledDrawable);
    button.getClass();
    View background = button.background;
    // The background may be null, and then only the button's state and image are reset.
    if (background != null) {
      background.setVisibility(View.GONE);
    }
  }
}
