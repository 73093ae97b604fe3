/*
 * Models one transaction entry and maps its raw type key to a French label through the nested TYPE
 * enum. Because it implements Serializable, an entry can be placed in an Intent or Bundle. The
 * amount is kept twice, once as text and once as a double, and nothing here keeps the two in step.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

import java.io.Serializable;

public class TransactionElement implements Serializable {
    public enum TYPE {
        CARD_PAYMENT("card_payment", "Paiement par carte"),
        WITHDRAWAL("withdrawal", "Retrait"),
        TOPUP("topup", "Rechargement"),
        BANK_TRANSFER("bank_transfer", "Virement bancaire"),
        SMS_TRANSFER("sms_transfer", "Virement par SMS"),
        LENDING("lending", "Prêt"),
        REIMBURSEMENT("reimbursement", "Remboursement");

        private final String key;
        private final String value;

        TYPE(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Scans every constant for a matching key, so "topup" gives "Rechargement". An unknown key
         * comes back unchanged, and null comes back as null.
         */
        public static String getValue(String type) {
            for (TYPE t : values()) {
                if (t.key.equals(type)) {
                    return t.value;
                }
            }
            return type;
        }
    }

    private String id;
    private String name;
    private String amountString;
    private double amount;
    private String incoming;
    private String day;
    private String transactionClass;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmountString() {
        return amountString;
    }

    public double getAmount() {
        return amount;
    }

    public String getIncoming() {
        return incoming;
    }

    public String getDay() {
        return day;
    }

    public String getTransactionClass() {
        return transactionClass;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares against the enum key, not the label, so "bank_transfer" matches and "Virement
     * bancaire" does not. A null type gives false; isSmsTransfer below works the same way.
     */
    public boolean isBankTransfer() {
        return TYPE.BANK_TRANSFER.key.equals(type);
    }

    public boolean isSmsTransfer() {
        return TYPE.SMS_TRANSFER.key.equals(type);
    }

    /**
     * Only the exact string "1" counts as incoming. Any other value, including null or "true",
     * gives the outgoing text.
     */
    public String getBankTransferDisplayText() {
        return "1".equals(incoming) ? "Virement reçu" : "Virement émis";
    }
}
