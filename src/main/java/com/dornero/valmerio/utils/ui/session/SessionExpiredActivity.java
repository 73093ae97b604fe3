/*
 * On creation, clears the stored session through ActivityNavigator, then shows a dialog with the
 * session-expired text whose main button is handled by a LoginRedirectListener bound to this
 * activity.
 */
package com.dornero.valmerio.utils.ui.session;

import android.os.Bundle;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.dialogs.LoginRedirectListener;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.util.ActivityNavigator;

public class SessionExpiredActivity extends BaseActivity {
	public static final int SESSION_EXPIRED_CODE = 0;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Runs before the dialog is built, so the session is already cleared whatever the user
		// does with the dialog.
		ActivityNavigator.clearSession(getApplication());
		SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
		builder.message = getString(R.string.session_expired_dialog_text);
		builder.mainButtonListener = new LoginRedirectListener(this);
		builder.create().show();
	}
}
