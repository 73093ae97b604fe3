/*
 * A debounced click handler that forwards download-icon clicks to
 * ShowPdfActivity.onClickOnDownloadIcon and ignores the clicked View.
 */
package com.dornero.valmerio.utils.ui.pdf;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DownloadIconClickListener extends DebouncingOnClickListener {
  public final ShowPdfActivity activity;

  public DownloadIconClickListener(ShowPdfActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onClickOnDownloadIcon();
  }
}
