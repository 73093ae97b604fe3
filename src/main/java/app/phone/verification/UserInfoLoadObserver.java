package app.phone.verification;

import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;

import callbacks.ApiCallback;
import app.session.UserState;

/**
 * Generic observer to update the user's data
 *
 */
public final class UserInfoLoadObserver extends ApiCallback<GetUserInfoResponse> {
  /**
   * Runs on the thread that delivers the response, since no observeOn is applied where it is
   * subscribed.
   */
  @Override
  public void onNext(GetUserInfoResponse getUserInfoResponse) {
    UserState.getInstance();
    UserState.instance.userInfoResponse = getUserInfoResponse;
  }

  /**
   * Errors are ignored, so the previously stored user info stays in place.
   */
  @Override
  public void onError(Throwable e) {
    // Nothing to do or display
  }

  @Override
  public void onCompleted() {
    // Nothing to do or display
  }
}
