/*
 * Activation response with no typed fields; any details arrive only through the inherited payload
 * map.
 */
package com.dornero.valmerio.api.valmerio.models.card;

import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;

public class ActivateCardResponse extends AbstractResponsePayload {
}
