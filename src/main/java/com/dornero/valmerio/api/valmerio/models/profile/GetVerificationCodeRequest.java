/*
 * Has no fields, so an instance carries no data of its own.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class GetVerificationCodeRequest {
}
