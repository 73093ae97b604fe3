/*
 * Common base of the response models: a success flag and a message, only read here because the
 * class never assigns them.
 */
package com.dornero.valmerio.api.valmerio.models;

import java.io.Serializable;

public abstract class AbstractResponse implements Serializable {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
