/*
 * Summarises two rating items: a profile-picture item that is checked when UserState holds a
 * picture, and a lending item that shows a +0.1 rating. onCreate binds the views, registers the
 * display states and sets up the action bar. init runs on every onResume, so the check mark is
 * recomputed from UserState each time the screen comes to the front. The end text leads home, and
 * the profile item opens the profile editor only while its check is off.
 */
package com.dornero.valmerio.utils.ui.ratings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.user_menu.profile.EditUserProfileActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;

import app.dialog2.RateAppDialog;

import app.session.SessionStore;
import app.session.UserState;

import app.util.ActivityNavigator;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

/**
 * Resume of the user ratings.
 */
public class UserRatingsResumeActivity extends BaseActivity {

  public static final int DEFAULT_VALUE = 0;

  @BindView(R.id.user_ratings_resume_ValmerioActionBar)
  ValmerioActionBar mValmerioActionBar;
  @BindView(R.id.user_ratings_resume_profile_UserRatingsResumeSmallItemView)
  UserRatingsResumeSmallItemView mProfileUserRatingsResumeSmallItemView;
  @BindView(R.id.user_ratings_resume_users_UserRatingsResumeSmallItemView)
  UserRatingsResumeSmallItemView mUsersUserRatingsResumeSmallItemView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_ratings_resume_activity);
    ButterKnife.bind(this);

    ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
    builder.addView(1056, R.id.user_ratings_resume_NestedScrollView);
    builder.addView(1057, R.id.user_ratings_resume_ProgressBar);
    // State 1056 maps to the scroll content and state 1057 to the progress bar. Content is the
    // default here, and nothing in this class switches to another state.
    builder.defaultState = 1056;
    ErrorDialogs.register(builder);

    mValmerioActionBar.setTitle(R.string.user_ratings_resume_title);
    mValmerioActionBar.setEndText(R.string.common_generic_later);
    // The end text shows the later label and is bound to onClickOnEndTextValmerioActionBar. The
    // bar uses style 1 with its start image hidden.
    mValmerioActionBar.setStyle(1);
    mValmerioActionBar.hideStartImage();
  }

  @Override
  public void onResume() {
    super.onResume();
    // init reruns on every resume, including the first one after onCreate. The item state and the
    // rate-dialog check are therefore repeated each time.
    init();
  }

  public void init() {
    mProfileUserRatingsResumeSmallItemView.setIcon(R.drawable.ic_user);
    mProfileUserRatingsResumeSmallItemView.setText(R.string.user_ratings_resume_add_user_profile_image);

    UserState.getInstance();
    // userInfo is read straight from the singleton and used without a null check, so this screen
    // needs user info loaded before it opens.
    GetUserInfoResponse value = UserState.instance.userInfo;
    //noinspection ConstantConditions
    mProfileUserRatingsResumeSmallItemView.setIsOk(!TextUtils.isEmpty(value.getProfilePicture()));

    mUsersUserRatingsResumeSmallItemView.setIcon(R.drawable.ic_gift_blue);
    mUsersUserRatingsResumeSmallItemView.setText(R.string.user_ratings_resume_make_a_lending);
    mUsersUserRatingsResumeSmallItemView.setRating("+0.1");

    // SessionStore.init is called with this context before its prefs are read. A missing key reads
    // as false.
    SessionStore.init(this);
    if (!SessionStore.instance.prefs.getBoolean("SP_KEY_CHECK_FIRST_BORROWING", false)) {
      // the rate dialog is shown as long as the first borrowing flag is not set
      RateAppDialog dialog = new RateAppDialog(this);
      dialog.selectedButton = 3;
      dialog.show();
    }
  }

  @OnClick
  public void onClickOnEndTextValmerioActionBar() {
    // The end text and the users item both lead to HomeActivity, and this one uses the overload
    // with no extra argument.
    HomeActivity.startHomeScreen(this);
  }

  @OnClick
  public void onClickOnUserProfileImageItem() {
    // isOk mirrors the check mark set in init. Without a picture, the editor opens with the cached
    // user info and status as the userInfoExtra and userStatusExtra extras. Otherwise a toast
    // reports that the item is already defined.
    if (!mProfileUserRatingsResumeSmallItemView.isOk) {
      UserState.getInstance();
      GetUserInfoResponse value = UserState.instance.userInfo;
      UserState.getInstance();
      GetUserStatusResponse userStatusResponse = UserState.instance.userStatus;

      Intent intent = new Intent(this, EditUserProfileActivity.class);
      intent.putExtra("userInfoExtra", value);
      intent.putExtra("userStatusExtra", userStatusResponse);
      ActivityNavigator.startActivity(this, intent, false);
    } else {
      Toast.makeText(this, getString(R.string.user_ratings_resume_item_already_defined), Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick
  public void onClickOnUsersItem() {
    // Making a lending raises the rating: home on the other users' borrowing requests.
    HomeActivity.startHomeScreen(this, 208);
  }
}
