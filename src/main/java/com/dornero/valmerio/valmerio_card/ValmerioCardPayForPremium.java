/*
 * Runs the card payment inside a WebView. It posts a JSON body naming the user and a card print to
 * the API's payment form, and the page reports back through a JavaScript bridge. The bridge's
 * showToast receives the outcome. A "success" message logs an analytics event and sends the card
 * order, built from the values earlier steps gathered in CardUserData, with payment not deferred.
 * Any other message shows a failure toast.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.support.AnalyticsTracker;
import valmerio.card.callbacks.CardUserData;
import valmerio.card.callbacks.PremiumConfirmCardCallback;
import app.schedulers.IoScheduler;
import app.session.UserState;
import rx.android.schedulers.AndroidSchedulers;

public class ValmerioCardPayForPremium extends BaseValmerioCardActivity {

    /**
     * Sent as the payment-later value of the order, whereas ValmerioCardPaymentActivity sends 1.
     */
    public static final int defaultCode = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_premium_pay_view, R.string.valmerio_pay_view_title);
        actionBar.setSubtitle(getResources().getString(R.string.valmerio_pay_view_subtitle));
        final WebView myWebView = (WebView) findViewById(R.id.webview_pay_premium);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        myWebView.setWebViewClient(new WebViewClient());


        myWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes PaymentBridge to page scripts as the global object Android, so the page calls
        // Android.showToast(message).
        myWebView.addJavascriptInterface(new PaymentBridge(getApplicationContext()), "Android");

        TextView head = (TextView) findViewById(R.id.cp_pay_view_tv_head);
        String card_print = "";
        String payload;

        String url = getString(R.string.valmerio_api_base_url) + "lyra/paymentForm";
        try {
            // The premium flag picks both the header text and the card print value placed in the
            // body.
            if(UserState.getInstance().isUserPremium()){
                head.setText(R.string.valmerio_pay_view_tv_head);
                card_print = "4554";
            }else{
                head.setText(R.string.valmerio_pay_view_tv_head_classic);
                card_print = "3229";
            }
            // The body is built by hand: only the user id is URL-encoded before quoting, and the
            // card print is a fixed literal. For example, user id "a b" becomes "user_id":"a+b".
            payload = "{" +
                    "\"user_id\":" + "\"" + URLEncoder.encode(UserState.getUserId(), "UTF-8") + "\"," +
                    "\"card_print_chosen\":"+ "\"" + card_print + "\"" +
                    "}";


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            payload = null;
        }

        // postUrl sends these bytes as a POST body; getBytes uses the default charset.
        myWebView.postUrl(url, payload.getBytes());
    }

    /**
     * An inner class, so the callback can start the order with the enclosing activity and reach
     * its application context.
     */
    public final class PaymentBridge
    {
        public final Context context;

        public PaymentBridge(Context context)
        {
            this.context = context;
        }

        /**
         * Called from page script on the WebView's own background thread rather than the main
         * thread, which is why the order request below is observed on the main thread.
         */
        @JavascriptInterface
        public void showToast(String message)
        {
            System.out.println(message);
            // Only the exact string "success" counts; any other text, including a different case,
            // goes to the failure toast below.
            if (message.equals("success")) {
                boolean userIsPremium=UserState.getInstance().isUserPremium();
                if (userIsPremium) {
                    AnalyticsTracker.instance.logEvent(getApplicationContext(), "premium_lyra_payment");
                } else {
                    AnalyticsTracker.instance.logEvent(getApplicationContext(), "classic_lyra_payment");
                }
                // The premium flag is read once and decides both the analytics event name and the
                // card type sent.
                String cardType = ConfirmCardRequest.CARD_TYPE_NORMAL;
                if (userIsPremium){
                    cardType = ConfirmCardRequest.CARD_TYPE_PREMIUM;
                }
                ConfirmCardRequest confirmCardRequest = new ConfirmCardRequest();
                confirmCardRequest.setPhone(CardUserData.phone);
                confirmCardRequest.setAddress(CardUserData.postalAddress);
                confirmCardRequest.setCity(CardUserData.postalCity);
                confirmCardRequest.setPostalCode(CardUserData.postalCode);
                confirmCardRequest.setCountry(CardUserData.country);
                confirmCardRequest.setPin(CardUserData.pin);
                confirmCardRequest.setPaymentLater(defaultCode);
                confirmCardRequest.setCardType(cardType);
                // PremiumConfirmCardCallback handles the order's outcome on the main thread, and
                // the bridge returns before the request finishes.
                ValmerioApplication.apiService.confirmCardOrder(confirmCardRequest)
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PremiumConfirmCardCallback(ValmerioCardPayForPremium.this));
                return;
            }
            Toast.makeText(this.context, "Paiement échoué", Toast.LENGTH_SHORT).show();
        }
    }
}
