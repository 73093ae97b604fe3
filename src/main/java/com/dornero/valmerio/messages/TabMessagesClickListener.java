/*
 * Forwards a debounced click on the messages tab to NotificationsActivity.onMessagesTabClicked, so
 * near-simultaneous repeat taps are dropped.
 */
package com.dornero.valmerio.messages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TabMessagesClickListener extends DebouncingOnClickListener {
  public TabMessagesClickListener(NotificationsActivity activity) {
  this.activity = activity;
  }
  public final NotificationsActivity activity;
  @Override
  public final void doClick(View view) {
    activity.onMessagesTabClicked();
  }
}
