/*
 * Debounced click listener that forwards a secondary-button click to
 * SimpleDialog.onSecondaryButtonClicked, which runs its listener and then dismisses.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecondaryButtonClickListener
  extends DebouncingOnClickListener
{
  public final SimpleDialog dialog;

  public SecondaryButtonClickListener(SimpleDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view)
  {
    this.dialog.onSecondaryButtonClicked();
  }
}
