/*
 * Debounced click listener that forwards a main-button click to SimpleDialog.onMainButtonClicked,
 * which runs its listener and then dismisses.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MainButtonClickListener
  extends DebouncingOnClickListener
{
  public final SimpleDialog dialog;

  public MainButtonClickListener(SimpleDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view)
  {
    this.dialog.onMainButtonClicked();
  }
}
