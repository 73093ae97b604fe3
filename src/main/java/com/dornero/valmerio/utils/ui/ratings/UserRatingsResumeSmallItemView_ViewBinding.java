/*
 * Binds the four child views of UserRatingsResumeSmallItemView by id and casts each to its widget
 * type. The row passes itself as both target and source when it binds. A missing id fails through
 * Utils with the quoted field name, and unbind does nothing.
 */
package com.dornero.valmerio.utils.ui.ratings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class UserRatingsResumeSmallItemView_ViewBinding implements Unbinder {

  public UserRatingsResumeSmallItemView_ViewBinding(UserRatingsResumeSmallItemView target, View source) {
    target.mIvIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRating = Utils.castView(Utils.findRequiredView(source, R.id.tv_rating, "field 'mRating'"), R.id.tv_rating, "field 'mRating'", TextView.class);
    target.mIvCheck = Utils.castView(Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'"), R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
