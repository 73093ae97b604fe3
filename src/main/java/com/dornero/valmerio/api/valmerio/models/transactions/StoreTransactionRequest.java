/*
 * Has no fields, so an instance carries no data of its own.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

public class StoreTransactionRequest {
}
