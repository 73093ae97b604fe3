/*
 * Wires UserRatingsResumeActivity to its layout. The action bar and both small item views are
 * looked up by id and cast, and each item view also gets a debounced listener that forwards to the
 * matching activity method. The end text view of the action bar, found in the same root, has no
 * field and only receives EndTextClickListener. A missing view fails through Utils with the quoted
 * description.
 */
package com.dornero.valmerio.utils.ui.ratings;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class UserRatingsResumeActivity_ViewBinding implements Unbinder {

  public UserRatingsResumeActivity_ViewBinding(UserRatingsResumeActivity target, View source) {
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.user_ratings_resume_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.user_ratings_resume_ValmerioActionBar,
            "field 'mValmerioActionBar'", ValmerioActionBar.class);
    // A single lookup serves both the field and the listener, and ProfileItemClickListener calls
    // onClickOnUserProfileImageItem.
    View view = Utils.findRequiredView(source, R.id.user_ratings_resume_profile_UserRatingsResumeSmallItemView, "field 'mProfileUserRatingsResumeSmallItemView' and method 'onClickOnUserProfileImageItem'");
    target.mProfileUserRatingsResumeSmallItemView = Utils.castView(view, R.id.user_ratings_resume_profile_UserRatingsResumeSmallItemView,
            "field 'mProfileUserRatingsResumeSmallItemView'", UserRatingsResumeSmallItemView.class);
    view.setOnClickListener(new ProfileItemClickListener(target));
    view = Utils.findRequiredView(source, R.id.user_ratings_resume_users_UserRatingsResumeSmallItemView, "field 'mUsersUserRatingsResumeSmallItemView' and method 'onClickOnUsersItem'");
    target.mUsersUserRatingsResumeSmallItemView = Utils.castView(view, R.id.user_ratings_resume_users_UserRatingsResumeSmallItemView,
            "field 'mUsersUserRatingsResumeSmallItemView'", UserRatingsResumeSmallItemView.class);
    // UsersItemClickListener calls onClickOnUsersItem.
    view.setOnClickListener(new UsersItemClickListener(target));
    view = Utils.findRequiredView(source, R.id.valmerio_action_bar_view_end_TextView, "method 'onClickOnEndTextValmerioActionBar'");
    view.setOnClickListener(new EndTextClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
