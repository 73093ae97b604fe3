// Stand-in for the HiPay Fullservice SDK's 3-D Secure screen (billing): it returns at once with the transaction declined, unless a test itself called GatewayClient.setTestOrdersAccepted(true).
package com.hipay.fullservice.screen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hipay.fullservice.core.client.GatewayClient;
import com.hipay.fullservice.core.models.Transaction;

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
        Transaction transaction = new Transaction();
        transaction.state = GatewayClient.isTestOrdersAccepted() ? Transaction.TransactionState.TransactionStateCompleted
                : Transaction.TransactionState.TransactionStateDeclined;
        setResult(RESULT_OK, new Intent().putExtra("Transaction", transaction.toBundle()));
        finish();
    }
}
