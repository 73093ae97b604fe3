/*
 * Carries only an int type, fixed at construction, for whoever receives the event.
 */
package app.chat;

/**
 * Base of the chat events, posted with a numeric type.
 */
public class MessagesEvent {
    public final int type;

    public MessagesEvent(int type) {
        this.type = type;
    }
}
