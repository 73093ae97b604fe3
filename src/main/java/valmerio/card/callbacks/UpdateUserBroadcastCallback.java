/*
 * After a profile update, reloads the user data through ActionDispatcher with a new
 * UserDataSubscriber, but only when the response is non-null and successful; rejected responses,
 * network errors and completion do nothing.
 */
package valmerio.card.callbacks;

import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import app.network.ApiCallback;
import app.support.ActionDispatcher;
import app.support.UserDataSubscriber;

public final class UpdateUserBroadcastCallback extends ApiCallback {

    @Override
    public final void onSuccess(Object data) {
        UpdateUserResponse response = (UpdateUserResponse) data;
        if (response != null && response.isSuccess()) {
            ActionDispatcher.loadUserData(new UserDataSubscriber());
        }
    }

    @Override
    public final void onComplete() {
        // no-op
    }

    @Override
    public final void onError(Throwable t) {
        // no-op
    }
}
