/*
 * Loads one page of a conversation's history into the shared static messages list and hands that
 * list to the chat activity. loadConversationMessages detaches the page listener held in
 * ChatQueryManager and stores the new one. It then queries the conversation's messages ordered by
 * timestamp from the deleted cutoff up to startTime, keeping the last 20. When the snapshot
 * arrives, non-duplicate messages are appended. pendingMessages are merged in when the page is
 * short or empty. The list is then sorted newest first and passed to setMessages.
 */
package app.chat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.dornero.valmerio.messages.ChatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class MessageLoader {
    /**
     * Filled by ConversationListener before a page load; merged into messages only by a short or
     * empty page.
     */
    public static ArrayList pendingMessages;
    public static ArrayList messages;

    /**
     * Null counts as a duplicate, so callers skip it. Otherwise it does a linear search of
     * messages by uniqueId, so messages must already be non-null.
     */
    public static boolean isDuplicate(chat.model.ChatMessage msg) {
        if (msg != null) {
            for (chat.model.ChatMessage message : (ArrayList<chat.model.ChatMessage>) messages) {
                if (msg.uniqueId.equals(message.uniqueId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static void loadConversationMessages(
            chat.model.Conversation conversation,
            long startTime,
            final ChatView activity) {

        ValueEventListener listener =
                new ValueEventListener() {
                    @Override
                    public void onDataChange(
                            DataSnapshot snapshot) {
                        if (snapshot.getValue() !=
                                null) {
                            for (DataSnapshot child : snapshot.getChildren()) {
                                try {
                                    chat.model.ChatMessage m = child.getValue(chat.model.ChatMessage.class);

                                    if (!isDuplicate(m)) {
                                        messages.add(m);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Fewer than 20 children means the query's last-20 limit was not
                            // reached, so no older messages remain in range and pending messages
                            // are merged only then. A full page of 20 leaves them out.
                            if (
                                    ((HashMap) snapshot.getValue()).size() < 20
                            ) {
                                for (chat.model.ChatMessage msg : (ArrayList<chat.model.ChatMessage>) pendingMessages) {
                                    if (!isDuplicate(msg)) {
                                        messages.add(msg);
                                    }
                                }
                            }
                        } else {
                            for (chat.model.ChatMessage msg : (ArrayList<chat.model.ChatMessage>) pendingMessages) {
                                if (!isDuplicate(msg)) {
                                    messages.add(msg);
                                }
                            }
                        }

                        // Sorting after all merges keeps index 0 as the newest message, which
                        // ChatEventListener's scrollToPosition(0) relies on.
                        Collections.sort(messages, new MessageComparator());
                        ((ChatActivity) activity).setMessages(messages);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                };

        ChatQueryManager manager = ChatQueryManager.getInstance();
        String conversationId = conversation.uniqueId;
        // The old listener is removed from this conversation's messages path before the new one
        // replaces it in the manager.
        if ((ValueEventListener) manager.listener != null) {
            FirebaseDatabase.getInstance().getReference()
                    .child("messages")
                    .child(conversationId)
                    .removeEventListener((ValueEventListener) manager.listener);
        }

        manager.listener = listener;

        // startAt(conversation.deleted) drops messages whose timestamp is below the conversation's
        // deleted value.
        Query query =
                FirebaseDatabase.getInstance().getReference()
                        .child("messages")
                        .child(conversationId)
                        .orderByChild("timestamp")
                        .startAt(conversation.deleted);

        // End the query at startTime, then keep only the last 20 entries. The single-event
        // listener gets one snapshot, not continuous updates.
        query.endAt(startTime).limitToLast(20).addListenerForSingleValueEvent(listener);
    }
}
