package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Forwards a debounced click to onClickOnTakePhotoButton, so a double tap does not launch the
 * camera twice.
 */
public final class TakePhotoClickListener
  extends DebouncingClickListener
{
  public final PickImageActivityDialog paramActivity;

  public TakePhotoClickListener(PickImageActivityDialog paramActivity)
  {
    this.paramActivity = paramActivity;
  }

  @Override
  public final void handleClick(View paramView)
  {
    this.paramActivity.onClickOnTakePhotoButton(paramView);
  }
}
