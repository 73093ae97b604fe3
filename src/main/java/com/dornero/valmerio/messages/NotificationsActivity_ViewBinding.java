/*
 * Binds the notifications screen's views to fields of NotificationsActivity and wires its two tabs
 * and back button to click listeners that call back into the activity. Each lookup goes through
 * findRequiredView, so a layout missing any of these ids makes the constructor throw instead of
 * leaving a null field. castView then checks that the found view has the expected class.
 */
package com.dornero.valmerio.messages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.messages.ui.TabBadgeView;

public class NotificationsActivity_ViewBinding implements Unbinder {
  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    target.notificationsRecycler = Utils.castView(Utils.findRequiredView(source, R.id.notifications_recycler, "field 'notificationsRecycler'"), R.id.notifications_recycler, "field 'notificationsRecycler'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, so the same view gets the TabBadgeView
    // cast and the debounced click handler.
    view = Utils.findRequiredView(source, R.id.tab_activity, "field 'mTabActivity' and method 'onActivityTabClicked'");
    target.mTabActivity = Utils.castView(view, R.id.tab_activity, "field 'mTabActivity'", TabBadgeView.class);
    view.setOnClickListener(new TabActivityClickListener(target));
    view = Utils.findRequiredView(source, R.id.tab_messages, "field 'mTabMessages' and method 'onMessagesTabClicked'");
    target.mTabMessages = Utils.castView(view, R.id.tab_messages, "field 'mTabMessages'", TabBadgeView.class);
    view.setOnClickListener(new TabMessagesClickListener(target));
    target.activitiesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.activitiesRecyclerView, "field 'activitiesRecyclerView'"), R.id.activitiesRecyclerView, "field 'activitiesRecyclerView'", RecyclerView.class);
    target.tvNothingToDisplay = Utils.castView(Utils.findRequiredView(source, R.id.tvNothingToDisplay, "field 'tvNothingToDisplay'"), R.id.tvNothingToDisplay, "field 'tvNothingToDisplay'", TextView.class);
    // The back button only gets a listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    view.setOnClickListener(new NotificationsBackClickListener(target));
  }

  /**
   * Releases nothing, so fields set in the constructor stay on the target.
   */
  @Override public void unbind() {
  }
}
