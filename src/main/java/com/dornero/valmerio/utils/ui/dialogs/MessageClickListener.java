/*
 * Debounced click listener that forwards a click on a SimpleDialog's message text to
 * onMessageClicked, which calls the message listener if set.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MessageClickListener
  extends DebouncingOnClickListener
{
  public final SimpleDialog dialog;

  public MessageClickListener(SimpleDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view)
  {
    this.dialog.onMessageClicked();
  }
}
