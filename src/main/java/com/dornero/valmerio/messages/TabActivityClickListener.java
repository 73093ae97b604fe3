/*
 * Forwards a debounced click on the activity tab to NotificationsActivity.onActivityTabClicked, so
 * near-simultaneous repeat taps are dropped.
 */
package com.dornero.valmerio.messages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TabActivityClickListener extends DebouncingOnClickListener {
  public TabActivityClickListener(NotificationsActivity activity) {
  this.activity = activity;
  }
  public final NotificationsActivity activity;
  @Override
  public final void doClick(View view) {
    activity.onActivityTabClicked();
  }
}
