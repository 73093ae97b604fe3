/*
 * Handles the notifications API reply. A successful reply replaces MessageManager's notification
 * list, and ChatEvent code 1433 is then posted so that subscribers can refresh. Errors and
 * completion are ignored.
 */
package app.chat;

import app.network.ApiCallback;
import org.greenrobot.eventbus.EventBus;

import com.dornero.valmerio.api.valmerio.models.chat.GetNotificationsListResponse;

public final class NotificationsCallback extends ApiCallback {
    @Override
    public void onSuccess(Object o) {
        final GetNotificationsListResponse response = (GetNotificationsListResponse) o;
        // Stored before posting, so subscribers reading MessageManager see the new list.
        MessageManager.notifications = response.getNotifications();
        EventBus.getDefault().post(new ChatEvent(1433));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
