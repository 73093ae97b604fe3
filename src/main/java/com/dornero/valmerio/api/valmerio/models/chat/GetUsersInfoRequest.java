/*
 * Request body with the user ids to look up; it keeps the caller's list reference, so later
 * changes to that list show up in the request.
 */
package com.dornero.valmerio.api.valmerio.models.chat;

import java.util.List;

public class GetUsersInfoRequest {
    private List<String> userIds;

    public GetUsersInfoRequest(List<String> userIds) {
        this.userIds = userIds;
    }
}
