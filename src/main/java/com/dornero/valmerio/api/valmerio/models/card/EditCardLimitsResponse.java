/*
 * Response with no fields beyond the inherited success flag and message.
 */
package com.dornero.valmerio.api.valmerio.models.card;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class EditCardLimitsResponse extends AbstractResponse {
}
