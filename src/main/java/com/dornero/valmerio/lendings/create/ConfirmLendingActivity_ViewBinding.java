/*
 * Binds the confirmation screen's four views by id into the activity's fields and attaches
 * debounced click listeners to the two buttons, which call the activity's handlers.
 */
package com.dornero.valmerio.lendings.create;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class ConfirmLendingActivity_ViewBinding implements Unbinder {
  @Override
  public void unbind() {

  }

  /**
   * findRequiredView throws when an id is missing from the inflated layout, so a layout without
   * one of these views fails at bind time, not on first use.
   */
  public ConfirmLendingActivity_ViewBinding(ConfirmLendingActivity target, View source) {
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mTvMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'"), R.id.tv_message, "field 'mTvMessage'", TextView.class);
    View view;
    // The same view is stored in the field and also gets the listener, so the button and its click
    // handler can never refer to different views.
    view = Utils.findRequiredView(source, R.id.btn_see_lendings, "field 'mBtnSeeLendings' and method 'onSeeLendingsClicked'");
    target.mBtnSeeLendings = Utils.castView(view, R.id.btn_see_lendings, "field 'mBtnSeeLendings'", Button.class);
    view.setOnClickListener(new SeeLendingsClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_order_card, "field 'mBtnOrderCard' and method 'onOrderCardClicked'");
    target.mBtnOrderCard = Utils.castView(view, R.id.btn_order_card, "field 'mBtnOrderCard'", TextView.class);
    view.setOnClickListener(new OrderCardClickListener(target));
  }
}
