/*
 * Walks the user menu's jobs end to end under Robolectric against the test backend that AppDriver
 * starts. Each test signs a seeded account in with AppDriver.home, opens the menu, taps a row and
 * follows the activity it starts. It then checks both the screen and what the backend stored. The
 * backend is restarted and reset before every test, while the session singleton is read directly
 * to check the token and the PIN. Three helpers find a menu row by its tag, rebuild the profile
 * screen from live API answers, and read the text of the dialog currently showing.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.session.SessionStore;
import backend.ValmerioBackend;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.splash.SplashActivity;
import com.dornero.valmerio.top_up.AddCreditCardView;
import com.dornero.valmerio.user_menu.UserMenuActivity;
import com.dornero.valmerio.user_menu.about.AboutActivity;
import com.dornero.valmerio.user_menu.bank_info.AddNewBankInfoCardActivity;
import com.dornero.valmerio.user_menu.bank_info.AddNewBankInfoRibActivity;
import com.dornero.valmerio.user_menu.bank_info.BankInfoActivity;
import com.dornero.valmerio.user_menu.financing.AutoFinancingSimulationActivity;
import com.dornero.valmerio.user_menu.profile.EditUserProfileActivity;
import com.dornero.valmerio.user_menu.rib.ShowRibActivity;
import com.dornero.valmerio.user_menu.security.ChangePasswordActivity;
import com.dornero.valmerio.user_menu.security.ChangePinActivity;
import com.dornero.valmerio.user_menu.security.SecurityActivity;
import com.dornero.valmerio.user_menu.ui.UserMenuItemsView;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.web.WebViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The user menu's jobs (U1-U13), each from the app's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserMenuJobsTest {
  /**
   * Seeded demo account; the deletion rule test shows it still holds a balance, so asking to
   * delete it is refused.
   */
  private static final String CAMILLE = ValmerioBackend.DEMO_EMAIL;
  /**
   * Seeded friend account; the deletion rule test shows it has loans running, and two tests lower
   * its KYC status first.
   */
  private static final String ALEX = ValmerioBackend.FRIEND_EMAIL;

  /**
   * Runs before each test: the backend is started and then reset to its seed, so a changed
   * password, card, RIB or phone from one test cannot leak into the next.
   */
  @Before
  public void backend() throws Exception {
    AppDriver.startBackend();
    ValmerioBackend.reset();
  }

  /**
   * Logout path: the menu texts must include the user's name, the rating and the logout label, and
   * then logout must lead back to sign-in.
   */
  @Test
  public void u1MenuShowsTheUserAndLogoutEndsTheSession() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    assertTrue(menu instanceof UserMenuActivity);
    List<String> texts = AppDriver.visibleTexts(menu.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of("Camille Martin", "4.5", "Mon RIB Valmerio", "Se déconnecter")));

    AppDriver.tap(menu.findViewById(R.id.user_menu_activity_disconnect_button));
    // The disconnect button only opens a confirmation dialog; nothing is cleared until its main
    // button is tapped.
    AppDriver.tapDialogMain();
    // The splash comes first, and its next step must be the login screen rather than the home
    // screen, which shows the session was really dropped.
    assertTrue(AppDriver.follow(5_000) instanceof SplashActivity);
    assertTrue("the old session is not opened again", AppDriver.follow(10_000) instanceof LoginActivity);
    // The API token key must be gone from the stored preferences, not just hidden from the UI.
    assertNull(SessionStore.instance.prefs.getString("valmerioApiToken", null));
  }

  @Test
  public void u2EditsTheProfileAndItsPicture() throws Exception {
    // Camera and storage permissions are granted up front so the picture tap can reach the chooser
    // without a runtime permission answer.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_personal_information));
    Activity profile = AppDriver.follow(5_000);
    assertTrue(profile instanceof EditUserProfileActivity);
    // The seeded gender is woman, and the update later sends it as "f".
    assertTrue("the seed's gender is preselected", profile.findViewById(R.id.user_details_info_view_gender_woman_textview).isSelected());
    assertFalse(profile.findViewById(R.id.user_details_info_view_gender_man_textview).isSelected());

    AppDriver.tap(profile.findViewById(R.id.edit_user_profile_activity_profile_ImageView));
    Intent chooser = AppDriver.started(Intent.ACTION_CHOOSER, 5_000);
    // A 40x40 bitmap filled with one solid colour is returned as the "data" extra, the shape a
    // camera thumbnail result takes.
    Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    photo.eraseColor(0xFF3366CC);
    // receiveResult delivers the bitmap to the very chooser request the activity started, as
    // Android would when the camera answers.
    shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    AppDriver.tap(profile.findViewById(R.id.edit_user_profile_activity_update_button_Button));

    assertTrue(AppDriver.waitUntil(profile::isFinishing, 5_000));
    // The result extra tells the caller that the profile changed, so the menu can refresh.
    assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("profileUpdatedExtra", false));
    String picture = ValmerioBackend.userInfo(CAMILLE).get("profilePicture").getAsString();
    // The stored picture is a URL under the backend's pictures path, and it is fetched back over
    // HTTP.
    assertTrue(picture, picture.startsWith(ValmerioBackend.baseUrl() + "pictures/"));
    try (InputStream served = new URL(picture).openStream()) {
      byte[] jpeg = served.readAllBytes();
      // The first two bytes 0xFF 0xD8 are the JPEG start-of-image marker, which proves the bitmap
      // was uploaded as a JPEG.
      assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
    }
    assertEquals("f", ValmerioBackend.userInfo(CAMILLE).get("gender").getAsString());
  }

  @Test
  public void u3ChangesThePhoneNumber() throws Exception {
    // KYC status missing_information leaves the phone row open, so tapping it starts number
    // confirmation instead of the locked-field alert.
    ValmerioBackend.setKycStatus(ALEX, "missing_information");
    Activity menu = AppDriver.userMenu(AppDriver.home(ALEX));
    AppDriver.tap(row(menu, R.id.user_menu_ids_personal_information));
    Activity profile = AppDriver.follow(5_000);
    AppDriver.tap(profile.findViewById(R.id.user_details_info_view_phone_TextViewLabelWithEndIcon));
    Intent request = AppDriver.started(ConfirmPhoneNumberActivity.class.getName(), 5_000);
    // Robolectric only records the started intent, so the confirmation activity is built by hand
    // from that same intent.
    ConfirmPhoneNumberActivity confirm = AppDriver.launch(ConfirmPhoneNumberActivity.class, request);

    EditText number = confirm.findViewById(R.id.confirm_phone_number_ask_phone_number_EditText);
    // No number came in with the intent, so the number field must accept input.
    assertTrue("no number given: the field is open", number.isEnabled());
    number.setText("612345678");
    AppDriver.tap(confirm.findViewById(R.id.confirm_phone_number_ask_phone_validate_Button));
    // Typing the code has to wait until the backend has issued one for this account; until then
    // verificationCode returns null.
    assertTrue(AppDriver.waitUntil(() -> ValmerioBackend.verificationCode(ALEX) != null, 5_000));
    AppDriver.typeKeys(confirm, ValmerioBackend.verificationCode(ALEX));

    assertTrue(AppDriver.waitUntil(confirm::isFinishing, 5_000));
    // The national number is stored in international form: "612345678" becomes "+33612345678".
    assertEquals("+33612345678", ValmerioBackend.userInfo(ALEX).get("phone").getAsString());
    // The confirmation's result code and intent are handed back to the profile, which must then
    // show the new number in its phone field.
    shadowOf(profile).receiveResult(request, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
    assertEquals("+33612345678", ((EditTextLabel) profile.findViewById(R.id.user_details_info_view_phone_TextViewLabelWithEndIcon)).getText());
  }

  @Test
  public void u4ChangesThePassword() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_security));
    Activity security = AppDriver.follow(5_000);
    assertTrue(security instanceof SecurityActivity);
    AppDriver.tap(security.findViewById(R.id.security_activity_change_password_Layout));
    Activity change = AppDriver.follow(5_000);
    assertTrue(change instanceof ChangePasswordActivity);

    // The confirm button's enabled state follows the three password fields as they are typed.
    View confirm = change.findViewById(R.id.change_password_activity_confirm_Button);
    ((EditText) change.findViewById(R.id.et_old_password)).setText(ValmerioBackend.DEMO_PASSWORD);
    ((EditText) change.findViewById(R.id.et_new_password)).setText("nouveau99");
    ((EditText) change.findViewById(R.id.et_confirm_password)).setText("nouveau98");
    // With "nouveau99" and "nouveau98" the new password and its confirmation differ, so confirming
    // stays disabled.
    assertFalse("new passwords differ", confirm.isEnabled());
    ((EditText) change.findViewById(R.id.et_confirm_password)).setText("nouveau99");
    assertTrue(confirm.isEnabled());
    AppDriver.tap(confirm);

    // The change is asynchronous: the backend must hold the new password before the success dialog
    // is checked.
    assertTrue(AppDriver.waitUntil(() -> ValmerioBackend.passwordIs(CAMILLE, "nouveau99"), 5_000));
    assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000));
    // Only tapping the dialog's main button finishes the change screen.
    AppDriver.tapDialogMain();
    assertTrue(change.isFinishing());
  }

  @Test
  public void u5ChangesTheAppPin() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_security));
    Activity security = AppDriver.follow(5_000);
    AppDriver.tap(security.findViewById(R.id.security_activity_change_pin_Layout));
    Activity change = AppDriver.follow(5_000);
    assertTrue(change instanceof ChangePinActivity);
    // One error label serves both a wrong current PIN and a mismatched confirmation.
    TextView error = change.findViewById(R.id.change_pin_activity_error_TextView);

    // "9876" is not the current PIN, so the first step rejects it and shows the wrong-PIN message.
    AppDriver.typeKeys(change, "9876");
    assertTrue(error.isShown());
    assertEquals("Code PIN incorrect", error.getText().toString());
    // The sequence is the current PIN, then the new PIN "9876", then a confirmation "9875" that
    // does not match.
    AppDriver.typeKeys(change, AppDriver.PIN);
    AppDriver.typeKeys(change, "9876");
    AppDriver.typeKeys(change, "9875");
    assertEquals("Les codes PIN ne correspondent pas", error.getText().toString());
    // After the mismatch the stored PIN is still the old one.
    assertEquals(AppDriver.PIN, SessionStore.instance.getPinCode());
    // Entering "9876" twice works, so after a mismatch the flow asks for the new PIN again rather
    // than the current one.
    AppDriver.typeKeys(change, "9876");
    AppDriver.typeKeys(change, "9876");
    assertEquals("9876", SessionStore.instance.getPinCode());
    AppDriver.tapDialogMain();
    assertTrue(change.isFinishing());
  }

  @Test
  public void u6ShowsTheBankInfoWithItsCardAndMandateRows() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_banking_information));
    Activity bankInfo = AppDriver.follow(5_000);
    assertTrue(bankInfo instanceof BankInfoActivity);
    View main = bankInfo.findViewById(R.id.bank_info_activity_main_Layout);
    // The main layout only shows once the bank info has loaded, so the row texts are read after it
    // appears.
    assertTrue(AppDriver.waitUntil(main::isShown, 5_000));
    List<String> texts = AppDriver.visibleTexts(main);
    assertTrue(texts.toString(), texts.containsAll(List.of("Ajouter une carte", "Mon RIB et mandat de prélèvement")));

    AppDriver.tap(bankInfo.findViewById(R.id.bank_info_activity_edit_mandate_CardView));
    Intent rib = AppDriver.started(AddNewBankInfoRibActivity.class.getName(), 5_000);
    // The RIB screen receives the loaded bank info as a serializable extra, which lets it prefill
    // the current values.
    assertNotNull(rib.getSerializableExtra("BANK_INFO_EXTRA"));
  }

  @Test
  public void u7AddsABankCard() throws Exception {
    // home() only signs in; the bank info screen is then launched directly instead of through the
    // menu.
    AppDriver.home(CAMILLE);
    Activity bankInfo = AppDriver.launch(BankInfoActivity.class, null);
    View cardRow = bankInfo.findViewById(R.id.bank_info_activity_edit_card_CardView);
    // The card row becomes visible only after the bank info answer arrives, so tapping it earlier
    // would hit a hidden view.
    assertTrue(AppDriver.waitUntil(cardRow::isShown, 5_000));
    AppDriver.tap(cardRow);
    Activity add = AppDriver.follow(5_000);
    assertTrue(add instanceof AddNewBankInfoCardActivity);

    AddCreditCardView card = add.findViewById(R.id.add_new_bank_info_card_activity_AddCreditCardView);
    // Name, number, month, year and CVV are all filled before validating, and the CVV goes
    // straight into its EditText inside the card view.
    card.setName("Camille Martin");
    card.setCardNumbers("4111111111111111");
    card.setMonth("12");
    card.setYear("2031");
    ((EditText) add.findViewById(R.id.add_credit_card_view_cvv_EditText)).setText("123");
    AppDriver.tap(add.findViewById(R.id.add_new_bank_info_card_activity_validate_Button));

    assertTrue(AppDriver.waitUntil(add::isFinishing, 5_000));
    // Success is shown by the backend now holding a cardToken for the user, not by any number kept
    // on the device.
    assertTrue(ValmerioBackend.userInfo(CAMILLE).has("cardToken"));
  }

  @Test
  public void u8AddsARibWithItsDocument() throws Exception {
    // The same permissions as the profile picture are granted, because the RIB document is also
    // taken through a chooser.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    AppDriver.home(CAMILLE);
    Activity bankInfo = AppDriver.launch(BankInfoActivity.class, null);
    View mandate = bankInfo.findViewById(R.id.bank_info_activity_edit_mandate_CardView);
    assertTrue(AppDriver.waitUntil(mandate::isShown, 5_000));
    AppDriver.tap(mandate);
    Activity rib = AppDriver.follow(5_000);
    assertTrue(rib instanceof AddNewBankInfoRibActivity);

    ((EditTextLabel) rib.findViewById(R.id.add_new_bank_info_rib_activity_iban_EditText)).setText("FR7630006000011234567890189");
    ((EditTextLabel) rib.findViewById(R.id.add_new_bank_info_rib_activity_bic_EditText)).setText("AGRIFRPP");
    // Tapping the add-document label starts a chooser, which is answered with a 60x40 bitmap as
    // the scanned document.
    AppDriver.tap(rib.findViewById(R.id.add_new_bank_info_rib_activity_add_document_TextView));
    Intent chooser = AppDriver.started(Intent.ACTION_CHOOSER, 5_000);
    Bitmap document = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    shadowOf(rib).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("data", document));
    AppDriver.tap(rib.findViewById(R.id.add_new_bank_info_rib_activity_validate_Button));

    assertTrue(AppDriver.waitUntil(rib::isFinishing, 5_000));
    // RESULT_OK tells the bank info screen to reload.
    assertEquals(Activity.RESULT_OK, shadowOf(rib).getResultCode());
    assertEquals("FR7630006000011234567890189", ValmerioBackend.bankInfo(CAMILLE).get("iban").getAsString());
    // The backend stores the IBAN and marks the mandate complete once the document has been sent
    // with it.
    assertTrue(ValmerioBackend.bankInfo(CAMILLE).get("mandateStatusComplete").getAsBoolean());
  }

  @Test
  public void u9ShowsTheValmerioRib() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_my_valmerio_rib));
    Activity rib = AppDriver.follow(5_000);
    assertTrue(rib instanceof ShowRibActivity);
    PDFView pdf = rib.findViewById(R.id.show_pdf_PDFView);
    // The RIB PDF loads asynchronously; a page count above zero means it was fetched and rendered,
    // with a 10-second limit.
    assertTrue(AppDriver.waitUntil(() -> pdf.getPageCount() > 0, 10_000));
    // The activity keeps the server's RIB answer in ribResponse.
    assertNotNull(((ShowRibActivity) rib).ribResponse);
  }

  @Test
  public void u10SimulatesTheFinancing() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_auto_financing));
    Activity simulation = AppDriver.follow(5_000);
    assertTrue(simulation instanceof AutoFinancingSimulationActivity);
    // The simulation moves through presentation, then form, then resume inside one activity; the
    // start button shows the form.
    AppDriver.tap(simulation.findViewById(R.id.auto_financing_simulation_presentation_start_Button));
    View form = simulation.findViewById(R.id.auto_financing_simulation_FormView);
    assertTrue(form.isShown());

    ((EditTextLabel) simulation.findViewById(R.id.auto_financing_simulation_form_professional_income_EditTextLabel)).setText("1500");
    ((EditTextLabel) simulation.findViewById(R.id.auto_financing_simulation_form_family_allocations_EditTextLabel)).setText("500");
    ((EditTextLabel) simulation.findViewById(R.id.auto_financing_simulation_form_family_rent_EditTextLabel)).setText("500");
    // Income 1500, allocations 500 and rent 500 are entered, and the resume must list "1500€" and
    // "25%" among its texts.
    AppDriver.tap(simulation.findViewById(R.id.auto_financing_simulation_form_calculate_Button));
    View resume = simulation.findViewById(R.id.auto_financing_simulation_ResumeView);
    assertTrue(resume.isShown());
    assertTrue(AppDriver.visibleTexts(resume).toString(), AppDriver.visibleTexts(resume).containsAll(List.of("1500€", "25%")));
  }

  @Test
  public void u11OpensAboutFaqPrivacyAndTerms() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_about));
    Activity about = AppDriver.follow(5_000);
    assertTrue(about instanceof AboutActivity);
    // The about text is shown with the version line appended after a newline.
    assertTrue(AppDriver.visibleTexts(about.getWindow().getDecorView()).contains(
        about.getString(R.string.about_text) + "\nVersion 2.0.35-release (150)"));

    // The menu activity stays usable after About is opened, so the FAQ, privacy and terms rows are
    // tapped on it directly.
    AppDriver.tap(row(menu, R.id.user_menu_ids_faq));
    // FAQ and privacy both open the web view screen, with the page passed as the urlExtra string.
    assertEquals("https://www.valmerio.example/faq", AppDriver.started(WebViewActivity.class.getName(), 5_000).getStringExtra("urlExtra"));
    AppDriver.tap(row(menu, R.id.user_menu_ids_privacy_policy));
    assertEquals(about.getString(R.string.valmerio_privacy_policy_url),
        AppDriver.started(WebViewActivity.class.getName(), 5_000).getStringExtra("urlExtra"));
    AppDriver.tap(row(menu, R.id.user_menu_ids_general_conditions));
    // The terms open the PDF screen, launched by hand from the recorded intent so its PDF view can
    // be checked.
    Activity terms = AppDriver.launch(ShowPdfActivity.class, AppDriver.started(ShowPdfActivity.class.getName(), 5_000));
    PDFView pdf = terms.findViewById(R.id.show_pdf_PDFView);
    assertTrue(AppDriver.waitUntil(() -> pdf.getPageCount() > 0, 5_000));
  }

  @Test
  public void u12AsksForTheAccountDeletionByEmail() throws Exception {
    // A fresh account is added here because the two seeded accounts are refused deletion.
    ValmerioBackend.addAccount("zoe@valmerio.example", "zoe12345", "Zoé", "Petit", 0);
    Activity menu = AppDriver.userMenu(AppDriver.home("zoe@valmerio.example"));
    AppDriver.tap(row(menu, R.id.user_menu_ids_delete_my_account));
    // The email intent is read from the EXTRA_INTENT of the intent AppDriver.started returns.
    Intent email = AppDriver.started(Intent.ACTION_SENDTO, 5_000).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("mailto:resiliation@valmerio.fr", email.getDataString());
    // The subject names the account by the backend's user id, so support can find it.
    assertEquals("Demande de suppression du compte " + ValmerioBackend.userId("zoe@valmerio.example"),
        email.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void u13SupportInviteAndTheKycRow() throws Exception {
    // With KYC missing_information the supporting-documents row leads to the liveness web view.
    ValmerioBackend.setKycStatus(ALEX, "missing_information");
    Activity menu = AppDriver.userMenu(AppDriver.home(ALEX));
    AppDriver.tap(row(menu, R.id.user_menu_ids_support));
    Intent email = AppDriver.started(Intent.ACTION_SENDTO, 5_000).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("mailto:support@valmerio.example", email.getDataString());
    // The invite shares the store link string as plain text.
    AppDriver.tap(row(menu, R.id.user_menu_ids_invite_fiends));
    Intent invite = AppDriver.started(Intent.ACTION_SEND, 5_000).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.google_play_valmerio_link), invite.getStringExtra(Intent.EXTRA_TEXT));

    AppDriver.tap(row(menu, R.id.user_menu_ids_supporting_documents));
    assertNotNull(AppDriver.started(KycLivenessWebviewActivity.class.getName(), 5_000));
  }

  // == Rules ==

  @Test
  public void aValidatedOrPendingProfileLocksItsIdentityFields() throws Exception {
    AppDriver.home(CAMILLE);
    // The user info is fetched once, blocking, through the app's API service and reused for every
    // profile rebuild; only the status is fetched again each time.
    GetUserInfoResponse info = ValmerioApplication.apiService.getUserInfo().toBlocking().first();
    // The seeded account's status here locks the identity fields, as the loop below checks.
    Activity validated = profile(info);
    int[] locked = {R.id.user_details_info_view_last_name_EditTextLabel, R.id.user_details_info_view_first_name_EditTextLabel,
        R.id.user_details_info_view_birthday_EditText, R.id.user_details_info_view_gender_woman_textview,
        R.id.user_details_info_view_address_TextViewLabelWithEndIcon};
    // Job, email and phone stay enabled, but the phone row answers a tap with an alert instead of
    // editing.
    int[] open = {R.id.user_details_info_view_jobs_Spinner, R.id.user_details_info_view_email_TextViewLabelWithEndIcon,
        R.id.user_details_info_view_phone_TextViewLabelWithEndIcon};
    for (int id : locked) {
      assertFalse(validated.getResources().getResourceEntryName(id), validated.findViewById(id).isEnabled());
    }
    for (int id : open) {
      assertTrue(validated.getResources().getResourceEntryName(id), validated.findViewById(id).isEnabled());
    }
    AppDriver.tap(validated.findViewById(R.id.user_details_info_view_phone_TextViewLabelWithEndIcon));
    // The alert titled "Champ non modifiable" is what a tap on the phone row gets while the status
    // is validated.
    assertEquals("Champ non modifiable", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    // The pending_valmerio_validation status locks the identity fields just as the validated
    // status does.
    ValmerioBackend.setKycStatus(CAMILLE, "pending_valmerio_validation");
    assertFalse(profile(info).findViewById(R.id.user_details_info_view_last_name_EditTextLabel).isEnabled());
    // The declined status reopens every locked field so the user can correct them.
    ValmerioBackend.setKycStatus(CAMILLE, "declined");
    Activity declined = profile(info);
    for (int id : locked) {
      assertTrue(declined.getResources().getResourceEntryName(id), declined.findViewById(id).isEnabled());
    }
  }

  @Test
  public void deletionIsRefusedWithABalanceLeftOrLoansRunning() throws Exception {
    Activity menu = AppDriver.userMenu(AppDriver.home(CAMILLE));
    AppDriver.tap(row(menu, R.id.user_menu_ids_delete_my_account));
    // The demo account gets a dialog asking to transfer the balance first.
    assertTrue(AppDriver.waitUntil(() -> dialogText().contains("Transférez d'abord le solde"), 5_000));
    // Waiting only 300 ms for the email intent is enough, because the refusal is decided before
    // any email would be started.
    assertNull(AppDriver.started(Intent.ACTION_SENDTO, 300));

    menu = AppDriver.userMenu(AppDriver.home(ALEX));
    AppDriver.tap(row(menu, R.id.user_menu_ids_delete_my_account));
    // The friend account is refused because of running loans, with the same check that no email
    // starts.
    assertTrue(AppDriver.waitUntil(() -> dialogText().contains("prêts ou emprunts en cours"), 5_000));
    assertNull(AppDriver.started(Intent.ACTION_SENDTO, 300));
  }

  // == Helpers ==

  /** The user menu's row with the item id (each row carries its item as tag). */
  private static View row(Activity menu, int itemId) {
    // The rows are matched through their UserMenuItem tag rather than view ids, because each row
    // carries its item as that tag.
    List<View> rows = new java.util.ArrayList<>();
    collectRows(menu.getWindow().getDecorView(), itemId, rows);
    // Exactly one row must match; a missing or repeated item fails and the message names the
    // item's resource entry.
    assertEquals("rows for " + menu.getResources().getResourceEntryName(itemId), 1, rows.size());
    return rows.get(0);
  }

  /**
   * Depth-first walk over the whole view tree that adds each view whose tag is a UserMenuItem with
   * the requested itemId.
   */
  private static void collectRows(View view, int itemId, List<View> rows) {
    if (view.getTag() instanceof UserMenuItemsView.UserMenuItem && ((UserMenuItemsView.UserMenuItem) view.getTag()).itemId == itemId) {
      rows.add(view);
    }
    // Only view groups have children to visit; leaf views end the recursion.
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        collectRows(((android.view.ViewGroup) view).getChildAt(i), itemId, rows);
      }
    }
  }

  /** The profile screen as the menu opens it, with the user's info and the status the server answers now. */
  private static Activity profile(GetUserInfoResponse info) {
    // The status is requested at call time, so a setKycStatus call made just before is reflected
    // in the screen that is built.
    GetUserStatusResponse status = ValmerioApplication.apiService.getUserStatus().toBlocking().first();
    return AppDriver.launch(EditUserProfileActivity.class,
        new Intent().putExtra("userInfoExtra", info).putExtra("userStatusExtra", status));
  }

  /**
   * Returns the texts of the dialog that is showing, or "" when there is none, so a contains check
   * stays false and waitUntil keeps polling.
   */
  private static String dialogText() {
    if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
      return "";
    }
    return AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
  }
}
