/*
 * Request type with no fields; only the type itself tells it apart.
 */
package com.dornero.valmerio.api.valmerio.models.card;

public class UpdateLimitsRequest {
}
