/*
 * Handles the API reply to a conversation status change made from a chat activity. A reply not
 * marked successful shows a short generic network-error toast. Afterwards the activity is finished
 * when its closeOnStatusChange flag is set. Transport errors and completion are ignored.
 */
package app.chat;

import android.widget.Toast;

import app.network.ApiCallback;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.chat.ChangeConversationStatusResponse;
import com.dornero.valmerio.messages.ChatActivity;

public final class ChangeStatusCallback extends ApiCallback {

    public final ChatActivity activity;

    public ChangeStatusCallback(final ChatActivity ac) {
        activity = ac;
    }

    @Override
    public void onSuccess(Object o) {
        final ChangeConversationStatusResponse response = (ChangeConversationStatusResponse) o;

        if (!response.isSuccess()) {
            Toast.makeText(
                    activity,
                    activity.getString(R.string.common_generic_network_error),
                    Toast.LENGTH_SHORT)
                    .show();
        }

        // This check runs after a failed reply too, so a set flag closes the chat whatever the
        // outcome.
        if (activity.closeOnStatusChange) {
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
