/*
 * Last step of the identity check. It sets the action bar's title and subtitle, shows a progress
 * bar and requests the account's bank details, which RibCallback receives on the main thread. The
 * IBAN, BIC and progress bar fields are public and assigned before the request subscribes, so they
 * are already set when the callback runs.
 */
package com.dornero.valmerio.kyc;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import kyc.callbacks.RibCallback;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

public class KycOutroActivity extends BaseActivity {
    public TextView ibanText;
    public TextView bicText;
    public ProgressBar progressBar;
    @BindView(R.id.kyc_activity_ValmerioActionBar) protected ValmerioActionBar mValmerioActionBar;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kyc_outro_activity);
        // The bind call must come before the action bar is used, because mValmerioActionBar is
        // only assigned by ButterKnife.
        ButterKnife.bind(this);
        mValmerioActionBar.setTitle("Vérification d'identité");
        mValmerioActionBar.setSubtitle("Dernière étape");

        ibanText = (TextView) findViewById(R.id.your_acc_iban);
        bicText = (TextView) findViewById(R.id.your_acc_bic);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_kycoutro);
        progressBar.setVisibility(View.VISIBLE);
        // The request runs on the IO scheduler, and observeOn moves the result to the main thread
        // so the callback can touch views.
        ValmerioApplication.apiService.getRibValmerio()
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RibCallback(this));
    }

    @OnClick
    public void onClickOnStartIcon() {
        // Finishing closes this screen and returns to whatever activity is below it.
        finish();
    }
}
