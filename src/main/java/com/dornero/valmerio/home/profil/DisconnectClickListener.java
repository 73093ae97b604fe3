/*
 * Forwards clicks to ProfilFragment.onDisconnectClicked, with DebouncingOnClickListener dropping
 * taps that arrive too soon after an earlier one.
 */
package com.dornero.valmerio.home.profil;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DisconnectClickListener extends DebouncingOnClickListener {
  public final ProfilFragment fragment;

  public DisconnectClickListener(ProfilFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onDisconnectClicked();
  }
}
