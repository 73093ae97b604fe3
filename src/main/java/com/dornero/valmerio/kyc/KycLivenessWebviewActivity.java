/*
 * Runs the identity liveness check in a WebView after validating the user's profile. If birth
 * country, postal city or phone is null or empty, it shows a dialog naming them and finishes when
 * OK is pressed, without setting up anything else. Otherwise it requests the liveness status on
 * the IO scheduler, with LivenessStatusCallback receiving the result on the main thread. It then
 * prepares the WebView hidden behind a progress bar, grants the page camera and microphone
 * requests, and exposes a JavaScript bridge whose call closes the screen, opening KycOutroActivity
 * first on success.
 */
package com.dornero.valmerio.kyc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import app.base.BaseActivity;
import app.session.UserState;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;
import kyc.callbacks.LivenessStatusCallback;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessStatusRequest;

public class KycLivenessWebviewActivity extends BaseActivity  {
    public static final int RESULT_NONE = 0;

    /**
     * These are assigned only in the complete-profile branch, so they remain null when the
     * missing-information dialog is shown.
     */
    public WebView webView;
    public ProgressBar progressBar;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kycliveness_activity);

        // Bind with Butter Knife
        ButterKnife.bind(this);

        UserState currentUser = UserState.getInstance();
        // Collects the missing labels joined by " / ". For example, a missing city and phone give
        // "Ville (adresse postale) / Numéro de téléphone".
        String missingInfoMessage = "";
        // Null and empty both count as missing. The null test comes first, so equals is never
        // called on a null value.
        if(currentUser.userInfo.getBirthCountry()==null || currentUser.userInfo.getBirthCountry().equals("") ) {
            missingInfoMessage = "Pays de naissance";
        }

        currentUser = UserState.getInstance();
        if(currentUser.userInfo.getPostalCity()==null || currentUser.userInfo.getPostalCity().equals("") ){
            if(!missingInfoMessage.equals("")) {
                missingInfoMessage += " / ";
            }
            missingInfoMessage += "Ville (adresse postale)";
        }

        currentUser = UserState.getInstance();
        if(currentUser.userInfo.getPhone()==null || currentUser.userInfo.getPhone().equals("") ){
            if(!missingInfoMessage.equals("")) {
                missingInfoMessage += " / ";
            }
            missingInfoMessage += "Numéro de téléphone";
        }

        if(!missingInfoMessage.equals("")) {
            // On this path the dialog is the only UI. Pressing OK finishes the activity, because
            // no WebView or request was set up.
            new AlertDialog.Builder(this)
                    .setTitle("Informations manquantes")
                    .setMessage("Vous ne pouvez pas procéder à la vérification de votre identité tant que vous n'avez pas complété les informations suivantes de votre profile : "+missingInfoMessage)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            KycLivenessWebviewActivity.this.finish();
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else{
            // Request the KYC liveness status
            ValmerioApplication.apiService.getKycLivenessStatus(new GetKycLivenessStatusRequest())
                    .subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LivenessStatusCallback(this));

            //Configuring the webview
            webView = (WebView) findViewById(R.id.view_kyc_liveness);
            // The WebView starts invisible while the progress bar is shown; neither is switched
            // back in this method.
            webView.setVisibility(View.INVISIBLE);
            progressBar = (ProgressBar) findViewById(R.id.progressBar_kycwebview);
            progressBar.setVisibility(View.VISIBLE);

            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // links to an external browser.
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            // JavaScript must be on for the page and for the Android bridge. The two file-URL
            // settings stop file pages from reading other files or content from other origins.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

            /*to connect the webview mediaStream device request to android app webview*/
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public final void onPermissionRequest(final PermissionRequest request) {
                    // Each page request for media devices is handed to PermissionGrantTask on the
                    // UI thread, which grants only camera and microphone capture and denies
                    // everything else.
                    KycLivenessWebviewActivity.this.runOnUiThread(new PermissionGrantTask(request));
                }
            });

            /*exposes showToast(String) to the page's JavaScript as "Android"*/
            getApplicationContext();
            // The page reaches this object as window.Android and can only call its methods marked
            // with @JavascriptInterface.
            webView.addJavascriptInterface( new KycLivenessWebviewActivity.WebAppInterface(),"Android");
        }
    }

    // js get a string message , this is one of the method to retrieve the return status of the webview
    public final class WebAppInterface {
        @JavascriptInterface
        public void showToast(String result) {
            System.out.println(result);
            if (result.equals("success")) {
                startActivity(new Intent(getApplicationContext(), KycOutroActivity.class));
            }
            KycLivenessWebviewActivity.this.finish();
        }
    }
}
