/*
 * Asks the user to re-verify their password, then to confirm a new email, and passes the result
 * back to its caller without showing a screen of its own. onCreate starts the password screen.
 * onActivityResult then starts the email screen with the verified password, or goes straight to
 * finishWithEmail when verification failed. The email screen's reply also ends in finishWithEmail.
 * The caller always gets RESULT_OK, and can tell success only by whether returnedEmailExtra is
 * present.
 */
package com.dornero.valmerio.user_menu.email;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.confirmation.email.ConfirmEmailActivity;
import com.dornero.valmerio.utils.ui.verification.VerifyPasswordActivity;

public class ChangeEmailActivity extends BaseActivity {
	public static final int NONE = 0;
	private static final int PASSWORD_REQUEST = 100;
	private static final int EMAIL_REQUEST = 101;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String informationText = getString(R.string.change_email_verify_password_information_text);

		Intent intent = new Intent(this, VerifyPasswordActivity.class);
		intent.putExtra("informationTextExtra", informationText);
		// The request code sends the password screen's reply to the PASSWORD_REQUEST branch of
		// onActivityResult.
		startActivityForResult(intent, PASSWORD_REQUEST);
		// Passing 0 for both animations makes the switch happen with no transition.
		overridePendingTransition(NONE, NONE);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case PASSWORD_REQUEST:
				// Only a true passwordVerifiedExtra leaves the switch here; otherwise control
				// falls into the EMAIL_REQUEST case, so a failed or cancelled check still finishes
				// this activity.
				if (isPasswordVerified(data)) {
					String password = getPassword(data);
					Intent intent = getNewEmailIntent(password);
					startActivityForResult(intent, EMAIL_REQUEST);
					overridePendingTransition(NONE, NONE);
					break;
				}
				// password not verified: finish without a new email
			case EMAIL_REQUEST:
				// Reached with the password reply as well as the email reply; with the password
				// reply, an email is returned only if that same data holds a true
				// emailVerifiedExtra.
				finishWithEmail(data);
				break;
		}
	}

	private boolean isPasswordVerified(Intent data) {
		boolean isPasswordVerified = false;

		// A null Intent, as Android delivers when a screen finishes without result data, counts as
		// not verified; this also keeps getPassword from being called with null.
		if (data != null) {
			isPasswordVerified = data.getBooleanExtra("passwordVerifiedExtra", false);
		}

		return isPasswordVerified;
	}

	private String getPassword(Intent data) {
		return data.getStringExtra("passwordExtra");
	}

	private Intent getNewEmailIntent(String password) {
		String activityTitle = getString(R.string.change_email_title);
		String headerDescription = getString(R.string.change_email_header_description);

		Intent intent = new Intent(this, ConfirmEmailActivity.class);
		// The cast selects the String overload of putExtra, so the extra is present but holds
		// null.
		intent.putExtra("emailExtra", (String) null);
		intent.putExtra("passwordExtra", password);
		intent.putExtra("activityTitleExtra", activityTitle);
		intent.putExtra("headerDescription", headerDescription);
		return intent;
	}

	public final void finishWithEmail(Intent data) {
		Intent intent = new Intent();

		if (data != null && data.getBooleanExtra("emailVerifiedExtra", false)) {
			String email = data.getStringExtra("returnedEmailExtra");
			intent.putExtra("returnedEmailExtra", email);
		}

		setResult(RESULT_OK, intent);
		finish();
	}
}
