/*
 * Handles the result of a user-data refresh for UserMenuActivity. When both the user info and the
 * status are present and successful, it stores them in the UserState singleton and on the
 * activity, then redraws the user data and the KYC status. Any other result or error puts a
 * generic network error in the loader text.
 */
package com.dornero.valmerio.user_menu;

import com.dornero.valmerio.R;

import app.network.ApiCallback;
import app.session.UserState;
import app.support.ActionDispatcher;
import app.errors.ErrorDialogs;

public final class UserMenuRefreshTask extends ApiCallback {
  public final UserMenuActivity activity;

  public UserMenuRefreshTask(UserMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete() {

  }

  @Override
  public final void onSuccess(Object o) {
    // o must be a BankInfoData or null; any other type throws ClassCastException here.
    ActionDispatcher.BankInfoData bankInfoData = (ActionDispatcher.BankInfoData) o;
    if (bankInfoData != null
        && bankInfoData.userInfo != null
        && bankInfoData.userInfo.isSuccess()
        && bankInfoData.userStatus != null
        && bankInfoData.userStatus.isSuccess()) {
      UserState.getInstance().userInfo = bankInfoData.userInfo;
      UserState.getInstance().userStatus = bankInfoData.userStatus;
      // The activity fields are read back from the singleton just written, so the activity and
      // UserState hold the same objects.
      activity.userInfo = UserState.getInstance().userInfo;
      activity.userStatus = UserState.getInstance().userStatus;
      ErrorDialogs.show(1056, activity, true);
      activity.bindUserInfo();
      activity.updateKycStatus();

    } else {
      activity.mLoaderTextView.setText(R.string.common_generic_network_error);

    }
  }

  @Override
  public final void onError(Throwable throwable) {
    // Failures and unsuccessful results end in the same message, with no retry here.
    activity.mLoaderTextView.setText(R.string.common_generic_network_error);
  }
}
