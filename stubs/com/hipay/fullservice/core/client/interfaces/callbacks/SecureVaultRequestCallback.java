// Stand-in for the HiPay Fullservice SDK's SecureVaultRequestCallback (card tokenization result).
package com.hipay.fullservice.core.client.interfaces.callbacks;

import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.PaymentCardToken;

public abstract class SecureVaultRequestCallback {
    public abstract void onSuccess(PaymentCardToken token);

    public abstract void onError(ApiException exception);
}
