/*
 * Handles the API reply to sending a chat message. A reply not marked successful shows a short
 * toast built from the could_send_message string. A transport error is logged through Timber.
 * Completion does nothing.
 */
package app.chat;

import android.widget.Toast;

import app.network.ApiCallback;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.chat.CreateChatMessageResponse;
import com.dornero.valmerio.messages.ChatActivity;

public final class SendMessageCallback extends ApiCallback {

    public final ChatActivity activity;

    public SendMessageCallback(ChatActivity ac) {
        activity = ac;
    }

    @Override
    public void onSuccess(Object o) {
        final CreateChatMessageResponse response = (CreateChatMessageResponse) o;
        if (!response.isSuccess()) {
            Toast.makeText(
                    activity,
                    activity.getString(R.string.could_send_message),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The throwable's message is passed as the format string with no arguments.
        timber.log.Timber.e(e.getMessage(), new Object[0]);
    }

    @Override
    public void onComplete() {

    }
}
