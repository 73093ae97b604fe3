/*
 * Has no fields, so an instance carries no data of its own.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

public class SmsTransferRequest {
}
