/*
 * Sends the typed text as a chat message when the dialog's main button is clicked, then empties
 * the input and finishes ChatActivity.
 */
package com.dornero.valmerio.messages;

import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import chat.model.ChatMessage;

public final class SendMessageConfirmListener implements SimpleDialog.OnMainButtonClickListener{
    public SendMessageConfirmListener(ChatActivity activity) {
        this.activity = activity;
    }

    public final ChatActivity activity;

    @Override public final void onClick() {
        // Text is trimmed and the picture slot is left null.
        activity.sendMessage(new ChatMessage(activity.mEtMessage.getText().toString().trim(), null, activity.conversation.id));
        activity.mEtMessage.setText("");
        activity.finish();
    }
}
