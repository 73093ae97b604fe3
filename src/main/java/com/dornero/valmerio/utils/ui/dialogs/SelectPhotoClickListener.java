/*
 * Debounced click listener for the select-photo button; it passes the clicked view to
 * PickImageActivityDialog.onClickOnSelectPhotoButton, as the binding class wires it.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectPhotoClickListener
  extends DebouncingOnClickListener
{
  public final PickImageActivityDialog activity;

  public SelectPhotoClickListener(PickImageActivityDialog activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    this.activity.onClickOnSelectPhotoButton(view);
  }
}
