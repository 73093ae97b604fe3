/*
 * Declares no member, so it carries only what AbstractResponse declares.
 */
package com.dornero.valmerio.api.valmerio.models.signup;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class CompleteProfileResponse extends AbstractResponse {
}
