/*
 * Adds a string-keyed payload map of arbitrary values to the base response; the map may be null,
 * since nothing here initializes it.
 */
package com.dornero.valmerio.api.valmerio.models;

import java.util.Map;

public class AbstractResponsePayload extends AbstractResponse {
    private Map<String, Object> payLoad;

    public Map<String, Object> getPayLoad() {
        return payLoad;
    }
}
