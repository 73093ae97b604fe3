/*
 * Connects RechargeCashFragment to its views for ButterKnife. The constructor finds the action bar
 * and the four popup buttons in source and stores the action bar in the fragment's field. Each
 * button gets a listener that calls the matching fragment method. findRequiredView throws if an id
 * is missing, so the layout must contain all five views. unbind does nothing, so the field and
 * listeners stay in place after it is called.
 */
package com.dornero.valmerio.home.recharge_cash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class RechargeCashFragment_ViewBinding implements Unbinder {
  public RechargeCashFragment_ViewBinding(final RechargeCashFragment target, View source) {
    // castView throws if the found view is not a ValmerioActionBar. The quoted strings only name
    // the target in error messages.
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.recharge_cash_fragment_ValmerioActionBar, "field \'mValmerioActionBar\'"), R.id.recharge_cash_fragment_ValmerioActionBar, "field \'mValmerioActionBar\'", ValmerioActionBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_info_btn, "method 'onClickMoreInfosText'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // stops a double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreInfosText();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_popup_btn2, "method 'onClickClosePopupBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClosePopupBtn2();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_popup_btn, "method 'onClickClosePopup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClosePopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_popup_btn3, "method 'onClickEndPopup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEndPopup();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
