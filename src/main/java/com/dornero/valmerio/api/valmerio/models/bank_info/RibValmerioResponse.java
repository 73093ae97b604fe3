/*
 * Reads IBAN and BIC from the inherited payload map rather than from dedicated fields, turning
 * whatever value is stored into text.
 */
package com.dornero.valmerio.api.valmerio.models.bank_info;

import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;

public class RibValmerioResponse extends AbstractResponsePayload {

    public String getIban() {
        return payLoadString("iban");
    }

    public String getBic() {
        return payLoadString("bic");
    }

    /**
     * Returns null when the map is absent, or when the key is missing or maps to null; any other
     * value goes through toString, so a stored number 123 comes back as "123".
     */
    private String payLoadString(String key) {
        Object value = getPayLoad() == null ? null : getPayLoad().get(key);
        return value == null ? null : value.toString();
    }
}
