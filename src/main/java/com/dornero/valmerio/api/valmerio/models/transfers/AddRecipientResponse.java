/*
 * Declares no members of its own beyond those of AbstractResponse.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class AddRecipientResponse extends AbstractResponse {
}
