/*
 * Acts as the secondary-button handler of a simple dialog: a click runs the chat activity's
 * inherited back-press behaviour through callSuperOnBackPressed, bypassing the activity's own back
 * handling.
 */
package app.chat;

import com.dornero.valmerio.messages.ChatActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

public final class ActivityDialogListener
        implements SimpleDialog.OnSecondaryButtonClickListener {
    public final ChatActivity activity;

    public ActivityDialogListener(final ChatActivity chat) {
        activity = chat;
    }

    /**
     * Leaves the chat without sending the last message.
     */
    @Override
    public void onClick() {
        ChatActivity.callSuperOnBackPressed(activity);
    }
}
