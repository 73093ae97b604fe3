package com.dornero.valmerio.messages;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

import chat.model.ChatMessage;

/**
 * The callback passed in must be a ChatActivity, or the cast in onSuccess throws.
 */
public final class ImageUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public ImageUploadSuccessListener(FirebaseStorageManager.StorageCallback callback) {
        this.activity = callback;
    }

    public final FirebaseStorageManager.StorageCallback activity;

    /**
     * Asks Storage for the uploaded file's download address (the upload's own location, gs://,
     * is no address the chat or the zoom screen can load).
     */
    @Override public final void onSuccess(UploadTask.TaskSnapshot result) {
        result.getStorage().getDownloadUrl().addOnSuccessListener(this::sendPicture);
    }

    /**
     * Sends a message with empty text and the uploaded file's URI as its image.
     */
    private void sendPicture(Uri uri) {
        ChatActivity chatActivity = (ChatActivity) activity;
        chatActivity.sendMessage(new ChatMessage("", uri.toString(), chatActivity.conversation.id));
    }
}
