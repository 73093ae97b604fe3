/*
 * Hosts the recharge fragment on the home screen and configures it on each refresh. setActivity
 * must run first and find the fragment, because refresh dereferences fragment and
 * fragment.activity throughout. refresh registers the display states, fills the fragment's flags
 * and texts from the activity's intent, wires listeners, and finally either reports incomplete KYC
 * or loads bank details or KYC limits, depending on the user's state.
 */
package com.dornero.valmerio.home.recharge_cb;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.base.BaseActivity;
import app.session.UserState;
import androidx.core.content.ContextCompat;
import app.schedulers.IoScheduler;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.android.schedulers.AndroidSchedulers;
import recharge.RechargeCloseListener;
import recharge.KycLimitsCallback;
import recharge.RibCallback;

public class RechargeCBView extends FrameLayout implements HomeActivity.Refreshable {
	public RechargeCBFragment fragment;

	public RechargeCBView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates the home layout into this frame, which must contain the fragment_recharge_cb
		// fragment found by setActivity.
		inflate(getContext(), R.layout.home_activity_recharge_cb_view, this);
		ButterKnife.bind(this, this);
	}

	public void setActivity(BaseActivity activity) {
		// Null when the fragment is not in the activity's fragment manager; the activity is then
		// not stored and refresh cannot run.
		fragment = (RechargeCBFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_recharge_cb);
		Log.d("checkFragment","test check myCard"+(fragment!=null));
		if(fragment != null){
			fragment.activity = activity;
		}

	}

	@Override
	public void refresh() {
		Log.d("checkFragment",""+(fragment != null));
		// Views shown for each display state, starting with the progress bar
		ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(fragment.activity);
		builder.addView(1, R.id.recharge_cb_fragment_main_NestedScrollView);
		builder.addView(2, R.id.recharge_cb_fragment_ProgressBar);
		builder.addView(4, R.id.recharge_cb_fragment_Webview);
		// The screen starts on state 2, the progress bar, until restoreViewState switches to state
		// 1.
		builder.defaultState = 2;
		ErrorDialogs.register(builder);

		fragment.mValmerioActionBar.hideStartImage();
		fragment.mValmerioActionBar.setTitle(R.string.top_up_activity_title);
		// The fragment is the TextWatcher, so each edit re-runs afterTextChanged.
		fragment.mAmountEditTextLabel.addTextChangedListener(fragment);
		fragment.activity.enableHomeAsUp();
		// Read from the activity's intent on every refresh, so the daily attempt count applies
		// only when the launcher sets this extra.
		fragment.topupLimited = fragment.activity.getIntent().getBooleanExtra("topupLimited", false);
		fragment.mWebView.getSettings().setJavaScriptEnabled(true);
		// The inner client needs an enclosing fragment instance, hence fragment.new.
		fragment.mWebView.setWebViewClient(fragment.new RechargeWebViewClient());

		fragment.mRibInformationTextView.setText(ActivityNavigator.highlight(false, fragment.getString(R.string.top_up_activity_bottom_description), ContextCompat.getColor(fragment.getContext(), R.color.colorAccent)));

		// We extract parameters
		final Intent intent = fragment.activity.getIntent();

		if (intent != null) {
			double amount = -1;

			// A missing amount extra leaves -1, which neither prefills the field nor passes the
			// amount > 0 test.
			amount = intent.getDoubleExtra("amountExtra", amount);
			fragment.messageResId = intent.getIntExtra("messageExtra", -1);

			int buttonResId = intent.getIntExtra("messageButtonExtra", -1);
			fragment.showRibInformation = intent.getBooleanExtra("showRibInformationExtra", true);

			boolean showAmount = intent.getBooleanExtra("showAmountExtra", true);

			int title = intent.getIntExtra("titleExtra", -1);

			fragment.checkKycLimits = intent.getBooleanExtra("checkKycLimitsExtra", true);

			if (amount > 0) {
				fragment.mAmountEditTextLabel.setText(String.valueOf(amount));
			}

			if (fragment.messageResId > 0) {
				// For amount 20.0 this is "20.0€", formatted into the message and coloured below;
				// without the extra it would read "-1.0€".
				String microprocString = String.valueOf(amount) + "€";
				SpannableString ss = new SpannableString(fragment.getString(fragment.messageResId, microprocString));
				int start = ss.toString().indexOf(microprocString);

				// indexOf gives -1 when the message does not contain the amount, and then no span
				// is applied.
				if (start >= 0 && start < ss.toString().length()) {
					ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.colorAccent)), start, start + microprocString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}

				fragment.mMessageTextView.setText(ss);
			}

			if (buttonResId > 0) {
				fragment.mValidateButton.setText(buttonResId);
			}

			// Hidden here, but restoreViewState later sets visibility from messageResId alone.
			if (!showAmount) {
				fragment.mAmountLayout.setVisibility(View.GONE);
			}

			if (title > 0) {
				fragment.mValmerioActionBar.setTitle(title);
			}
		}

		// Number input allows digits only, so decimal amounts cannot be typed.
		fragment.mAmountEditTextLabel.setInputType(InputType.TYPE_CLASS_NUMBER);

		fragment.mAddCreditCardView.setAddCreditCardViewListener(fragment);

		// With incomplete KYC, neither bank details nor limits are requested. A root activity
		// shows a dialog whose button runs RechargeCloseListener; otherwise the home screen is
		// restarted.
		if (UserState.getInstance().isKycIncomplete()) {
			if(fragment.getActivity().isTaskRoot()){
				new SimpleDialog.Builder(fragment.getContext())
						.setMessage(fragment.getString(R.string.top_up_activity_error_kyc))
						.setMainButtonListener(new RechargeCloseListener(fragment))
						.create()
						.show();
			}else {
				HomeActivity.restartHome(fragment.getContext());
			}
		} else {
			// Both requests run on the IO scheduler and deliver to their callback on the main
			// thread, which receives the fragment.
			if (UserState.getInstance().getUserStatus().getTopupBlocked()) {
				ValmerioApplication.apiService.getRibValmerio()
						.subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new RibCallback(fragment));
			}else {
				ValmerioApplication.apiService.getKycLimits()
						.subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new KycLimitsCallback(fragment));
			}
		}
	}
}
