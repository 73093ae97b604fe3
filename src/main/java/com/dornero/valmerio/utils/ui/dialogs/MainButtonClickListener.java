package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Debounced forwarder for main button taps.
 */
public final class MainButtonClickListener
  extends DebouncingClickListener
{
  public final SimpleDialog dialog;

  public MainButtonClickListener(SimpleDialog paramSimpleDialog)
  {
    this.dialog = paramSimpleDialog;
  }

  @Override
  public final void handleClick(View paramView)
  {
    this.dialog.onMainButtonClicked();
  }
}
