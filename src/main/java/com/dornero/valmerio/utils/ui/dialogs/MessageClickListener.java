package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Debounced forwarder for message taps.
 */
public final class MessageClickListener
  extends DebouncingClickListener
{
  public final SimpleDialog dialog;

  public MessageClickListener(SimpleDialog paramSimpleDialog)
  {
    this.dialog = paramSimpleDialog;
  }

  @Override
  public final void handleClick(View paramView)
  {
    this.dialog.onMessageClicked();
  }
}
