package app.vault;

import android.content.Context;
import android.os.Bundle;

import com.hipay.fullservice.core.client.AbstractClient;
import com.hipay.fullservice.core.errors.exceptions.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.VaultCallback;
import app.loader.RequestLoader;
import app.loader.VaultLoader;
import app.mapper.DefaultRequestMapper;
import app.mapper.ExtendedRequestMapper;
import app.mapper.RequestMapper;
import app.ordermapper.ExtendedOrderRequestMapper;
import app.ordermapper.OrderRequestMapper;
import app.requestmodel.ExtendedRequestModel;
import app.requestmodel.RequestModel;
import app.vaultrequest.VaultEntryRequest;
import app.vaultrequest.VaultUpdateRequest;

/**
 * <p>Secure vault request built from a {@link RequestModel}.</p>
 *
 * <p>The model is turned into a request string by the mapper that matches its type; the parsed
 * response or the API error is handed to the {@link VaultCallback}.</p>
 */
public final class SecureVaultRequest extends BaseVaultRequest {


    /**
     * Public constructor.
     *
     * @param secureVaultRequest {@link RequestModel}; The model to send to the secure vault
     * @param orderCallback {@link VaultCallback};      The callback notified of the result.
     */
    public SecureVaultRequest(RequestModel secureVaultRequest, VaultCallback orderCallback) {
        super(secureVaultRequest, orderCallback);
    }

    @Override
    public final String getName() {
        return "<SecureVault>";
    }

    @Override
    public final int getLoaderId() {
        // This request reuses the loader id of the payment card update, so the two share one
        // loader slot.
        return AbstractClient.RequestLoaderId.UpdatePaymentCardLoaderId.a();
    }


    @Override
    public final RequestLoader createLoader(Context ctx, Bundle bdl) {
        return new VaultLoader(ctx, bdl);
    }

    @Override
    public final String getRequestName() {
        RequestModel model = (RequestModel) request;
        // pick the mapper that matches the concrete model type
        RequestMapper mapper;
        // The more specific order models are tested before the general ones, so moving a branch
        // lower can hand a model to a broader mapper than its type calls for.
        if ((Object) model instanceof com.hipay.fullservice.core.requests.order.b_2) {
            mapper = new ExtendedOrderRequestMapper((com.hipay.fullservice.core.requests.order.b_2) (Object) model);
        } else if ((Object) model instanceof com.hipay.fullservice.core.requests.order.a_2) {
            mapper = new OrderRequestMapper((com.hipay.fullservice.core.requests.order.a_2) (Object) model);
        } else if ((Object) model instanceof VaultEntryRequest) {
            mapper = new VaultEntryRequest.Mapper((VaultEntryRequest) (Object) model);
        } else if ((Object) model instanceof VaultUpdateRequest) {
            mapper = new VaultUpdateRequest.Mapper((VaultUpdateRequest) (Object) model);
        } else if ((Object) model instanceof ExtendedRequestModel) {
            mapper = new ExtendedRequestMapper(1, (ExtendedRequestModel) (Object) model);
        } else {
            // Any model that matches none of the types above falls back to the default mapper, so
            // this method never returns without a mapper.
            mapper = new DefaultRequestMapper(1, model);
        }
        return mapper.build();
    }


    @Override
    public final void onResponse(JSONObject jsonResponse) {
        // The response object is parsed into a session model before it is passed on; a response
        // array is ignored, so only an object reaches the callback.
        com.hipay.fullservice.core.models.b_2 secureVaultSession = com.hipay.fullservice.core.models.b_2.j(jsonResponse);
        ((VaultCallback) callback).onSuccess(secureVaultSession);
    }

    @Override
    public final void onResponseArray(JSONArray jsonArrayResponse) {
        // no response array
    }

    @Override
    public final void onApiError(ApiException apiException) {
        // The base handling runs first, and only then is the callback told of the error.
        super.onApiError(apiException);
        ((VaultCallback) callback).onError(apiException);
    }
}
