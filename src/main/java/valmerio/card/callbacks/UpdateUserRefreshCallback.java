package valmerio.card.callbacks;

import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import observers.ApiCallback;
import actions.ActionDispatcher;
import actions.UserRefreshAction;

/**
 * Refreshes the user after a successful update; failures and errors are ignored.
 */
public final class UpdateUserRefreshCallback extends ApiCallback {

    @Override
    public final void onSuccess(Object data) {
        UpdateUserResponse response = (UpdateUserResponse) data;
        if (response != null && response.isSuccess()) {
            // Only a success response triggers the refresh.
            ActionDispatcher.dispatch(new UserRefreshAction());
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
