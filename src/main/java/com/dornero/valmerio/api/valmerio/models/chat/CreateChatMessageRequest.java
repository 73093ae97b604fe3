/*
 * Copies the interlocutor id, text, media URL and message type out of a ChatMessage at
 * construction. Reassigning that message's fields afterwards does not change this request.
 */
package com.dornero.valmerio.api.valmerio.models.chat;

import chat.model.ChatMessage;

public class CreateChatMessageRequest {
    private String interlocutorId;
    private String messageText;
    private String mediaUrl;
    private Integer messageType;

    /**
     * Reads the message's fields directly, so a null message throws NullPointerException;
     * messageType is an Integer and may stay null.
     */
    public CreateChatMessageRequest(ChatMessage chatMessage) {
        this.interlocutorId = chatMessage.interlocutorId;
        this.messageText = chatMessage.messageText;
        this.mediaUrl = chatMessage.mediaUrl;
        this.messageType = chatMessage.messageType;
    }
}
