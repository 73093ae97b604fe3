/*
 * Handles a value snapshot for a conversation and then starts the page load. Each child of a
 * non-empty snapshot is parsed as a ChatMessage and appended to MessageLoader.pendingMessages. A
 * child that fails is printed and skipped. Whether or not data arrived, loadConversationMessages
 * runs afterwards, so pending messages are collected before the page is merged.
 */
package app.chat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ConversationListener
        implements ValueEventListener {
    public final chat.model.Conversation conversation;
    public final ChatView activity;

    public ConversationListener(chat.model.Conversation intent, ChatView chat) {
        this.conversation = intent;
        this.activity = chat;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.getValue() != null) {
            for (DataSnapshot child : snapshot.getChildren()) {
                try {
                    final chat.model.ChatMessage m =
                            child.getValue(chat.model.ChatMessage.class);
                    MessageLoader.pendingMessages.add(m);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Current time in whole seconds, used as the upper timestamp bound of the page query; for
        // example, 5,999 ms becomes 5.
        final long startTime = System.currentTimeMillis() / 1000;
        MessageLoader.loadConversationMessages(
                conversation,
                startTime,
                activity);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
