/*
 * Declares no members of its own beyond those of AbstractResponse.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class ChangeEmailResponse extends AbstractResponse {
}
