/*
 * Starts a user-data reload through ActionDispatcher.loadUserData with a new UserDataSubscriber
 * once a profile update succeeds; a null or rejected response, an error and completion are all
 * ignored and show nothing.
 */
package valmerio.card.callbacks;

import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import app.network.ApiCallback;
import app.support.ActionDispatcher;
import app.support.UserDataSubscriber;

public final class UpdateUserRefreshCallback extends ApiCallback {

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
