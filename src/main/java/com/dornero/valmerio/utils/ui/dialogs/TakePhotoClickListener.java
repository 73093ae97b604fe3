/*
 * Debounced click listener for the take-photo button; it passes the view to
 * PickImageActivityDialog.onClickOnTakePhotoButton, which starts the camera intent with request
 * code 89.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TakePhotoClickListener
  extends DebouncingOnClickListener
{
  public final PickImageActivityDialog activity;

  public TakePhotoClickListener(PickImageActivityDialog activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    this.activity.onClickOnTakePhotoButton(view);
  }
}
