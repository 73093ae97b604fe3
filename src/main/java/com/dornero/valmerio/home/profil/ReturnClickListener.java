/*
 * Forwards clicks to ProfilFragment.onClickOnReturnButton, with DebouncingOnClickListener dropping
 * taps that arrive too soon after an earlier one.
 */
package com.dornero.valmerio.home.profil;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReturnClickListener extends DebouncingOnClickListener {
  public final ProfilFragment fragment;

  public ReturnClickListener(ProfilFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onClickOnReturnButton();
  }
}
