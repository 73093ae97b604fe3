/*
 * Marks each stored notification as read, then refills the activity adapter's list from
 * MessageManager.getNotifications, which keeps only notifications with text. It then notifies the
 * adapter and updates the badges. When nothing has been loaded, the list is left empty.
 */
package app.chat;

import com.dornero.valmerio.api.valmerio.models.chat.GetNotificationsListResponse;
import com.dornero.valmerio.messages.NotificationsActivity;

public final class NotificationsRefresher implements Runnable{
    public final NotificationsActivity activity;

    public NotificationsRefresher(NotificationsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        if (MessageManager.notifications != null) {
            for (GetNotificationsListResponse.Notification n : MessageManager.notifications) {
                n.setRead(true);
            }
        }

        // Cleared before refilling so that repeated runs don't stack copies.
        activity.activitiesAdapter.notifications.clear();
        if (MessageManager.notifications != null) {
            activity.activitiesAdapter.notifications.addAll(
                    MessageManager.getNotifications()
            );
        }
        activity.activitiesAdapter.notifyDataSetChanged();
        activity.updateBadges();
    }
}
