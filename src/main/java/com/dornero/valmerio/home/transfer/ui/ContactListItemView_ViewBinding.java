/*
 * Binds a ContactListItemView's child views by id, in the way ButterKnife's bind call expects.
 * Each view is cast to its field's type and stored in the target. Only a tap listener is attached
 * to clickable_area; contact rows get no long-press handling, unlike beneficiary rows. A view
 * missing from the inflated layout makes the bind fail.
 */
package com.dornero.valmerio.home.transfer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class ContactListItemView_ViewBinding implements Unbinder {
  public ContactListItemView_ViewBinding(ContactListItemView target, View source) {
    target.mIvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'"), R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInitials = Utils.castView(Utils.findRequiredView(source, R.id.tv_initials, "field 'mTvInitials'"), R.id.tv_initials, "field 'mTvInitials'", TextView.class);
    target.mTvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The divider stays a plain View, so no cast is needed.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    View view;
    view = Utils.findRequiredView(source, R.id.clickable_area, "method 'onClicked'");
    view.setOnClickListener(new ContactClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
