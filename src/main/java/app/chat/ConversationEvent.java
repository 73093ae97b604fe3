/*
 * A MessagesEvent with the fixed code 1000 that also carries a conversation, which the sender sets
 * before posting.
 */
package app.chat;

public final class ConversationEvent extends MessagesEvent {
    public chat.model.Conversation conversation;
    public ConversationEvent() {
        super(1000);
    }
}
