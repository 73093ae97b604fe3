// Stand-in for the HiPay Fullservice SDK's 3-D Secure screen (billing): it answers the order's forward page (a page of the backend replacement) with the cardholder's authentication, refused unless a test itself called GatewayClient.setTestOrdersAccepted(true), and returns the transaction of the hook URL the page ends on (hipay://hipay-fullservice/gateway/orders/{id}/{accept|decline}); any other answer is declined.
package com.hipay.fullservice.screen.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.hipay.fullservice.core.client.GatewayClient;
import com.hipay.fullservice.core.models.Transaction;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ForwardWebViewActivity extends Activity {
    public static final int REQUEST_CODE = 0x3d5;

    public static void start(Activity activity, String url, String title, Bundle theme) {
        Intent intent = new Intent(activity, ForwardWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("theme", theme);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String url = Uri.parse(getIntent().getStringExtra("url")).buildUpon()
                .appendQueryParameter("authenticated", String.valueOf(GatewayClient.isTestOrdersAccepted())).build().toString();
        // No web view is shown: the page is posted once off the main thread and only its redirect
        // is read, whereas the SDK's screen loads the page for the cardholder to complete.
        new Thread(() -> {
            Transaction transaction = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                String hook = connection.getResponseCode() / 100 == 3 ? connection.getHeaderField("Location") : null;
                connection.disconnect();
                if (hook != null && hook.startsWith("hipay://")) transaction = Transaction.fromUri(Uri.parse(hook));
            } catch (IOException e) {
                // no answer from the page: declined below
            }
            if (transaction == null || transaction.state == null) {
                transaction = new Transaction();
                transaction.state = Transaction.TransactionState.TransactionStateDeclined;
            }
            final Bundle result = transaction.toBundle();
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra("Transaction", result));
                finish();
            });
        }).start();
    }
}
