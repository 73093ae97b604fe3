package com.dornero.valmerio.home.profil;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click on disconnect, forwarding to onDisconnectClicked.
 */
public final class DisconnectClickListener extends DebouncingClickListener {
  public final ProfilFragment fragment;

  public DisconnectClickListener(ProfilFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onDisconnectClicked();
  }
}
