/*
 * Processes the login API result for a SignInPageView and routes the user onward. A success with
 * no stored PIN code stores the account data, saves a SignUpSession at step 4 and reopens
 * SignUpActivity; a success with a PIN goes to the home screen. A failure whose message equals one
 * of three known strings resumes sign-up at step 1, 2 or 3. An access-forbidden message adds an
 * HTML popup, and every failure that does not resume sign-up writes the message on the page and
 * calls ErrorDialogs.show.
 */
package com.dornero.valmerio.login;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;


import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.login.LoginResponse;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.signup.SignUpActivity;

import app.util.ActivityLauncher;
import app.util.ActivityNavigator;
import app.session.SessionStore;
import app.session.UserState;
import app.dialog2.DismissDialogListener;
import app.dialog2.PopupDialog;
import app.network.ApiCallback;
import com.dornero.valmerio.signup.SignUpSession;
import app.errors.ErrorDialogs;

public final class LoginCallback extends ApiCallback {

	/**
	 * Source of the context, the email typed at click time, the owning activity and the error
	 * TextView.
	 */
	public final SignInPageView pageView;

	public LoginCallback(SignInPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onError(Throwable error) {
		pageView.mSomethingWrongTextView.setText(R.string.common_generic_network_error);
		// A transport failure shows the generic network text on the page, then calls
		// ErrorDialogs.show with the page's context.
		ErrorDialogs.show(1056, pageView.getContext(), true);
	}

	@Override
	public final void onSuccess(Object _response) {
		LoginResponse response = (LoginResponse) _response;
		// This local is read before the first init call below, and every later store access in
		// this method goes through it.
		SessionStore sessionStore = SessionStore.instance;
		// A null response falls to the else branch, where each message check is null-guarded, so
		// it ends in the generic page error.
		if (response != null && response.isSuccess()) {
			if (response.isSuccess()) {
				SessionStore.init(pageView.getContext());
				// With no stored PIN code, sign-up resumes at step 4: user data, API token and
				// Firebase custom token are saved first, then SignUpActivity opens instead of
				// home.
				if (sessionStore.getPinCode() == null) {
					SignUpSession signUpSession = new SignUpSession();
					signUpSession.setEmail(pageView.email);
					signUpSession.setUserId(response.getUserId());
					UserState.getInstance().setApiToken(pageView.getContext(), response.getAccessToken());
					UserState.getInstance().setFirstName(response.getFirstName());
					UserState.getInstance().setProfilePicture(response.getProfilePicture());
					UserState.getInstance().setUserId(response.getUserIdAsString());
					SessionStore.init(pageView.getContext());
					sessionStore.setCustomFirebaseToken(response.getCustomFireabseToken());
					SessionStore.init(pageView.getContext());
					Log.d("Gelog", "onClickOnLoginButton: firebase token after login = " + sessionStore.getFirebaseToken());

					// initAuth is called in both success paths, only after the UserState fields
					// are filled.
					ValmerioApplication.initAuth((ValmerioApplication) pageView.activity.getApplication());
					signUpSession.setStep(4);
					SessionStore.init(pageView.getContext());
					sessionStore.setSignUpSession(signUpSession);

					// The login activity is finished before SignUpActivity is launched, so back
					// does not return to the login screen.
					pageView.activity.finish();
					ActivityLauncher.launch(pageView.getContext(), SignUpActivity.class, pageView.getContext(), false);
					// The return skips the home-screen path below.
					return;
				}
			}
			// Reached on success with a stored PIN code: the same four UserState fields are set,
			// but no Firebase custom token or sign-up session is stored.
			UserState.getInstance().setApiToken(pageView.getContext(), response.getAccessToken());
			UserState.getInstance().setFirstName(response.getFirstName());
			UserState.getInstance().setProfilePicture(response.getProfilePicture());
			UserState.getInstance().setUserId(response.getUserIdAsString());
			ValmerioApplication.initAuth((ValmerioApplication) pageView.activity.getApplication());
			HomeActivity.startHomeScreen(pageView.getContext());

		} else {
			// Matching is exact equality against localized string resources, so a server message
			// that differs from the resource text takes the generic error path.
			if (response != null && response.getMessage() != null && (response.getMessage().equals(pageView.getContext()
					.getString(R.string.login_email_not_verified)) || response.getMessage().equals(pageView.getContext()
					.getString(R.string.login_profile_not_complete)) || response.getMessage().equals(pageView.getContext()
					.getString(R.string.login_terms_not_accepted)))) {
				SessionStore.init(pageView.getContext());
				sessionStore.setLastEmail(pageView.email);
				SignUpSession signUpSession = new SignUpSession();
				signUpSession.setEmail(pageView.email);
				signUpSession.setUserId(response.getUserId());
				if (response.getMessage() != null && response.getMessage().equals(pageView.getContext()
						.getString(R.string.login_email_not_verified))) {
					// Step mapping: email not verified 1, profile incomplete 2, terms not accepted
					// 3. The no-PIN success case above uses 4.
					signUpSession.setStep(1);
				} else if (response.getMessage() != null && response.getMessage()
						.equals(pageView.getContext().getString(R.string.login_profile_not_complete))) {
					signUpSession.setStep(2);
				} else if (response.getMessage() != null && response.getMessage()
						.equals(pageView.getContext().getString(R.string.login_terms_not_accepted))) {
					signUpSession.setStep(3);
				}
				SessionStore.init(pageView.getContext());
				sessionStore.setSignUpSession(signUpSession);
				pageView.activity.finish();
				ActivityLauncher.launch(pageView.getContext(), SignUpActivity.class, pageView.getContext(), false);
			} else {
				if (response != null && response.getMessage() != null && response.getMessage().equals(pageView.getContext()
						.getString(R.string.login_access_forbidden))) {
					// The message carries a mailto link whose subject includes the user id, and it
					// is rendered as HTML below.
					String errorMessage =
							"Votre compte est bloqué, pour plus d'informations, merci de contacter <a href='mailto:support@company.example?subject=Compte bloqué n°" + response
							.getUserId() + "'><font color='#03D690'> support@company.example</font> </a>";
					PopupDialog dialog = PopupDialog.showDialog(pageView.getContext(), pageView.getContext()
									.getString(R.string.login_access_forbidden_error_title), errorMessage,
							pageView.getContext().getString(R.string.common_generic_ok), false, new DismissDialogListener());
					dialog.setNoVisible(false);
					dialog.setHtmlEnabled(true);
					TextView textView = dialog.findViewById(R.id.valmerio_popup_activity_textview);
					CharSequence text;
					// htmlEnabled was just set true, so this branch runs. LinkMovementMethod makes
					// the link tappable, and the FROM_HTML_MODE_LEGACY overload is used from API
					// 24, the one-argument form below it.
					if (dialog.htmlEnabled) {
						((TextView) dialog.findViewById(R.id.valmerio_popup_activity_textview))
								.setMovementMethod(LinkMovementMethod.getInstance());
						text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
								? Html.fromHtml(dialog.message, Html.FROM_HTML_MODE_LEGACY)
								: Html.fromHtml(dialog.message);
					} else {
						text = dialog.message;
					}
					textView.setText(text);
				}
				// Runs for every failure that does not resume sign-up, including right after the
				// forbidden popup.
				pageView.mSomethingWrongTextView.setText(ActivityNavigator.getErrorMessage(pageView.getContext(), response));
				ErrorDialogs.show(1056, pageView.activity, true);
			}
		}
	}

}
