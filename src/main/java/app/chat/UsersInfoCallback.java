/*
 * Applies a user-info reply to the current conversations. Each conversation with an otherUserId
 * looks up its payload entry by that id. Its title is set to first and last name joined by a
 * space, and its image URL to the profile picture. Ids missing from the payload are skipped.
 * ChatEvent 1432 is posted afterwards.
 */
package app.chat;

import app.network.ApiCallback;

import com.google.gson.internal.LinkedTreeMap;
import org.greenrobot.eventbus.EventBus;
import com.dornero.valmerio.api.valmerio.models.chat.GetUsersInfoResponse;

public final class UsersInfoCallback extends ApiCallback {
    @Override
    public void onSuccess(Object o) {
        final GetUsersInfoResponse response = (GetUsersInfoResponse) o;
        for (chat.model.Conversation c : MessageManager.conversations) {
            if (c.otherUserId != null) {
                LinkedTreeMap m =
                        (LinkedTreeMap)
                                response
                                        .getPayLoad()
                                        .get(c.otherUserId);
                if (m == null) {
                    continue;
                }

                // For example, firstname "A" and lastname "B" give "A B"; a missing lastname
                // appends the text null.
                c.title = m.get("firstname") + " " + m.get("lastname");
                c.imageUrl = (String) m.get("profile_picture");
            }
        }

        EventBus.getDefault().post(new ChatEvent(1432));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
