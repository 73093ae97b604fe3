package com.dornero.valmerio.api.valmerio.models.chat;

public class ChangeConversationStatusRequest {
}
