/*
 * Forwards clicks to NotificationFragment.onActivityTabClicked, with DebouncingOnClickListener
 * ignoring taps that come too soon after an earlier one.
 */
package com.dornero.valmerio.home.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ActivityTabClickListener extends DebouncingOnClickListener {
  public final NotificationFragment fragment;

  public ActivityTabClickListener(NotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onActivityTabClicked();
  }
}
