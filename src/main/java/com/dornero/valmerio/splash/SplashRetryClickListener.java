/*
 * Forwards retry-button clicks to SplashActivity.onCLickOnRetryButton. The debouncing base class
 * ignores clicks arriving before the previous one is released, so a burst of taps triggers one
 * reload.
 */
package com.dornero.valmerio.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SplashRetryClickListener extends DebouncingOnClickListener {
  public final SplashActivity activity;

  public SplashRetryClickListener(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onCLickOnRetryButton(view);
  }
}
