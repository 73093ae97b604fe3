// Stand-in for the HiPay Fullservice SDK's OrderRequestCallback (result of a new order).
package com.hipay.fullservice.core.client.interfaces.callbacks;

import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.Transaction;

public abstract class OrderRequestCallback {
    public abstract void onSuccess(Transaction transaction);

    public abstract void onFailure(ApiException exception);
}
