// Stand-in for the HiPay Fullservice SDK's Transaction: state, order and 3-D Secure forward URL, read from a bundle or a gateway hook URI.
package com.hipay.fullservice.core.models;

import android.net.Uri;
import android.os.Bundle;

/**
 * Holds only state, forward URL and order, unlike the HiPay SDK's Transaction, which carries many
 * more gateway fields.
 */
public class Transaction {
    public TransactionState state;
    public String forwardUrl;
    public Order order;

    public enum TransactionState {
        TransactionStateCompleted, TransactionStateForwarding, TransactionStatePending, TransactionStateDeclined, TransactionStateError
    }

    public static Transaction fromBundle(Bundle bundle) {
        Transaction transaction = new Transaction();
        String state = bundle.getString("state");
        transaction.state = state != null ? TransactionState.valueOf(state) : null;
        transaction.forwardUrl = bundle.getString("forwardUrl");
        if (bundle.getString("orderId") != null) {
            transaction.order = new Order();
            transaction.order.orderId = bundle.getString("orderId");
        }
        return transaction;
    }

    /** Reads the "state" query parameter (completed, declined, ...) and "orderid" of a hook URI. */
    public static Transaction fromUri(Uri uri) {
        Transaction transaction = new Transaction();
        String state = uri.getQueryParameter("state");
        if (state != null) {
            for (TransactionState value : TransactionState.values()) {
                if (value.name().equalsIgnoreCase("TransactionState" + state)) transaction.state = value;
            }
        }
        if (uri.getQueryParameter("orderid") != null) {
            transaction.order = new Order();
            transaction.order.orderId = uri.getQueryParameter("orderid");
        }
        return transaction;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (state != null) bundle.putString("state", state.name());
        bundle.putString("forwardUrl", forwardUrl);
        if (order != null) bundle.putString("orderId", order.orderId);
        return bundle;
    }
}
