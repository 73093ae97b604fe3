/*
 * Maps the status strings used by the API to enum constants, and answers whether a status counts
 * as validated or as validated-or-pending. fromApiStatus returns null for any string it does not
 * know, and every check treats null as false.
 */
package com.dornero.valmerio.kyc.utils;

public enum KycStatus {
    PENDING_VALMERIO_VALIDATION("pending_valmerio_validation"),
    PENDING_TREEZOR_VALIDATION("pending_treezor_validation"),
    NEW("new"),
    DECLINED("declined"),
    VALIDATED("validated"),
    MISSING_INFORMATION("missing_information"),
    DENIED("denied");

    /**
     * The lowercase string each constant is exchanged as. Lookups compare it exactly, including
     * case.
     */
    String apiStatus;

    public static boolean isValidated(KycStatus kycStatus) {
        return kycStatus != null && kycStatus.apiStatus.equals(VALIDATED.apiStatus);
    }

    KycStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    /**
     * Searches all constants in order. Unknown, differently cased or null input yields null rather
     * than an exception.
     */
    public static KycStatus fromApiStatus(String apiStatus) {
        for (KycStatus kycStatus : KycStatus.values()) {
            if (kycStatus.apiStatus.equals(apiStatus)) {
                return kycStatus;
            }
        }
        return null;
    }

    public static boolean isValidatedApiStatus(String status) {
        return status != null && status.equals(VALIDATED.apiStatus);
    }

    public final String getApiStatus() {
        return this.apiStatus;
    }

    /**
     * False for NEW, DECLINED, MISSING_INFORMATION and DENIED.
     */
    public static boolean isValidatedOrPending(KycStatus status) {
        return status != null && (status.equals(VALIDATED) || status.equals(PENDING_VALMERIO_VALIDATION) || status.equals(PENDING_TREEZOR_VALIDATION));
    }
}
