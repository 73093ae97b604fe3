/*
 * Request type with no fields, carrying no data of its own.
 */
package com.dornero.valmerio.api.valmerio.models.cgu;

public class AcceptLastCGURequest {
}
