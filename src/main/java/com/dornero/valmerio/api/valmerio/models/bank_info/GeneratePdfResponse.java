/*
 * Response with no fields beyond the inherited success flag and message.
 */
package com.dornero.valmerio.api.valmerio.models.bank_info;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GeneratePdfResponse extends AbstractResponse {
}
