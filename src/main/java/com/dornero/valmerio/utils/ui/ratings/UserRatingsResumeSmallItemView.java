/*
 * A compound row used on the ratings summary screen. The constructor inflates the item layout into
 * this LinearLayout, binds the icon, title, rating and check views, and makes the row clickable
 * and focusable with the theme's selectable background. Callers set the icon and text, may show a
 * rating, and set isOk, which controls the check mark and which the activity reads to choose its
 * click action.
 */
package com.dornero.valmerio.utils.ui.ratings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

public class UserRatingsResumeSmallItemView extends LinearLayout {

  @BindView(R.id.iv_icon)
  ImageView mIvIcon;

  @BindView(R.id.tv_title)
  TextView mTitle;

  @BindView(R.id.tv_rating)
  TextView mRating;

  @BindView(R.id.iv_check)
  ImageView mIvCheck;

  /**
   * isOk starts false, and in this class only setIsOk changes it, which keeps it in step with the
   * check mark's visibility.
   */
  public boolean isOk;

  public UserRatingsResumeSmallItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.isOk = false;
    LayoutInflater.from(getContext()).inflate(R.layout.user_ratings_resume_item_view, this, true);
    ButterKnife.bind(this, this);
    setClickable(true);
    setFocusable(true);
    // selectableItemBackground is resolved from the context theme, and a missing attribute gives
    // resource id 0. The TypedArray is recycled after the id is read.
    int[] attrsArray = {R.attr.selectableItemBackground};
    TypedArray ta = getContext().obtainStyledAttributes(attrsArray);
    int backgroundResource = ta.getResourceId(0, 0);
    setBackgroundResource(backgroundResource);
    ta.recycle();
  }

  public void setIcon(int drawableRes) {
    mIvIcon.setImageResource(drawableRes);
  }

  public void setText(int strRes) {
    mTitle.setText(strRes);
  }

  public void setRating(String rating) {
    // The rating text becomes visible only once a rating is set, and nothing here hides it again.
    mRating.setText(rating);
    mRating.setVisibility(View.VISIBLE);
  }

  public void setIsOk(boolean isOk) {
    this.isOk = isOk;
    mIvCheck.setVisibility(isOk ? View.VISIBLE : View.GONE);
  }
}
