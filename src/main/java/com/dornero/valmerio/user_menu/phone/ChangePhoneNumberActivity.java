/*
 * Changes the account phone number in three steps: a password check, a phone confirmation screen,
 * then an API call. The VerifyPasswordView is the whole screen content. When it reports a verified
 * password, onPasswordVerified stores the password and starts ConfirmPhoneNumberActivity for a
 * result. onActivityResult then sends the stored password and the returned number through the API
 * service on an IO thread, and hands the outcome to a PhoneChangeObserver on the main thread. A
 * missing or unverified result shows an error on the password view instead.
 */
package com.dornero.valmerio.user_menu.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePhoneRequest;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;
import com.dornero.valmerio.utils.ui.verification.VerifyPasswordView;

import phonechange.PhoneChangeObserver;

public class ChangePhoneNumberActivity extends BaseActivity implements VerifyPasswordView.OnPasswordVerifiedListener {
	private VerifyPasswordView verifyPasswordView;
	/** PRIVATE */
	private String password;
	private String newPhoneNumber;
	
	
	
	/**
	 * Links the launch in onPasswordVerified to the check in onActivityResult, so both must use
	 * this same value.
	 */
	private static final int CONFIRM_PHONE_REQUEST_CODE = 89;
	
	
	
	/** PROTECTED */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		verifyPasswordView = new VerifyPasswordView(this);
		verifyPasswordView.setVerifyPasswordViewListener(this);
		
		
		// We apply values to the custom views.
		verifyPasswordView.setInformationText(getString(R.string.change_phone_number_check_password_information));
		verifyPasswordView.setActionBarTitle(getString(R.string.change_phone_number_check_password_title));
		verifyPasswordView.setActionBarOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangePhoneNumberActivity.super.onBackPressed();
			}
		});
		
		setContentView(verifyPasswordView);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		
		// Makes later getIntent() calls return the newest intent when this activity is reused.
		setIntent(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		
		if(requestCode == CONFIRM_PHONE_REQUEST_CODE) {
			// Needs both a true verified flag and a non-null number; otherwise the else branch
			// shows the error.
			if(data != null && data.getBooleanExtra("phoneVerifiedExtra", false)
					&& data.getStringExtra("returnedPhoneNumberExtra") != null) {
				this.newPhoneNumber = data.getStringExtra("returnedPhoneNumberExtra");
				
				// The password was stored by onPasswordVerified before the confirmation screen was
				// started.
				ValmerioApplication.apiService.changePhone(new ChangePhoneRequest(password, newPhoneNumber))
						.subscribeOn(rx.schedulers.Schedulers.io())
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(new PhoneChangeObserver(ChangePhoneNumberActivity.this));
			} else {
				verifyPasswordView.setError(getString(R.string.change_phone_number_check_password_phone_error));
			}
		}
	}
	
	
	/** CUSTOM */
	
	
	@Override
	public void onPasswordVerified(String password) {
		this.password = password;
		
		ConfirmPhoneNumberActivity.startForResult(this, CONFIRM_PHONE_REQUEST_CODE, null, null, getString(R.string.change_phone_number_title), getString(R.string.change_phone_number_header_information), false, false);
	}
}
