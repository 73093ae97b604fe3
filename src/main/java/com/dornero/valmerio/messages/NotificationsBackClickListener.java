/*
 * Holds a NotificationsActivity and calls its onBackClicked. The debouncing base class makes taps
 * that come together trigger the call only once.
 */
package com.dornero.valmerio.messages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to the back handler.
 */
public final class NotificationsBackClickListener extends DebouncingOnClickListener {
  public NotificationsBackClickListener(NotificationsActivity activity) {
  this.activity = activity;
  }
  public final NotificationsActivity activity;
  @Override
  public final void doClick(View view) {
    activity.onBackClicked();
  }
}
