// Stand-in for the HiPay Fullservice SDK's GatewayClient (billing): every new order answers as the SDK's forwarding transaction, with the forward URL of its 3-D Secure page; that page (served by the backend replacement on the app's configured base URL, see ForwardWebViewActivity) declines unless a test itself called setTestOrdersAccepted(true).
package com.hipay.fullservice.core.client;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dornero.valmerio.R;
import com.hipay.fullservice.core.client.interfaces.callbacks.OrderRequestCallback;
import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.Order;
import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.core.requests.order.OrderRequest;

public class GatewayClient {
    private static volatile boolean testOrdersAccepted;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String gatewayUrl;

    public GatewayClient(Context context) {
        gatewayUrl = context.getString(R.string.valmerio_api_base_url);
    }

    /** For tests only: lets the following orders be accepted on their 3-D Secure page. */
    public static void setTestOrdersAccepted(boolean accepted) { testOrdersAccepted = accepted; }

    public static boolean isTestOrdersAccepted() { return testOrdersAccepted; }

    public void requestNewOrder(OrderRequest request, String signature, final OrderRequestCallback callback) {
        if (request == null || request.getOrderId() == null || signature == null || signature.isEmpty()) {
            handler.post(() -> callback.onFailure(new ApiException("Missing order or signature")));
            return;
        }
        final Transaction transaction = new Transaction();
        transaction.order = new Order();
        transaction.order.orderId = request.getOrderId();
        transaction.state = Transaction.TransactionState.TransactionStateForwarding;
        transaction.forwardUrl = gatewayUrl + "hipay/forward/" + Uri.encode(request.getOrderId()) + "?signature=" + Uri.encode(signature);
        // Every valid order comes back as forwarding here, while the HiPay gateway can also answer
        // completed, pending or declined.
        handler.post(() -> callback.onSuccess(transaction));
    }

    /**
     * Does nothing here, so a queued callback still runs, while the SDK cancels the pending
     * request.
     */
    public void cancelOperation(Context context) {}
}
