/*
 * Sends validate button clicks to the fragment's onClickOnValidateButton; ButterKnife's
 * DebouncingOnClickListener drops clicks that follow too closely on an earlier one before doClick
 * runs.
 */
package com.dornero.valmerio.home.recharge_cb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ValidateClickListener extends DebouncingOnClickListener {
  private final RechargeCBFragment fragment;

  public ValidateClickListener(RechargeCBFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickOnValidateButton(view);
  }
}
