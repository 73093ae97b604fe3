package app.chat;

/**
 * Keeps the chat view for handling realtime events.
 */
public final class ChatEventListener
        implements realtime.EventHandler {

    public final ChatView activity;

    public ChatEventListener(ChatView ctx) {
        activity = ctx;
    }
}
