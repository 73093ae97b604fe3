package com.dornero.valmerio.home.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.messages.ui.TabBadgeView;

/**
 * Binds each required view of NotificationFragment and wires the two tab clicks; a missing view or
 * wrong type fails at bind time.
 */
public class NotificationFragment_ViewBinding implements Unbinder {

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    View view;
    target.notificationsRecycler = Utils.findRequiredViewAsType(source, R.id.notifications_recycler, "field 'notificationsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tab_activity, "field 'mTabActivity' and method 'onActivityTabClicked'");
    target.mTabActivity = Utils.castView(view, R.id.tab_activity, "field 'mTabActivity'", TabBadgeView.class);
    // Debounced listener, so rapid repeated taps run onActivityTabClicked at most once per
    // debounce window.
    view.setOnClickListener(new ActivityTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.tab_messages, "field 'mTabMessages' and method 'onMessagesTabClicked'");
    target.mTabMessages = Utils.castView(view, R.id.tab_messages, "field 'mTabMessages'", TabBadgeView.class);
    view.setOnClickListener(new MessagesTabClickListener(target));
    target.activitiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.activitiesRecyclerView, "field 'activitiesRecyclerView'", RecyclerView.class);
    target.tvNothingToDisplay = Utils.findRequiredViewAsType(source, R.id.tvNothingToDisplay, "field 'tvNothingToDisplay'", TextView.class);
  }


  /**

   * Nothing is released; the bound fields keep their references.

   */

  @Override

  public void unbind() {

  }
}
