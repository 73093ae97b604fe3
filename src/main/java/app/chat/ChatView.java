package app.chat;

/**
 * The chat screen as seen by the realtime listeners that load and stream its messages.
 */
public interface ChatView {
}
