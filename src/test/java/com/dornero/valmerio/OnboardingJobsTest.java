/*
 * Robolectric tests that drive sign-in, the PIN lock, sign-up and profile editing screens against
 * a local backend. Before each test the backend is started, its data reset and a fresh signed-out
 * process opened, and after each test another fresh process is opened. Tests move between screens
 * with AppDriver taps and key presses, pick up each newly started screen with follow, and check
 * the session store, shared preferences, activity results and backend user data. Screens that
 * return results are chained by hand with returnResult, and deep links, pushes and broadcasts are
 * entered through intents the tests build themselves.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Address;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.session.SessionStore;
import backend.ValmerioBackend;
import com.google.gson.JsonObject;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.login.RecoverPasswordActivity;
import com.dornero.valmerio.sign_up_with_card.SignUpWithCardActivity;
import com.dornero.valmerio.signup.SignUpActivity;
import com.dornero.valmerio.signup.TobaccoQuestionActivity;
import com.dornero.valmerio.splash.SplashActivity;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.user_menu.UserMenuActivity;
import com.dornero.valmerio.user_menu.email.ChangeEmailActivity;
import com.dornero.valmerio.user_menu.profile.EditUserProfileActivity;
import com.dornero.valmerio.user_menu.ui.UserMenuItemsView;
import com.dornero.valmerio.utils.ui.address.AddressPickerActivity;
import com.dornero.valmerio.utils.ui.address.AddressPickerView;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.confirmation.email.ConfirmEmailActivity;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmSmsCodeActivity;
import com.dornero.valmerio.utils.ui.verification.VerifyPasswordActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Onboarding jobs O1-O11 from the app's start: login, PIN, sign-up, e-mail, phone, address. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

  @Before
  public void backend() throws Exception {
    AppDriver.startBackend();
    ValmerioBackend.reset();
    // The new process comes after the reset, with a null token, so each test begins signed out
    // against fresh data.
    AppDriver.newProcess(null);
  }

  /**
   * The activities end in the test that opened them: ended by the next test, after Robolectric's
   * reset, their windows would still be laid out, with this test's process state gone.
   */
  @After
  public void endActivities() {
    AppDriver.newProcess(null);
  }

  @Test
  public void o1SignInWrongPasswordThenPinSetupThenHome() throws Exception {
    LoginActivity login = AppDriver.loginScreen();
    AppDriver.signIn(login, ValmerioBackend.DEMO_EMAIL, "wrong-password");
    TextView message = login.findViewById(R.id.login_activity_something_wrong_textview);
    assertTrue(AppDriver.waitUntil(
        () -> "E-mail ou mot de passe incorrect".contentEquals(message.getText()), 5_000));

    AppDriver.signIn(login, ValmerioBackend.DEMO_EMAIL, ValmerioBackend.DEMO_PASSWORD);
    Activity signUp = AppDriver.follow(5_000);
    assertTrue(signUp instanceof SignUpActivity);
    // The right password for an account with no saved PIN opens sign-up at step 4, the PIN step,
    // instead of home.
    assertEquals(4, ((SignUpActivity) signUp).currentManager.step);
    AppDriver.tap(signUp.findViewById(R.id.btn_i_know));
    AppDriver.typeKeys(signUp, "2468");
    // The info button comes first, then the PIN is typed; the confirm button's clickable part is
    // its inner cl_container.
    AppDriver.tap(signUp.findViewById(R.id.btn_confirm).findViewById(R.id.cl_container));
    Activity home = AppDriver.follow(5_000);
    assertTrue(home instanceof HomeActivity);
    // The confirmed PIN is saved in the session store.
    assertEquals("2468", SessionStore.instance.getPinCode());

    // Back at the start, the PIN screen's link to the login screen; a PIN is saved now.
    AppDriver.newProcess(null);
    // The returned list is dropped so that later calls only see intents started from here on.
    AppDriver.startedSince();
    AppDriver.launch(SplashActivity.class, null);
    // With the session still held and a saved PIN, the splash opens the PIN screen; its link leads
    // back to the login screen.
    Activity pin = AppDriver.follow(10_000);
    assertTrue(pin instanceof LoginPinActivity);
    AppDriver.tap(pin.findViewById(R.id.login_pin_go_to_login_screen_TextView));
    login = (LoginActivity) AppDriver.follow(2_000);
    AppDriver.signIn(login, ValmerioBackend.DEMO_EMAIL, ValmerioBackend.DEMO_PASSWORD);
    assertTrue(AppDriver.follow(5_000) instanceof HomeActivity);
  }

  @Test
  public void o2ForgotPasswordChecksFormatAndAccount() throws Exception {
    LoginActivity login = AppDriver.loginScreen();
    AppDriver.tap(login.findViewById(R.id.login_activity_password_forgotten_textview));
    Activity recover = AppDriver.follow(5_000);
    assertTrue(recover instanceof RecoverPasswordActivity);
    EditText email = recover.findViewById(R.id.recover_password_activity_email_EditTextLabel);
    View validate = recover.findViewById(R.id.recover_password_activity_validate_Button);

    email.setText("not-an-email");
    AppDriver.tap(validate);
    // The format check runs on the device: the error is read right after the tap, with no waiting.
    assertEquals("Format d'e-mail invalide", String.valueOf(email.getError()));

    email.setText("nobody@valmerio.example");
    AppDriver.tap(validate);
    // An unknown account's error comes from the backend, so it is polled.
    assertTrue(AppDriver.waitUntil(
        () -> "Aucun compte pour cet e-mail".equals(String.valueOf(email.getError())), 5_000));

    email.setText(ValmerioBackend.DEMO_EMAIL);
    AppDriver.tap(validate);
    // A known account ends with a confirmation dialog instead of a field error.
    assertTrue(AppDriver.waitUntil(
        () -> dialogShows("Un e-mail de réinitialisation vous a été envoyé."), 5_000));
  }

  @Test
  public void wrongPinIsRefusedAndClearedRightPinOpensHome() throws Exception {
    // Starts a process with a token for the demo account plus a saved PIN, so the splash goes to
    // the PIN screen.
    AppDriver.newProcess(ValmerioBackend.issueToken(ValmerioBackend.DEMO_EMAIL));
    SessionStore.instance.savePinCode(AppDriver.PIN);
    AppDriver.launch(SplashActivity.class, null);
    Activity pin = AppDriver.follow(10_000);
    assertTrue(pin instanceof LoginPinActivity);

    AppDriver.typeKeys(pin, "9999");
    TextView error = pin.findViewById(R.id.login_pin_error_TextView);
    assertTrue(error.isShown());
    assertEquals("Code PIN incorrect", error.getText().toString());
    // Four digits complete an entry; a wrong PIN shows the error, empties the field and keeps the
    // screen open.
    assertEquals("", ((TextView) pin.findViewById(R.id.login_pin_PinEntryEditText)).getText().toString());
    assertFalse(pin.isFinishing());

    AppDriver.typeKeys(pin, AppDriver.PIN);
    assertTrue(AppDriver.follow(5_000) instanceof HomeActivity);
  }

  @Test
  public void o3PinUnlockFollowsDeepLinksAndLocksAgainAfterALongPause() throws Exception {
    AppDriver.newProcess(ValmerioBackend.issueToken(ValmerioBackend.DEMO_EMAIL));
    SessionStore.instance.savePinCode(AppDriver.PIN);
    // The deep link on the splash intent survives the PIN step.
    AppDriver.launch(SplashActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("valmerio://open?screen=kyc")));
    Activity pin = AppDriver.follow(10_000);
    assertTrue(pin instanceof LoginPinActivity);
    AppDriver.typeKeys(pin, AppDriver.PIN);
    List<Intent> started = AppDriver.startedSince();
    Intent home = started.get(0);
    assertEquals(Arrays.asList(HomeActivity.class.getName(), KycLivenessWebviewActivity.class.getName()),
        classes(started));

    // The PIN screen launched directly with a deep link routes it the same way.
    pin = AppDriver.launch(LoginPinActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("valmerio://open?screen=topUp")));
    AppDriver.typeKeys(pin, AppDriver.PIN);
    assertEquals(Arrays.asList(HomeActivity.class.getName(), TopUpActivity.class.getName()),
        classes(AppDriver.startedSince()));

    pin = AppDriver.launch(LoginPinActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("valmerio://open?screen=orderCard")));
    AppDriver.typeKeys(pin, AppDriver.PIN);
    started = AppDriver.startedSince();
    assertEquals(1, started.size());
    // orderCard starts only home, with HOME_SCREEN_EXTRA set to 201 instead of a second screen.
    assertEquals(201, started.get(0).getIntExtra(HomeActivity.HOME_SCREEN_EXTRA, -1));

    // Home, left for 25 seconds, asks for the PIN again when it comes back (location allowed, so
    // no permission request is pending).
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    ActivityController<HomeActivity> homeScreen =
        Robolectric.buildActivity(HomeActivity.class, home).setup();
    // Lets home's start-up work run for 300 ms before its started intents are drained.
    AppDriver.waitUntil(() -> false, 300);
    AppDriver.startedSince();
    homeScreen.pause().stop();
    // Moving launchTime back 25 seconds makes the pause count as that long without waiting.
    ValmerioApplication.launchTime -= 25_000;
    homeScreen.restart().resume();
    Activity lock = AppDriver.follow(2_000);
    assertTrue(lock instanceof LoginPinActivity);
    // Resuming after the long pause starts the PIN screen with startForPinVerificationExtra set.
    assertTrue(lock.getIntent().getBooleanExtra("startForPinVerificationExtra", false));
    AppDriver.typeKeys(lock, AppDriver.PIN);
    assertTrue(lock.isFinishing());
    // The right PIN finishes the lock screen and resets launchTime to 0.
    assertEquals(0L, ValmerioApplication.launchTime);
    // Home is destroyed here so it does not outlive the test.
    homeScreen.pause().stop().destroy();
  }

  @Test
  public void o4FingerprintCallbacksWithoutKeystoreLeaveThePinScreenUsable() throws Exception {
    FingerprintManager fingerprints =
        RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
    ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
    shadow.setIsHardwareDetected(true);
    // Hardware present and one enrolled print, so the PIN screen's fingerprint callback is in
    // place.
    shadow.setDefaultFingerprints(1);
    AppDriver.newProcess(ValmerioBackend.issueToken(ValmerioBackend.DEMO_EMAIL));
    SessionStore.instance.savePinCode(AppDriver.PIN);
    LoginPinActivity pin = AppDriver.launch(LoginPinActivity.class, null);
    TextView error = pin.findViewById(R.id.login_pin_error_TextView);

    // The callbacks are called directly: a failure shows a fixed message and help shows the text
    // it is given.
    pin.fingerprintCallback.onAuthenticationFailed();
    assertEquals("Empreinte non reconnue", error.getText().toString());
    assertTrue(error.isShown());
    pin.fingerprintCallback.onAuthenticationHelp(5, "Doigt trop rapide");
    assertEquals("Doigt trop rapide", error.getText().toString());
    pin.fingerprintCallback.onAuthenticationSucceeded(null);
    // Success, even with a null result, starts home and finishes the PIN screen.
    assertEquals(HomeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    assertTrue(pin.isFinishing());
  }

  @Test
  public void o5SignUpThroughTheFiveStepsEndsOnHome() throws Exception {
    String email = "lou@valmerio.example";
    LoginActivity login = AppDriver.loginScreen();
    AppDriver.tap(login.findViewById(R.id.page_view_sign_home_sign_up_button));
    Activity question = AppDriver.follow(2_000);
    assertTrue(question instanceof TobaccoQuestionActivity);
    // Answering no to the tobacco question opens plain sign-up at step 0.
    AppDriver.tap(question.findViewById(R.id.tobacco_question_activity_no_Button));
    SignUpActivity signUp = (SignUpActivity) AppDriver.follow(2_000);
    assertEquals(0, signUp.currentManager.step);

    ((TextView) signUp.findViewById(R.id.et_email)).setText(email);
    ((TextView) signUp.findViewById(R.id.et_password)).setText("secret12");
    AppDriver.tap(signUp.findViewById(R.id.btn_continue));
    assertTrue(AppDriver.waitUntil(() -> signUp.currentManager.step == 1, 5_000));
    // Step 1 shows a message that contains the submitted email.
    assertTrue(((TextView) signUp.findViewById(R.id.tv_message)).getText().toString().contains(email));

    ValmerioBackend.verifyEmail(email);
    // The email is marked verified on the backend first; the resend tap then has to move on to
    // step 2.
    AppDriver.tap(signUp.findViewById(R.id.btn_resend));
    assertTrue(AppDriver.waitUntil(() -> signUp.currentManager.step == 2, 5_000));
    ((TextView) signUp.findViewById(R.id.et_first_name)).setText("Lou");
    ((TextView) signUp.findViewById(R.id.et_last_name)).setText("Durand");
    AppDriver.tap(signUp.findViewById(R.id.et_birthday));
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so month 5 is stored as 6 in dateOfBirth, without zero
    // padding.
    picker.updateDate(1995, 5, 21);
    AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    AppDriver.tap(signUp.findViewById(R.id.signup_activity_step_personal_information_gender_woman_textview));
    AppDriver.tap(signUp.findViewById(R.id.signup_activity_step_personal_information_continue_button));
    assertTrue(AppDriver.waitUntil(() -> signUp.currentManager.step == 3, 5_000));

    View accept = signUp.findViewById(R.id.signup_activity_step_general_conditions_accept_button);
    assertFalse(accept.isEnabled());
    // Accept stays disabled until the conditions document is dragged from y 400 up to y 100, which
    // scrolls it.
    AppDriver.drag(signUp.findViewById(R.id.signup_activity_step_general_conditions_pdf_view), 100, 400, 100, 100);
    assertTrue(accept.isEnabled());
    AppDriver.tap(accept);
    assertTrue(AppDriver.waitUntil(() -> signUp.currentManager.step == 4, 5_000));

    AppDriver.tap(signUp.findViewById(R.id.btn_i_know));
    AppDriver.typeKeys(signUp, "1357");
    AppDriver.tap(signUp.findViewById(R.id.btn_confirm).findViewById(R.id.cl_container));
    Activity home = AppDriver.follow(5_000);
    assertTrue(home instanceof HomeActivity);
    assertEquals("Lou", home.getIntent().getStringExtra(HomeActivity.NAME_EXTRA));
    assertEquals("1357", SessionStore.instance.getPinCode());
    JsonObject info = ValmerioBackend.userInfo(email);
    assertEquals("Durand", info.get("lastName").getAsString());
    assertEquals("1995-6-21", info.get("dateOfBirth").getAsString());
    // The woman choice is stored as "f".
    assertEquals("f", info.get("gender").getAsString());
  }

  @Test
  public void o6EachLoginMessageAndTheSignUpPushResumeSignUpAtTheirStep() throws Exception {
    String[] emails = {"created@valmerio.example", "verified@valmerio.example", "profiled@valmerio.example"};
    // Each pass creates an account through sign-up step n, then signs in from a fresh process and
    // expects sign-up reopened at that same step n, for n from 1 to 3.
    for (int step = 1; step <= 3; step++) {
      AppDriver.signUpThrough(emails[step - 1], "secret12", step);
      AppDriver.newProcess(null);
      LoginActivity login = AppDriver.loginScreen();
      AppDriver.signIn(login, emails[step - 1], "secret12");
      Activity signUp = AppDriver.follow(5_000);
      assertTrue(signUp instanceof SignUpActivity);
      assertEquals(step, ((SignUpActivity) signUp).currentManager.step);
    }

    // The push telling that the profile is incomplete opens the splash with its type.
    AppDriver.newProcess(null);
    AppDriver.startedSince();
    // A push of type profile_not_complete opens the splash, which resumes sign-up at step 2 for
    // the third account.
    AppDriver.launch(SplashActivity.class, new Intent().putExtra("type", "profile_not_complete"));
    SignUpActivity resumed = (SignUpActivity) AppDriver.follow(2_000);
    assertEquals(2, resumed.currentManager.step);
    assertEquals(emails[2], resumed.email);
  }

  @Test
  public void o7SignUpWithATobacconistCardChecksTheCardThenAsksItsPinTwice() throws Exception {
    LoginActivity login = AppDriver.loginScreen();
    AppDriver.tap(login.findViewById(R.id.page_view_sign_home_sign_up_button));
    Activity question = AppDriver.follow(2_000);
    AppDriver.tap(question.findViewById(R.id.tobacco_question_activity_yes_Button));
    SignUpWithCardActivity card = (SignUpWithCardActivity) AppDriver.follow(2_000);
    View check = card.findViewById(R.id.signup_with_card_step_number_identification_card_button)
        .findViewById(R.id.cl_container);

    AppDriver.typeKeys(card, "4000000000000000");
    AppDriver.tap(check);
    // The first number is refused with "Carte non reconnue" and the step stays 0; both outcomes
    // use the same dialog button id.
    assertTrue(AppDriver.waitUntil(() -> dialogShows("Carte non reconnue"), 5_000));
    AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_card_successfully_activated_button));
    assertEquals(0, card.currentManager.step);

    ((TextView) card.findViewById(R.id.signup_with_card_step_number_identification_edit_text)).setText("");
    AppDriver.typeKeys(card, "4000123412341234");
    AppDriver.tap(check);
    assertTrue(AppDriver.waitUntil(() -> dialogShows("Carte validée"), 5_000));
    AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_card_successfully_activated_button));
    assertEquals(1, card.currentManager.step);

    AppDriver.tap(card.findViewById(R.id.signup_with_card_step_pin_code_button));
    AppDriver.typeKeys(card, "4321");
    // The card PIN is typed twice, as entry and confirmation, which moves on to step 2.
    AppDriver.typeKeys(card, "4321");
    assertEquals(2, card.currentManager.step);
    AppDriver.tap(card.findViewById(R.id.signup_with_card_step_signup_go_to_button));
    SignUpActivity signUp = (SignUpActivity) AppDriver.follow(2_000);
    assertEquals(0, signUp.currentManager.step);
    assertNotNull(signUp.emailPasswordManager.signUpInfo);
    SharedPreferences saved = card.getSharedPreferences("t_card_info", 0);
    // The card number and PIN are kept in the t_card_info preferences, and sign-up starts at step
    // 0 with signUpInfo already set.
    assertEquals("4000123412341234", saved.getString("t_card_token", null));
    assertEquals("4321", saved.getString("t_card_pin", null));
  }

  @Test
  public void o8ChangeEmailAfterThePasswordCheck() throws Exception {
    String newEmail = "camille.martin@valmerio.example";
    EditUserProfileActivity profile = profile(ValmerioBackend.DEMO_EMAIL);
    AppDriver.tap(profile.findViewById(R.id.user_details_info_view_email_TextViewLabelWithEndIcon));
    Activity change = AppDriver.follow(2_000);
    assertTrue(change instanceof ChangeEmailActivity);
    // ChangeEmailActivity starts the password check by itself, right after it opens.
    Activity verify = AppDriver.follow(2_000);
    assertTrue(verify instanceof VerifyPasswordActivity);

    ((TextView) verify.findViewById(R.id.verify_password_view_password_field)).setText("wrong-password");
    AppDriver.tap(verify.findViewById(R.id.verify_password_view_update_button));
    TextView passwordError = verify.findViewById(R.id.verify_password_view_error_textView);
    // A wrong password keeps the check open with this error.
    assertTrue(AppDriver.waitUntil(() -> "Mot de passe incorrect".contentEquals(passwordError.getText()), 5_000));
    ((TextView) verify.findViewById(R.id.verify_password_view_password_field)).setText(ValmerioBackend.DEMO_PASSWORD);
    AppDriver.tap(verify.findViewById(R.id.verify_password_view_update_button));
    assertTrue(AppDriver.waitUntil(verify::isFinishing, 5_000));
    // The result is handed by hand to the screen that asked for it.
    AppDriver.returnResult(verify, change);

    Activity confirm = AppDriver.follow(2_000);
    assertTrue(confirm instanceof ConfirmEmailActivity);
    ((EditTextLabel) confirm.findViewById(R.id.confirm_email_ask_email_email_EditText)).setText(newEmail);
    AppDriver.tap(confirm.findViewById(R.id.confirm_email_ask_email_validate_Button));
    // Waits for the confirm screen to switch to its check-verification view.
    assertTrue(AppDriver.waitUntil(() -> confirm.findViewById(R.id.confirm_email_check_verification_text_TextView) != null, 5_000));
    // The backend already holds the new email before that email is verified.
    assertEquals(newEmail, ValmerioBackend.userInfo(newEmail).get("email").getAsString());

    // The mail is opened in another app, whose link is followed; the push service tells the app
    // with its local broadcast.
    AppDriver.leaveAndReturn(confirm);
    ValmerioBackend.verifyEmail(newEmail);
    LocalBroadcastManager.getInstance(confirm).sendBroadcast(new Intent(
        "com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.EMAIL_VERIFICATION_ACTION_BROADCAST"));
    // The broadcast closes the confirm screen; results then pass confirm → change → profile, and
    // the profile shows the new email.
    assertTrue(AppDriver.waitUntil(confirm::isFinishing, 2_000));
    AppDriver.returnResult(confirm, change);
    assertTrue(change.isFinishing());
    AppDriver.returnResult(change, profile);
    assertEquals(newEmail,
        ((EditTextLabel) profile.findViewById(R.id.user_details_info_view_email_TextViewLabelWithEndIcon)).getText());
  }

  @Test
  public void o9SmsCodeRefusesAWrongCodeSendsANewOneAndReturnsTheKey() throws Exception {
    // Reached from the beneficiary form (T3); launched here with the extras that form passes.
    AppDriver.newProcess(ValmerioBackend.issueToken(ValmerioBackend.DEMO_EMAIL));
    // Extras as the beneficiary form passes them: a title, header text reused by the code view,
    // and a locked phone number.
    Intent asked = new Intent(RuntimeEnvironment.getApplication(), ConfirmSmsCodeActivity.class)
        .putExtra("activityTitleExtra", "Vérification")
        .putExtra("headerDescription", "Saisissez le code reçu par SMS")
        .putExtra("useHeaderDescriptionForAskPinView", true)
        .putExtra("lockedPhoneNumberExtra", true);
    ConfirmSmsCodeActivity sms = AppDriver.launch(ConfirmSmsCodeActivity.class, asked);
    assertTrue(AppDriver.visibleTexts(sms.getWindow().getDecorView()).contains("Saisissez le code reçu par SMS"));

    AppDriver.typeKeys(sms, "000000");
    TextView error = sms.findViewById(R.id.confirm_phone_number_ask_pin_error_TextView);
    // Six digits complete a code; a wrong one shows "Code incorrect".
    assertTrue(AppDriver.waitUntil(() -> error.isShown() && "Code incorrect".contentEquals(error.getText()), 5_000));

    AppDriver.tap(sms.findViewById(R.id.confirm_phone_number_ask_pin_resend_Button));
    // Resend makes the backend hold a code for the account, which is read back and typed in.
    assertTrue(AppDriver.waitUntil(() -> ValmerioBackend.verificationCode(ValmerioBackend.DEMO_EMAIL) != null, 5_000));
    AppDriver.typeKeys(sms, ValmerioBackend.verificationCode(ValmerioBackend.DEMO_EMAIL));
    assertTrue(AppDriver.waitUntil(sms::isFinishing, 5_000));
    assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
    // Success returns RESULT_OK with a verification_key extra.
    assertNotNull(shadowOf(sms).getResultIntent().getStringExtra("verification_key"));
  }

  @Test
  public void o10NewUserConfirmsAPhoneNumberFromTheProfile() throws Exception {
    String email = "newcomer@valmerio.example";
    AppDriver.signUpThrough(email, "secret12", 4);
    EditUserProfileActivity profile = profile(email);
    AppDriver.tap(profile.findViewById(R.id.user_details_info_view_phone_TextViewLabelWithEndIcon));
    ConfirmPhoneNumberActivity confirm = (ConfirmPhoneNumberActivity) AppDriver.follow(2_000);
    EditText number = confirm.findViewById(R.id.confirm_phone_number_ask_phone_number_EditText);
    // An account created through step 4 has no phone number, so the number and prefix fields are
    // editable.
    assertTrue(number.isEnabled());
    assertTrue(confirm.findViewById(R.id.confirm_phone_number_ask_phone_prefix_EditTextSpinner).isEnabled());

    number.setText("0612345678");
    AppDriver.tap(confirm.findViewById(R.id.confirm_phone_number_ask_phone_validate_Button));
    assertTrue(confirm.askPinView.isShown());
    assertTrue(AppDriver.waitUntil(() -> ValmerioBackend.verificationCode(email) != null, 5_000));
    AppDriver.typeKeys(confirm, ValmerioBackend.verificationCode(email));
    assertTrue(AppDriver.waitUntil(confirm::isFinishing, 5_000));
    // The national number 0612345678 is stored as +33612345678: the leading 0 is dropped and +33
    // is added.
    assertEquals("+33612345678", ValmerioBackend.userInfo(email).get("phone").getAsString());
    AppDriver.returnResult(confirm, profile);
    assertEquals("+33612345678",
        ((EditTextLabel) profile.findViewById(R.id.user_details_info_view_phone_TextViewLabelWithEndIcon)).getText());
  }

  @Test
  public void o11AddressTypedByHandComesBackToTheProfile() throws Exception {
    String email = "newcomer@valmerio.example";
    AppDriver.signUpThrough(email, "secret12", 4);
    EditUserProfileActivity profile = profile(email);
    AppDriver.tap(profile.findViewById(R.id.user_details_info_view_address_TextViewLabelWithEndIcon));
    Activity picker = AppDriver.follow(2_000);
    assertTrue(picker instanceof AddressPickerActivity);

    // Manual entry shows the street, postal code, city and floor fields.
    AppDriver.tap(picker.findViewById(R.id.address_picker_address_not_in_list_Button));
    ((EditTextLabel) picker.findViewById(R.id.address_picker_address_EditTextLabel)).setText("5 avenue Foch");
    ((EditTextLabel) picker.findViewById(R.id.address_picker_postal_code_EditTextLabel)).setText("69006");
    ((EditTextLabel) picker.findViewById(R.id.address_picker_city_EditTextLabel)).setText("Lyon");
    ((EditTextLabel) picker.findViewById(R.id.address_picker_floor_EditTextLabel)).setText("3");
    AppDriver.tap(picker.findViewById(R.id.address_picker_country_EditTextSpinner));
    AlertDialog countries = ShadowAlertDialog.getLatestAlertDialog();
    ListView list = countries.getListView();
    for (int i = 0; i < list.getCount(); i++) {
      // The row whose text is France is clicked; the result then carries the code FR.
      if ("France".equals(String.valueOf(list.getItemAtPosition(i)))) {
        shadowOf(countries).clickOnItem(i);
      }
    }
    AppDriver.tap(picker.findViewById(R.id.address_picker_valid_Button));
    assertTrue(picker.isFinishing());
    AppDriver.returnResult(picker, profile);
    // The profile shows the street and city joined by a space; the postal code, country code and
    // floor come back only as result extras.
    assertEquals("5 avenue Foch Lyon",
        ((EditTextLabel) profile.findViewById(R.id.user_details_info_view_address_TextViewLabelWithEndIcon)).getText());
    Intent chosen = shadowOf(picker).getResultIntent();
    assertEquals("FR", chosen.getStringExtra("countryCodeExtra"));
    assertEquals("69006", chosen.getStringExtra("zipCodeExtra"));
    assertEquals("3", chosen.getStringExtra("floorExtra"));
  }

  @Test
  public void streetEditedAfterAPickedPlaceComesBackToTheProfile() throws Exception {
    EditUserProfileActivity profile = profile(ValmerioBackend.DEMO_EMAIL);
    AppDriver.tap(profile.findViewById(R.id.user_details_info_view_address_TextViewLabelWithEndIcon));
    Activity picker = AppDriver.follow(2_000);
    AddressPickerView view = picker.findViewById(R.id.address_picker_AddressPickerView);
    Address place = new Address(Locale.FRANCE);  // what geocoding the picked place gives
    place.setFeatureName("12");
    place.setThoroughfare("rue de la Paix");
    place.setPostalCode("75002");
    place.setLocality("Paris");
    place.setCountryName("France");
    // onPostExecute is called directly with the place a geocode would give, filling the picker as
    // if that place had been chosen.
    view.new GeocodeTask().onPostExecute(place);

    AppDriver.tap(picker.findViewById(R.id.address_picker_address_not_in_list_Button));
    ((EditTextLabel) picker.findViewById(R.id.address_picker_address_EditTextLabel)).setText("14 rue de la Paix");
    AppDriver.tap(picker.findViewById(R.id.address_picker_valid_Button));
    AppDriver.returnResult(picker, profile);
    // The street edited by hand replaces the geocoded one, while the city from the place is kept.
    assertEquals("14 rue de la Paix Paris",
        ((EditTextLabel) profile.findViewById(R.id.user_details_info_view_address_TextViewLabelWithEndIcon)).getText());
  }

  /** Home, its avatar, the user menu's personal information row: the profile screen. */
  private static EditUserProfileActivity profile(String email) throws Exception {
    HomeActivity home = AppDriver.home(email);
    // Drains intents started by home so that follow picks up the menu.
    AppDriver.startedSince();
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_view_toolbar_profile_ImageView));
    UserMenuActivity menu = (UserMenuActivity) AppDriver.follow(2_000);
    // The menu rows are read only after userInfo has arrived.
    assertTrue(AppDriver.waitUntil(() -> menu.userInfo != null, 5_000));
    ViewGroup rows = menu.findViewById(R.id.user_menu_activity_my_profile_userMenu);
    for (int i = 0; i < rows.getChildCount(); i++) {
      Object item = rows.getChildAt(i).getTag();
      // Each row's tag is read as a UserMenuItem, and the personal information row is found by its
      // itemId.
      if (((UserMenuItemsView.UserMenuItem) item).itemId == R.id.user_menu_ids_personal_information) {
        AppDriver.tap(rows.getChildAt(i));
      }
    }
    return (EditUserProfileActivity) AppDriver.follow(2_000);
  }

  private static boolean dialogShows(String text) {
    // False when there is no dialog yet or the latest one is hidden; otherwise checks its visible
    // texts.
    return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
  }

  private static List<String> classes(List<Intent> intents) {
    List<String> names = new ArrayList<>();
    for (Intent intent : intents) {
      // Each intent must name a component, since its class name is what gets compared.
      names.add(intent.getComponent().getClassName());
    }
    return names;
  }
}
