package valmerio.card.callbacks;

import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import observers.ApiCallback;
import actions.ActionDispatcher;
import actions.UserRefreshAction;

/**
 * Same behaviour as UpdateUserRefreshCallback: a successful update triggers a user refresh.
 */
public final class UpdateUserBroadcastCallback extends ApiCallback {

    @Override
    public final void onSuccess(Object data) {
        UpdateUserResponse response = (UpdateUserResponse) data;
        // A null or failed response is dropped without notice.
        if (response != null && response.isSuccess()) {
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
