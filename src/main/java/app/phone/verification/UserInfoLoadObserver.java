package app.phone.verification;

import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;

import app.network.ApiCallback;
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
  public void onSuccess(GetUserInfoResponse getUserInfoResponse) {
    UserState.getInstance();
    UserState.instance.userInfo = getUserInfoResponse;
  }

  /**
   * Errors are ignored, so the previously stored user info stays in place.
   */
  @Override
  public void onError(Throwable e) {
    // Nothing to do or display
  }

  @Override
  public void onComplete() {
    // Nothing to do or display
  }
}
