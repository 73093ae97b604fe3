package app.chat;

import com.dornero.valmerio.messages.ChatActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.Collections;

import chat.model.ChatMessage;

/**
 * Keeps the chat view for handling realtime events: messages arriving, changing or removed while
 * the chat is open update the shared message list and the chat's adapter.
 */
public final class ChatEventListener
        implements com.google.firebase.database.ChildEventListener {

    public final ChatView activity;

    public ChatEventListener(ChatView ctx) {
        activity = ctx;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        ChatMessage message = snapshot.getValue(ChatMessage.class);
        if (MessageLoader.messages == null || MessageLoader.isDuplicate(message)) {
            return;
        }
        MessageLoader.messages.add(message);
        Collections.sort(MessageLoader.messages, new MessageComparator());
        refresh(true);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        ChatMessage message = snapshot.getValue(ChatMessage.class);
        if (MessageLoader.messages == null || message == null) {
            return;
        }
        for (int i = 0; i < MessageLoader.messages.size(); i++) {
            if (((ChatMessage) MessageLoader.messages.get(i)).uniqueId.equals(message.uniqueId)) {
                MessageLoader.messages.set(i, message);
                refresh(false);
                return;
            }
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        if (MessageLoader.messages == null) {
            return;
        }
        for (int i = 0; i < MessageLoader.messages.size(); i++) {
            if (snapshot.getKey().equals(((ChatMessage) MessageLoader.messages.get(i)).uniqueId)) {
                MessageLoader.messages.remove(i);
                refresh(false);
                return;
            }
        }
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    /**
     * The adapter shows the shared list; until the first page is loaded there is no adapter and
     * the page load picks the list up.
     */
    private void refresh(boolean scrollToNewest) {
        ChatActivity chat = (ChatActivity) activity;
        if (chat.messagesAdapter != null) {
            chat.messagesAdapter.messages = MessageLoader.messages;
            chat.messagesAdapter.notifyDataSetChanged();
            if (scrollToNewest) {
                chat.messagesAdapter.recyclerView.scrollToPosition(0);
            }
        }
    }
}
