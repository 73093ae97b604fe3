/*
 * A MessagesEvent that carries only a numeric code; other classes post it with codes 1432 and
 * 1433.
 */
package app.chat;

public final class ChatEvent extends MessagesEvent {
    public ChatEvent(int code) {
        super(code);
    }
}
