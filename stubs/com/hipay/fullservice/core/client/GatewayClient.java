// Stand-in for the HiPay Fullservice SDK's GatewayClient (billing): every new order answers declined, unless a test itself called setTestOrdersAccepted(true).
package com.hipay.fullservice.core.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hipay.fullservice.core.client.interfaces.callbacks.OrderRequestCallback;
import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.Order;
import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.core.requests.order.OrderRequest;

public class GatewayClient {
    private static volatile boolean testOrdersAccepted;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GatewayClient(Context context) {}

    /** For tests only: lets the following orders be accepted. */
    public static void setTestOrdersAccepted(boolean accepted) { testOrdersAccepted = accepted; }

    public static boolean isTestOrdersAccepted() { return testOrdersAccepted; }

    public void requestNewOrder(OrderRequest request, String signature, final OrderRequestCallback callback) {
        if (request == null || signature == null || signature.isEmpty()) {
            handler.post(() -> callback.onFailure(new ApiException("Missing order or signature")));
            return;
        }
        final Transaction transaction = new Transaction();
        transaction.order = new Order();
        transaction.order.orderId = request.getOrderId();
        transaction.state = testOrdersAccepted ? Transaction.TransactionState.TransactionStateCompleted
                : Transaction.TransactionState.TransactionStateDeclined;
        handler.post(() -> callback.onSuccess(transaction));
    }

    public void cancelOperation(Context context) {}
}
