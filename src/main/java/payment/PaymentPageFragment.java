/*
 * Loads a hosted payment page for one preselected product and hands the returned URL to a
 * forwarding web view. onViewCreated hides the content and, unless a load is already running,
 * switches to the loading state and calls loadPaymentPage. loadPaymentPage reads the request,
 * product, signature tag and theme from the fragment arguments. The client callback then either
 * opens the web view or reports the ApiException to the fragment's callback.
 */
package payment;

import android.os.Bundle;
import android.view.View;

import com.hipay.fullservice.core.client.AbstractClient;
import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.d;
import com.hipay.fullservice.core.requests.order.b_2;
import com.hipay.fullservice.screen.activity.ForwardWebViewActivity;

import java.util.Collections;

import callbacks.PaymentPageResultCallback;

public class PaymentPageFragment extends PaymentBaseFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentLayout.setVisibility(View.GONE);

        // The loading flag stops a second request from starting when the view is created again
        // while a load is still marked as running.
        if (this.loading == false) {
            setLoadingState(true, false);
            loadPaymentPage();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void loadPaymentPage() {
        Bundle args = getArguments();
        b_2 paymentPageRequest = b_2.j(args.getBundle("Payment_page_request"));
        d product = d.i(args.getBundle("Payment_product"));
        String signatureTag = args.getString("signature_tag");

        // The request that is sent is built from the one in the arguments. It is then given a
        // one-element list taken from the product and two further fields, one of them the
        // "iframe-js" value.
        b_2 request = new b_2(paymentPageRequest);
        request.N = Collections.singletonList(product.b);
        request.S = Boolean.FALSE;
        request.T = "iframe-js";

        prepareRequest();
        this.client = new com.hipay.fullservice.core.client.a_2(getActivity());
        // The stored id and the ids passed to destroyLoader in both callbacks all come from
        // PaymentPageReqLoaderId.
        this.loaderId = AbstractClient.RequestLoaderId.PaymentPageReqLoaderId.a();

        PaymentPageResultCallback paymentPageResultCallback = new PaymentPageResultCallback() {
            @Override
            public final void onSuccess(com.hipay.fullservice.core.models.a_2 result) {
                PaymentPageFragment.this.loading = false;
                PaymentPageFragment.this.destroyLoader(AbstractClient.RequestLoaderId.PaymentPageReqLoaderId.a());
                // The web view opens only when a result callback is set and the result carries a
                // non-null value. Otherwise this path just clears the flag and destroys the
                // loader.
                if((PaymentPageFragment.this.callback != null) && (result.b != null)) {
                    Bundle theme = PaymentPageFragment.this.getArguments().getBundle("theme");
                    ForwardWebViewActivity.F(PaymentPageFragment.this.getActivity(), result.b.toString(), product.d, theme);
                }
            }

            @Override
            public final void onFailure(ApiException exception) {
                // With no callback set, a failure leaves the loader in place and is reported
                // nowhere.
                if (PaymentPageFragment.this.callback != null) {
                    PaymentPageFragment.this.destroyLoader(AbstractClient.RequestLoaderId.PaymentPageReqLoaderId.a());
                    PaymentPageFragment.this.callback.onPaymentResult(null, exception);
                }
            }
        };

        this.client.c(request, signatureTag, paymentPageResultCallback);
    }

    @Override
    public final void updatePaymentProduct(com.hipay.fullservice.core.models.c_2 model) {
    }

    @Override
    public final void setLoadingState(boolean loading, boolean keepViews) {
        // With keepViews true only the flag changes and the progress layout stays as it is.
        // Otherwise 0 is View.VISIBLE and 8 is View.GONE.
        if (!keepViews) {
            this.progressLayout.setVisibility(loading ? 0 : 8);
        }

        this.loading = loading;
    }
}
