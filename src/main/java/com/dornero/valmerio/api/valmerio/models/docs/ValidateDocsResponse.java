/*
 * Response with no fields beyond the inherited success flag and message.
 */
package com.dornero.valmerio.api.valmerio.models.docs;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class ValidateDocsResponse extends AbstractResponse {
}
