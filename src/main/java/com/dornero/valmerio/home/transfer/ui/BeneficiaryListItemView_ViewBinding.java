/*
 * Wires a BeneficiaryListItemView to its inflated layout in the way ButterKnife's bind call
 * expects. Each required child is looked up by id, cast to its field's type and stored in the
 * target. The tap and long-press listeners are then attached. A view that is missing or has the
 * wrong type makes the bind fail at once instead of leaving a null field for later.
 */
package com.dornero.valmerio.home.transfer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class BeneficiaryListItemView_ViewBinding implements Unbinder {
  public BeneficiaryListItemView_ViewBinding(BeneficiaryListItemView target, View source) {
    target.mIvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInitials = Utils.castView(Utils.findRequiredView(source, R.id.tv_initials, "field 'mTvInitials'"), R.id.tv_initials, "field 'mTvInitials'", TextView.class);
    target.mTvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    View view;
    // One clickable_area view carries both handlers, so a tap and a long press come from the same
    // region of the row.
    view = Utils.findRequiredView(source, R.id.clickable_area, "method 'onClicked' and method 'onLongClicked'");
    view.setOnClickListener(new ClickListener(target));
    view.setOnLongClickListener(new LongClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
