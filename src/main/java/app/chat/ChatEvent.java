package app.chat;

import com.google.android.gms.internal.firebase_auth_api.cb_2;

/**
 * Event posted with a numeric code, such as 1432 or 1433.
 */
public final class ChatEvent extends cb_2 {
    public ChatEvent(int code) {
        super(code);
    }
}
