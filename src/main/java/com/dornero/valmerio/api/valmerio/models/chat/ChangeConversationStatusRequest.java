/*
 * Request body naming a conversation and an int status, both fixed at construction; the int
 * accepts any value, since nothing here checks it.
 */
package com.dornero.valmerio.api.valmerio.models.chat;

public class ChangeConversationStatusRequest {
    private String conversationId;
    /** 1 blocks the other user, 0 unblocks them. */
    private int status;

    public ChangeConversationStatusRequest(String conversationId, int status) {
        this.conversationId = conversationId;
        this.status = status;
    }
}
