/*
 * Fills all thirteen bound fields of SmallLendingView from the source view by resource id,
 * checking each against its declared ImageView, ProgressBar or TextView class. ButterKnife's Utils
 * throws when an id is absent or its view has another class, so small_lending_view must supply
 * every one. The view's constructor relies on this, since it sets the three label texts right
 * after binding.
 */
package com.dornero.valmerio.lendings.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class SmallLendingView_ViewBinding implements Unbinder {
  /**
   * Lookups run in field order, and the first failure throws out of this constructor, leaving
   * later fields unset.
   */
  public SmallLendingView_ViewBinding(SmallLendingView target, View source) {
    target.mAvatar = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mUsername = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_fullname, "field 'mUsername'"), R.id.tv_fullname, "field 'mUsername'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_rating, "field 'mRating'"), R.id.tv_rating, "field 'mRating'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_percentage, "field 'mPercentage'"), R.id.tv_percentage, "field 'mPercentage'", TextView.class);
    // This id must resolve to a ProgressBar or a subclass, because bindDetails sets its max and
    // progress.
    target.mProgressBar = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLendAmountAndLenders = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_lend_amount_and_lenders, "field 'mLendAmountAndLenders'"), R.id.tv_lend_amount_and_lenders, "field 'mLendAmountAndLenders'", TextView.class);
    target.mMonths = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_months, "field 'mMonths'"), R.id.tv_months, "field 'mMonths'", TextView.class);
    target.mMonthsLabel = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_months_label, "field 'mMonthsLabel'"), R.id.tv_months_label, "field 'mMonthsLabel'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_amount, "field 'mAmount'"), R.id.tv_amount, "field 'mAmount'", TextView.class);
    target.mAmountLabel = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_amount_label, "field 'mAmountLabel'"), R.id.tv_amount_label, "field 'mAmountLabel'", TextView.class);
    target.mGift = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_gift, "field 'mGift'"), R.id.tv_gift, "field 'mGift'", TextView.class);
    target.mGiftLabel = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_gift_label, "field 'mGiftLabel'"), R.id.tv_gift_label, "field 'mGiftLabel'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
