/*
 * Response with no fields beyond the inherited success flag and message.
 */
package com.dornero.valmerio.api.valmerio.models.chat;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class CreateChatMessageResponse extends AbstractResponse {
}
