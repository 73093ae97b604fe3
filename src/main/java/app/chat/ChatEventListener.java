package app.chat;

/**
 * Keeps the chat view for handling realtime events.
 */
public final class ChatEventListener
        implements com.google.firebase.database.ChildEventListener {

    public final ChatView activity;

    public ChatEventListener(ChatView ctx) {
        activity = ctx;
    }
}
