package app.chat;

import com.google.android.gms.internal.firebase_auth_api.cb_2;

/**
 * Event carrying a conversation; it is posted with code 1000.
 */
public final class ConversationEvent extends cb_2 {
    public chatmodel.Conversation conversation;
    public ConversationEvent() {
        super(1000);
    }
}
