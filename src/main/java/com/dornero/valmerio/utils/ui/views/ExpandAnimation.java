/*
 * Grows a content view's height from zero toward a given height over the run of the animation, and
 * ends with WRAP_CONTENT so the view settles at its natural size.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

public final class ExpandAnimation extends Animation{

  public final ExpandableCardView cardView;
  public final View              contentLayout;
  public final int               collapsedHeight;

  public ExpandAnimation( ExpandableCardView cardView, FrameLayout contentLayout, int collapsedHeight ){
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.collapsedHeight = collapsedHeight;
  }

  @Override
  public void applyTransformation( float interpolatedTime, Transformation transformation ){

    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
    // Mid-run the height is a fraction of collapsedHeight; for example, 200 at time 0.5 gives 100.
    // At time 1, WRAP_CONTENT replaces the fixed value.
    layoutParams.height = interpolatedTime == 1 ? FrameLayout.LayoutParams.WRAP_CONTENT : (int) (collapsedHeight * interpolatedTime);
    // requestLayout makes the new height take effect on the next layout pass.
    contentLayout.requestLayout();

    if( interpolatedTime == 1 )
      cardView.getClass();
  }

  @Override
  public boolean willChangeBounds(){
    return true;
  }
}
