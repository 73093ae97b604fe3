package com.dornero.valmerio.messages;

import android.net.Uri;

import b8.t_2;

import k5.g_2;

import model.ChatMessage;

/**
 * The callback passed in must be a ChatActivity, or the cast in b throws.
 */
public final class ImageUploadSuccessListener implements g_2 {
    public ImageUploadSuccessListener(FirebaseStorageManager.StorageCallback callback) {
        this.activity = callback;
    }

    public final FirebaseStorageManager.StorageCallback activity;

    /**
     * Sends a message with empty text and the uploaded file's URI as its image.
     */
    @Override public final void b(Object result) {
        Uri uri = ((t_2.b_2) result).b;
        ChatActivity chatActivity = (ChatActivity) activity;
        chatActivity.sendMessage(new ChatMessage("", uri.toString(), chatActivity.conversation.chatId));
    }
}
