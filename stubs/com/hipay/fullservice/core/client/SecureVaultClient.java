// Stand-in for the HiPay Fullservice SDK's SecureVaultClient: checks the card fields and hands back a local token with the card's brand; no card data leaves the device.
package com.hipay.fullservice.core.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hipay.fullservice.core.client.interfaces.callbacks.SecureVaultRequestCallback;
import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.PaymentCardToken;

import java.util.UUID;

public class SecureVaultClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SecureVaultClient(Context context) {}

    public void createTokenRequest(String cardNumber, String month, String year, String holder, String cvv,
                                   boolean multiUse, final SecureVaultRequestCallback callback) {
        final String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        if (digits.length() < 12 || month == null || year == null || cvv == null || cvv.isEmpty()) {
            handler.post(() -> callback.onError(new ApiException("Invalid card data")));
            return;
        }
        final PaymentCardToken token = new PaymentCardToken();
        token.token = UUID.randomUUID().toString().replace("-", "");
        // The token is a local random string and the brand a guess from the leading digits, while
        // HiPay's vault issues both from its server.
        token.brand = digits.startsWith("4") ? "visa" : digits.startsWith("5") ? "mastercard"
                : digits.startsWith("34") || digits.startsWith("37") ? "american-express" : "cb";
        handler.post(() -> callback.onSuccess(token));
    }

    public void cancelOperation(Context context) {}
}
