/*
 * Holds process-wide chat state (the conversation list, the notification list and the current and
 * selected user ids) and loads it. loadConversations resets the conversation list and attaches
 * ConversationsListener, taken from the static listeners map, to the current user's node. Each
 * snapshot rebuilds the list and posts a ConversationEvent for the selected entry. It then
 * requests user info so that UsersInfoCallback can fill in titles and images. loadNotifications
 * fetches notifications on the IO scheduler and delivers them on the main thread to
 * NotificationsCallback. The getters return null, and the counters zero, before the matching load
 * has run.
 */
package app.chat;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.chat.GetNotificationsListResponse;
import com.dornero.valmerio.api.valmerio.models.chat.GetUsersInfoRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MessageManager {
    /**
     * Null until loadConversations runs. Each snapshot assigns a new list rather than clearing the
     * old one, so a reference held across updates goes stale.
     */
    public static List<chat.model.Conversation> conversations;
    public static List<GetNotificationsListResponse.Notification>
            notifications;

    /**
     * Compared with each child key in ConversationsListener; a match is also posted as a
     * ConversationEvent.
     */
    public static String
            selectedUserId;

    public static String
            currentUserId;

    /**
     * Listener instances keyed by path name, created once in the static block, so repeated loads
     * reuse the same objects.
     */
    public static final HashMap
            listeners = new HashMap();

    static {
        listeners.put(
                "messages",
                new EmptyListener());

        listeners.put(
                "users",
                new ConversationsListener());
    }

    public static void loadConversations()
            throws NullPointerException {

        MessageManager.conversations =
                new ArrayList<chat.model.Conversation>();

        currentUserId =
                app.session.UserState.getInstance().getUserId();

        Log.d("Messages",
                        "loadMessagesItems" + currentUserId);

        // The result is discarded; the call only makes sure the shared manager exists.
        ChatQueryManager.getInstance();
        ValueEventListener listener =
                (ValueEventListener) listeners.get("users");

        // Keep the last 100 entries, ordered by the last message time
        // Registered as a value listener, so the conversation list is rebuilt on every change.
        FirebaseDatabase.getInstance().getReference()
                .child("users")
                .child(currentUserId)
                .limitToLast(100)
                .orderByChild("lastMessage/timestamp")
                .addValueEventListener(listener);
    }

    /**
     * For example, three conversations whose last messages have seenTimestamp 0 and 17, plus one
     * with no last message, give 1.
     */
    public static int countUnreadConversations() {
        int unread = 0;
        if (conversations != null) {
            for (chat.model.Conversation c : conversations) {
                // Counts conversations whose last message has not been seen yet.
                boolean hasUnread = c.lastMessage != null && c.lastMessage.seenTimestamp == 0;
                if (hasUnread) {
                    unread++;
                }
            }
        }

        return unread;
    }

    /**
     * The list is reset to empty at once, so countUnreadNotifications reports 0 until
     * NotificationsCallback stores the reply.
     */
    public static void loadNotifications() {
        MessageManager.notifications =
                new ArrayList<>();
        ValmerioApplication
                .apiService
                .getNotificationsList()
                .subscribeOn(
                        app.schedulers.IoScheduler.getInstance())
                .observeOn(
                        rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NotificationsCallback());
    }

    /**
     * Returns null before any load, otherwise a new list holding only notifications with display
     * text. The local variable shadows the static field, which is why the field is qualified by
     * class name below.
     */
    public static ArrayList getNotifications() {
        if (notifications == null) return null;

        ArrayList notifications = new ArrayList();
        if (MessageManager.notifications != null) {
            for (GetNotificationsListResponse.Notification n : MessageManager.notifications) {
                if (n.getTextForNotification() != null) {
                    notifications.add(n);
                }
            }
        }

        return notifications;
    }

    /**
     * Returns null before any load, otherwise a new list that leaves out conversations with no
     * last message.
     */
    public static ArrayList getConversations() {
        if (conversations == null) {
            return null;
        }

        ArrayList conversation = new ArrayList();
        if (MessageManager.conversations != null) {
            for (chat.model.Conversation c : MessageManager.conversations) {
                if (c.lastMessage != null) {
                    conversation.add(c);
                }
            }
        }

        return conversation;
    }

    public static int countUnreadNotifications() {
        int unread = 0;
        if (MessageManager.notifications
                != null) {
            for (GetNotificationsListResponse.Notification c : MessageManager.notifications) {
                if (!c.isRead()) {
                    unread++;
                }
            }
        }
        return unread;
    }

    /**
     * Rebuilds the whole conversation list from each snapshot of the user's node, in the
     * snapshot's child order.
     */
    public static final class ConversationsListener
            implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            ArrayList<String> ids = new ArrayList<>();
            MessageManager.conversations =
                    new ArrayList<>();
            for (DataSnapshot
                    child :
                    snapshot.getChildren()) {
                String id =
                        child.getKey();

                DatabaseReference
                        ref =
                        snapshot.getRef().child(id);

                // The child's own reference yields the same key as the child, so userId equals id
                // and becomes the conversation's id.
                String
                        userId =
                        ref.getKey();
                try {

                    chat.model.Conversation conversation =
                            child.getValue(
                                    chat.model.Conversation.class
                            );

                    conversation
                            .id = userId;

                    // The other participants' ids are gathered so that a single request can fetch
                    // all their profiles.
                    ids.add(conversation.otherUserId);

                    if (userId.equals(selectedUserId)) {
                        ConversationEvent event =
                                new ConversationEvent();
                        event.conversation =
                                conversation;

                        org.greenrobot.eventbus.EventBus
                                .getDefault()
                                .post(event);
                    }

                    MessageManager.conversations.add(conversation);
                } catch (Exception e) {
                    // A child that fails to parse is skipped. Because the list was already
                    // replaced, that child simply drops out of the new one.
                    e.printStackTrace();
                }
            }

            // The request covers every parsed conversation. UsersInfoCallback applies the reply on
            // the main thread.
            ValmerioApplication
                    .apiService
                    .getUsersInfo(
                            new GetUsersInfoRequest(
                                    ids
                            ))
                    .subscribeOn(
                            app.schedulers.IoScheduler.getInstance())
                    .observeOn(
                            rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UsersInfoCallback());
        }

        @Override
        public void onCancelled(DatabaseError error) {
            // Cancellation is only logged; the current conversation list stays as it was.
            Log.i(
                    "conversations",
                    "cancelled " +
                            error.getCode() + " " +
                            error.getMessage() + " " +
                            error.getDetails());
        }
    }

    /**
     * Ignores both callbacks; registered under "messages" in the listeners map.
     */
    public static final class EmptyListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot snapshot) {

        }

        @Override
        public void onCancelled(DatabaseError error) {

        }
    }
}
