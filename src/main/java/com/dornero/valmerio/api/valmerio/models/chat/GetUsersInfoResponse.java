/*
 * Response with no typed fields; user details arrive only through the inherited payload map.
 */
package com.dornero.valmerio.api.valmerio.models.chat;

import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;

public class GetUsersInfoResponse extends AbstractResponsePayload {
}
