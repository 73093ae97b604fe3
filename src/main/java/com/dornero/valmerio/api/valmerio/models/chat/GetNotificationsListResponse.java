/*
 * Response holding a list of notifications, each with display text and a read flag. The read flag
 * is the only mutable part, so a caller can mark an entry as read locally through setRead without
 * getting a new response; the list may be null.
 */
package com.dornero.valmerio.api.valmerio.models.chat;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import java.util.List;

public class GetNotificationsListResponse extends AbstractResponse {
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }

    /**
     * A static nested class, so entries exist without an enclosing response instance.
     */
    public static class Notification {
        private boolean read;
        private String textForNotification;

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public String getTextForNotification() {
            return textForNotification;
        }
    }
}
