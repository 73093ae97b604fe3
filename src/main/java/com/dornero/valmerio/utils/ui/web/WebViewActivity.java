/*
 * Shows a web page inside the app. launch() packs a URL and a title into an Intent. onCreate binds
 * the views, installs the web clients and enables JavaScript, then calls init(). init() reads the
 * Intent, loads the URL, sets the action bar title and puts a spinner at the bar's end until the
 * client reports the page finished. onNewIntent swaps in the new Intent before calling init()
 * again, so a relaunch reuses this screen with the new extras.
 */
package com.dornero.valmerio.utils.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.util.ActivityNavigator;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.webview_activity_WebView)
    WebView mWebView;
    public boolean ignoreSslErrors = false;
    /**
     * The extra keys must match the ones init() reads. No SSL extra is set here, so init() falls
     * back to false for it.
     */
    public static void launch(Context context, String url, String title) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("urlExtra", url);
        i.putExtra("titleExtra", title);

        ActivityNavigator.startActivity(context, i, false);
    }

    public final void init() {
        String url = null;
        String title = null;

        // With no Intent, url and title stay null, so nothing loads and the title is left as it
        // was.
        if(getIntent() != null) {
            url = getIntent().getStringExtra("urlExtra");   // get the URL to load from launch Intent
            title = getIntent().getStringExtra("titleExtra");
            ignoreSslErrors = getIntent().getBooleanExtra("ignoreSSLErrorsExtra", false);
        }

        if(!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }

        // The title falls back to the URL, so an empty title with a non-empty url shows the url.
        // If both are empty, the bar's title is not touched.
        if(!TextUtils.isEmpty(title)) {
            mValmerioActionBar.setTitle(title);
        } else if(!TextUtils.isEmpty(url)) {
            mValmerioActionBar.setTitle(url);
        }

        mValmerioActionBar.setDefaultBackIcon();

        // loading indicator shown until the page has finished loading
        ProgressBar progressBar = new ProgressBar(this);
        // A new spinner is made on each init() call and replaces any earlier end view. It gets
        // 16dp of padding above and below, converted to pixels.
        ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        progressBar.setPadding(0, (int)ActivityNavigator.dpToPx(16.0F, this), 0, (int)ActivityNavigator.dpToPx(16.0F, this));
        progressBar.setLayoutParams(layoutParam);
        mValmerioActionBar.setEndView(progressBar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        // Binding has to come before the client setup below, because mWebView is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClientImpl());
        mWebView.getSettings().setJavaScriptEnabled(true);

        // init() runs last so that the clients and the JavaScript setting are in place before
        // loadUrl.
        init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because init() reads getIntent() and would otherwise see the
        // old extras.
        setIntent(intent);
        init();
    }

    /**
     * Being an inner class lets it clear the activity's spinner once a page finishes loading.
     */
    public final class WebViewClientImpl extends WebViewClient {
        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mValmerioActionBar.setEndView(null);
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }
}
