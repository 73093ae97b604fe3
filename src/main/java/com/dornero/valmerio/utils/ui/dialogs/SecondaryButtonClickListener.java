package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Debounced forwarder for secondary button taps.
 */
public final class SecondaryButtonClickListener
  extends DebouncingClickListener
{
  public final SimpleDialog dialog;

  public SecondaryButtonClickListener(SimpleDialog paramSimpleDialog)
  {
    this.dialog = paramSimpleDialog;
  }

  @Override
  public final void handleClick(View paramView)
  {
    this.dialog.onSecondaryButtonClicked();
  }
}
