/*
 * Summarizes a user's account and card state: status strings, balances kept as text, and a set of
 * boolean flags. Only the authorized balance has a numeric form, produced by
 * getAuthorizedBalanceAsDouble. The other amounts stay exactly as the strings that were received,
 * and every flag that was never filled reads as false.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetUserStatusResponse extends AbstractResponse {
    private String kycStatus;
    private String cardStatus;
    private String cardType;
    private String balance;
    private String authorizedBalance;
    private String paymentDefaultAmount;
    private boolean topupBlocked;
    private boolean paymentDefault;
    private boolean paymentRecovery;
    private boolean renewOngoing;
    private boolean orderOngoing;
    private boolean activeCard;

    public String getKycStatus() {
        return kycStatus;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBalance() {
        return balance;
    }

    public String getAuthorizedBalance() {
        return authorizedBalance;
    }

    /**
     * Replaces every comma with a dot before parsing, so "12,50" gives 12.5. A null value gives 0,
     * and so does an unparseable one: "1.234,56" becomes "1.234.56", which fails and yields 0.
     * Both cases look the same as a real zero balance.
     */
    public double getAuthorizedBalanceAsDouble() {
        if (authorizedBalance == null) {
            return 0;
        }
        try {
            return Double.parseDouble(authorizedBalance.replace(",", "."));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getPaymentDefaultAmount() {
        return paymentDefaultAmount;
    }

    public boolean getTopupBlocked() {
        return topupBlocked;
    }

    public boolean isPaymentDefault() {
        return paymentDefault;
    }

    public boolean isPaymentRecovery() {
        return paymentRecovery;
    }

    public boolean hasRenewOngoing() {
        return renewOngoing;
    }

    public boolean hasOrderOngoing() {
        return orderOngoing;
    }

    public boolean hasActiveCard() {
        return activeCard;
    }
}
