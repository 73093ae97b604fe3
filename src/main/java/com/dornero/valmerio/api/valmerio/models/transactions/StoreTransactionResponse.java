/*
 * Declares no members of its own beyond those of AbstractResponse.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class StoreTransactionResponse extends AbstractResponse {
}
