/*
 * A screen made of a single WebView. onCreate requests a link from the API on an I/O thread and,
 * back on the main thread, either loads the link into the WebView or closes the screen with a
 * toast. Every failure path ends the activity: an unsuccessful answer, a missing link and a
 * network error all finish it.
 */
package com.dornero.valmerio.cash_top_up;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetLinkForYesByBribeTorRequest;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetLinkForYesByBribeTorResponse;

import app.base.BaseActivity;
import app.network.ApiCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Cash top-up: asks the server for the partner's page, where the user gets a code to pay cash in
 * at an outlet, and shows it. The caller sets activity, which started this screen for its result.
 */
public class BribeTorActivity extends BaseActivity {
    public static Activity activity;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        ValmerioApplication.apiService.getLinkForYesByCash(new GetLinkForYesByBribeTorRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GetLinkForYesByBribeTorResponse>() {
                    @Override
                    public void onSuccess(GetLinkForYesByBribeTorResponse response) {
                        // All three checks must pass, so an answer marked successful but with a
                        // null link still counts as a failure.
                        if (response != null && response.isSuccess() && response.getLink() != null) {
                            webView.loadUrl(response.getLink());
                        } else {
                            Toast.makeText(BribeTorActivity.this, R.string.common_generic_error, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network errors show their own message, which differs from the generic
                        // one used for a bad answer.
                        Toast.makeText(BribeTorActivity.this, R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
