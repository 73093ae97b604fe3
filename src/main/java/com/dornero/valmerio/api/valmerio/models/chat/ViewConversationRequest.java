/*
 * Request body identifying one conversation by id, set once at construction.
 */
package com.dornero.valmerio.api.valmerio.models.chat;

public class ViewConversationRequest {
    private String conversationId;

    public ViewConversationRequest(String conversationId) {
        this.conversationId = conversationId;
    }
}
