/*
 * Forwards clicks to NotificationFragment.onMessagesTabClicked, with DebouncingOnClickListener
 * ignoring taps that come too soon after an earlier one.
 */
package com.dornero.valmerio.home.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MessagesTabClickListener extends DebouncingOnClickListener {
  public final NotificationFragment fragment;

  public MessagesTabClickListener(NotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onMessagesTabClicked();
  }
}
