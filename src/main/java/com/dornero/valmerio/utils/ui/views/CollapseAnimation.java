/*
 * Shrinks a content view's height from a starting value down to zero over the run of the
 * animation, then removes it from layout by hiding it.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

public final class CollapseAnimation extends Animation{

  public final ExpandableCardView cardView;
  public final View              contentLayout;
  public final int               collapsedHeight;

  public CollapseAnimation( ExpandableCardView cardView, FrameLayout contentLayout, int collapsedHeight ){
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.collapsedHeight = collapsedHeight;
  }

  @Override
  public void applyTransformation( float interpolatedTime, Transformation transformation ){

    // On the last frame the view becomes GONE instead of being resized, and the height set on the
    // previous frame is left in its layout params.
    if( interpolatedTime == 1 ) {
      contentLayout.setVisibility( View.GONE );
      cardView.getClass();
    } else {
      ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
      // The height falls linearly with time; for example, collapsedHeight 200 at interpolatedTime
      // 0.25 gives 200 - 50 = 150.
      layoutParams.height = collapsedHeight - (int) (collapsedHeight * interpolatedTime);
      contentLayout.requestLayout();
    }
  }

  /**
   * Returning true tells the framework that this animation changes the view's size.
   */
  @Override
  public boolean willChangeBounds(){
    return true;
  }
}
