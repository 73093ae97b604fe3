/*
 * A sign-in page inside LoginActivity that inflates its layout, binds views with ButterKnife and
 * enables the login button only while the email is valid and the password has at least six
 * characters. On a valid click it stores the email, starts a FirebaseMessaging token fetch if none
 * is stored, and sends a LoginRequest with the token stored at that moment. The request runs on an
 * IO thread and its result reaches LoginCallback on the main thread. Forgot-password opens
 * RecoverPasswordActivity, and back moves the pager to its first page.
 */
package com.dornero.valmerio.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.login.LoginRequest;

import app.util.ActivityLauncher;
import app.util.ActivityNavigator;
import app.session.SessionStore;
import login.ui.FcmTokenListener;
import app.errors.ErrorDialogs;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SignInPageView extends FrameLayout implements TextWatcher {

	public final LoginActivity activity;

	/**
	 * Null until the first valid login click; LoginCallback reads it to fill the sign-up session
	 * and the last email.
	 */
	public String email;

	@BindView(R.id.login_activity_email_edittext)
    EditText mEmailEditText;

	@BindView(R.id.login_activity_password_edittext)
    EditText mPasswordEditText;

	@BindView(R.id.login_activity_login_button)
    Button mLoginButton;

	@BindView(R.id.login_activity_password_forgotten_textview)
    TextView mPasswordForgottenTextView;

	@BindView(R.id.login_activity_something_wrong_textview)
    TextView mSomethingWrongTextView;

	/**
	 * setViewPager must be called before back is clicked, or onBackClick throws a
	 * NullPointerException.
	 */
	public ViewPager viewPager;

	public SignInPageView(Context context, LoginActivity activity) {
		super(context);
		this.activity = activity;
		// attachToRoot is true, so the layout's views become children of this frame before
		// ButterKnife looks them up.
		LayoutInflater.from(getContext()).inflate(R.layout.page_view_sign_in, this, true);
		ButterKnife.bind(this, this);
		// Both fields report to afterTextChanged, which re-evaluates the button state after every
		// edit.
		mEmailEditText.addTextChangedListener(this);
		mPasswordEditText.addTextChangedListener(this);
		SessionStore.init(getContext());
		// An early token fetch is started when none is stored; FcmTokenListener receives the
		// result.
		if (SessionStore.instance.getFirebaseToken() == null) {
			Log.d("Gelog", "Firebase token null trying retreive");
			FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
		}
	}

	@OnClick
    public void onClickOnLoginButton(View view) {
		// Invalid input sends nothing and only shows the fields-empty message.
		if (isInputValid()) {
			email = mEmailEditText.getText().toString();
			String password = mPasswordEditText.getText().toString();
			SessionStore.init(getContext());
			SessionStore.instance.setLastEmail(email);
			ErrorDialogs.show(1057, this, true);
			SessionStore.init(getContext());
			// The fetch completes later, so the request built below reads whatever token is stored
			// now, which can still be null.
			if (SessionStore.instance.getFirebaseToken() == null) {
				FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public final void onComplete(Task<String> task) {
						// A failed fetch leaves the stored token as it was.
						if (!task.isSuccessful()) {
							return;
						}
						String token = task.getResult();
						SessionStore.init(getContext());
						SessionStore.instance.setFirebaseToken(token);
					}
				});
			}
			SessionStore.init(getContext());
			Log.d("Gelog", "onClickOnLoginButton: firebase token before login = " + SessionStore.instance
					.getFirebaseToken());
			SessionStore.init(getContext());
			LoginRequest loginRequest = new LoginRequest(email, password, SessionStore.instance.getFirebaseToken());
			Log.d("Gelog", "loginRequest" + loginRequest);
			// subscribeOn(IO) keeps the network call off the UI thread, and observeOn(main) lets
			// LoginCallback update views.
			ValmerioApplication.apiService
					.login(loginRequest)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new LoginCallback(this));
		} else {
			mSomethingWrongTextView.setText(R.string.login_activity_fields_empty);
		}
	}

	@OnClick
    public void onForgotClick() {
		ActivityLauncher.launch(getContext(), RecoverPasswordActivity.class, getContext(), false);
	}

	@OnClick
    public void onBackClick() {
		viewPager.setCurrentItem(0);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void setEmailIntent(Intent intent) {
		// A null intent changes nothing. A non-empty "emailExtra" string is put into the field
		// with the cursor placed after its last character.
		if (intent != null) {
			String emailFromIntent = intent.getStringExtra("emailExtra");
			if (!TextUtils.isEmpty(emailFromIntent)) {
				mEmailEditText.setText(emailFromIntent);
				mEmailEditText.setSelection(emailFromIntent.length());
			} else {
				SessionStore.init(getContext());
				SessionStore.instance.getLastEmail();
			}
		}
	}

	public final boolean isInputValid() {
		String email = mEmailEditText.getText().toString();
		String password = mPasswordEditText.getText().toString();
		return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)
				&& ActivityNavigator.isValidEmail(email) && password.length() >= 6;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		boolean isInputValid = isInputValid();
		// setEnabled is called only when the state actually changes, not on every keystroke.
		if (isInputValid && !mLoginButton.isEnabled()) {
			mLoginButton.setEnabled(true);
		} else if (!isInputValid && mLoginButton.isEnabled()) {
			mLoginButton.setEnabled(false);
		}
	}

}
