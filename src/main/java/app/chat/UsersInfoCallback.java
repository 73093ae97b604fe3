package app.chat;

import app.network.ApiCallback;

import com.google.gson.internal.LinkedTreeMap;
import com.dornero.valmerio.api.valmerio.models.chat.GetUsersInfoResponse;

public final class UsersInfoCallback extends ApiCallback {
    /**
     * Fills in display name and picture for each conversation from the payload keyed by user id.
     */
    @Override
    public void onSuccess(Object o) {
        final GetUsersInfoResponse response = (GetUsersInfoResponse) o;
        for (chat.model.Conversation c : MessageManager.conversations) {
            if (c.userId != null) {
                LinkedTreeMap m =
                        (LinkedTreeMap)
                                response
                                        .getPayLoad()
                                        .get(c.userId);

                // Display name is "firstname lastname" joined by a single space.
                c.displayName = m.get("firstname") + " " + m.get("lastname");
                c.profilePicture = (String) m.get("profile_picture");
            }
        }

        // Event 1432 signals that user details have been applied.
        events.EventHub.get().post(new ChatEvent(1432));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
