/*
 * Hosts a PaymentDefaultRegularizationView for a payment default. The screen starts in the
 * progress state and fetches the user status, which UserStatusSubscriber uses to fill the texts
 * and switch to the content state. onCreate binds the views and registers both display states
 * before calling init, and onNewIntent reruns init so that a reused instance fetches again.
 * Activity results are passed to the regularization view, and the not-now action ends the session
 * and returns to the splash screen.
 */
package com.dornero.valmerio.utils.ui.payment.recovery;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.splash.SplashActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;

import app.base.BaseActivity;

import app.util.ActivityNavigator;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import rx.android.schedulers.AndroidSchedulers;

import app.schedulers.IoScheduler;

public class PaymentRecoveryActivity extends BaseActivity implements PaymentDefaultRegularizationView.PaymentDefaultRegularizationListener {

  @BindView(R.id.payment_recovery_ValmerioActionBar)
  ValmerioActionBar mValmerioActionBar;
  @BindView(R.id.payment_recovery_PaymentDefaultRegularizationView)
  PaymentDefaultRegularizationView mPaymentDefaultRegularizationView;

  @Override
  public void onNotNowClicked() {
    // The session is cleared before SplashActivity is started, and the true flag is passed on to
    // ActivityNavigator.startActivity.
    ActivityNavigator.clearSession(getApplication());
    Intent intent = new Intent(this, SplashActivity.class);
    ActivityNavigator.startActivity(this, intent, true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.payment_recovery_activity);
    ButterKnife.bind(this);

    ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
    builder.addView(1056, R.id.payment_recovery_PaymentDefaultRegularizationView);
    builder.addView(1057, R.id.payment_recovery_ProgressBar);
    // State 1056 maps to the regularization view and state 1057 to the progress bar, and the
    // progress-bar state is the default.
    builder.defaultState = 1057;
    ErrorDialogs.register(builder);

    mValmerioActionBar.setTitle(R.string.payment_recovery_title);
    // The activity registers itself for the view's callbacks, including onNotNowClicked.
    mPaymentDefaultRegularizationView.setPaymentDefaultRegularizationViewListener(this);

    init();
  }

  public void init() {
    // The progress state is shown before the request starts. The status call runs on the IO
    // scheduler and its result arrives on the main thread, where the subscriber updates views.
    ErrorDialogs.show(1057, this, true);
    ValmerioApplication.apiService.getUserStatus()
      .subscribeOn(IoScheduler.getInstance())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new UserStatusSubscriber(this));
  }

  @Override
  public boolean isNotLoginScreen() {
    return false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The view handles every result first. For request 9845 with RESULT_OK, the explanation is
    // then replaced by the step-two text, which is the same text the subscriber uses for an amount
    // of zero or less.
    mPaymentDefaultRegularizationView.handleActivityResult(requestCode, resultCode);

    if (requestCode == 9845
      && resultCode == RESULT_OK) {
      mPaymentDefaultRegularizationView.setTexts(null, getString(R.string.payment_recovery_explanation_step2), null);
    }
  }

  @Override
  public void onRegularizationResult(boolean success) {
    // nothing necessary
  }

  @Override
  public void onPrimaryActionStarted() {
    // nothing necessary
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onNewIntent(Intent data) {
    super.onNewIntent(data);
    // setIntent stores the new intent so that getIntent returns it before init fetches the status
    // again.
    setIntent(data);
    init();
  }
}
