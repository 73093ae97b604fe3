/*
 * Hosts a payment-default regularization screen made of an action bar and a
 * PaymentDefaultRegularizationView. The view's texts and header image come from intent extras,
 * with string resources as fallbacks. onCreate binds the views, sets fixed defaults, registers
 * this activity as the view's listener and then calls init; onNewIntent stores the new intent and
 * calls init again. Activity results are passed on to the view, which reports the outcome through
 * onRegularizationResult, and the activity finishes on success or on "not now".
 */
package com.dornero.valmerio.utils.ui.payment.def;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class PaymentDefaultActivity extends BaseActivity implements PaymentDefaultRegularizationView.PaymentDefaultRegularizationListener {
    @BindView(R.id.payment_default_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.payment_default_PaymentDefaultRegularizationView)
    PaymentDefaultRegularizationView mPaymentDefaultRegularizationView;

    @Override
    public final void onNotNowClicked() {
        finish();
    }

    @Override
    public final void onPrimaryActionStarted() {}

    @Override
    public final void onRegularizationResult(boolean success) {
        // A failed or cancelled result leaves the screen open.
        if (success) finish();
    }

    /**
     * Fills missing extras with fallbacks: null texts use the payment_default strings, imageId -1
     * keeps the image set in onCreate, and alpha and scale default to 1.0. Scale multiplies the
     * current height, so two calls to init with scale 0.5 take a height of 400 to 200 and then to
     * 100.
     */
    public final void init() {
        Intent intent = getIntent();

        String title    = null;
        String subtitle =null;
        String explanation=null;
        int imageId=-1;
        float imageAlpha=1.0f;
        float imageScale=1.0f;

        if (intent != null) {
            title    = intent.getStringExtra("titleExtra");
            subtitle = intent.getStringExtra("subtitleExtra");
            explanation = intent.getStringExtra("explanationExtra");
            imageId=intent.getIntExtra("imageIdExtra",-1);
            imageAlpha=intent.getFloatExtra("imageAlphaExtra",1.0f);
            imageScale=intent.getFloatExtra("imageScaleExtra",1.0f);
        }
        if (null == title)
            title = getString(R.string.payment_default_title);
        if (null == subtitle)
            subtitle = getString(R.string.payment_default_subtitle);
        if (null == explanation)
            explanation = getString(R.string.payment_default_explanation);

        mValmerioActionBar.setTitle(title);

        mPaymentDefaultRegularizationView.setTexts(
                subtitle,
                explanation,
                getString(R.string.common_generic_regularize_my_situation));

        // Only a positive id replaces the header image, so -1 or 0 keeps the image set in
        // onCreate.
        if(imageId>0) mPaymentDefaultRegularizationView.setImage(imageId);
        mPaymentDefaultRegularizationView.setImageAlpha(imageAlpha);
        mPaymentDefaultRegularizationView.setImageScale(imageScale);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view checks the request code itself, so results for other requests are ignored
        // there.
        mPaymentDefaultRegularizationView.handleActivityResult(requestCode, resultCode);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_default_activity);
        ButterKnife.bind(this);
        mValmerioActionBar.setStartIcon(2131230949);
        mValmerioActionBar.setStartIconToBackAction(true);
        mPaymentDefaultRegularizationView.setSecondaryButtonText(R.string.common_generic_not_now);
        mPaymentDefaultRegularizationView.setImage(2131231234);
        // The listener is registered before init, and init has to run after bind because it uses
        // both bound views.
        mPaymentDefaultRegularizationView.setPaymentDefaultRegularizationViewListener(this);
        init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent comes first so that init reads the new extras through getIntent.
        init();
    }
}
