/*
 * Drives home, wallet and transfer journeys in Robolectric: tab switching, wallet operations and
 * monthly statements, the info popup, and transfers to a beneficiary or a phone contact, together
 * with their refusals. Every test starts with a reset backend and a process holding no session,
 * and ends with a fresh process. Setup the screens would otherwise need goes straight through
 * ValmerioApplication.apiService under an issued token. friendIban switches the session to the
 * friend account, so callers fetch the IBAN before taking the demo account's session. Helpers
 * reach the transfer tab and find list rows by name, and PhoneContacts serves a two-person address
 * book.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.ValmerioBackend;
import beneficiary.Beneficiary;
import com.dornero.valmerio.api.valmerio.models.profile.CheckVerificationCodeResquest;
import com.dornero.valmerio.api.valmerio.models.profile.GetVerificationCodeRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.AddRecipientRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.CompleteTransferV2Request;
import com.dornero.valmerio.api.valmerio.models.transfers.SmsTransferV2Request;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.home.advantages.AdvantagesHomeView;
import com.dornero.valmerio.home.mycard.MyCardHomeView;
import com.dornero.valmerio.home.recharge_cash.RechargeCashView;
import com.dornero.valmerio.home.recharge_cb.RechargeCBView;
import com.dornero.valmerio.home.transfer.TransferHomeView;
import com.dornero.valmerio.home.wallet.OperationDetailsActivity;
import com.dornero.valmerio.home.wallet.WalletHomeView;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.transfers.AddRecipientActivity;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmSmsCodeActivity;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, wallet and transfer jobs H1-H5 and T1-T4 from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTransferJobsTest {

  /**
   * Demo account, whose wallet starts at 250 after reset; the friend account starts at 100, as the
   * transfer totals show.
   */
  private static final String DEMO = ValmerioBackend.DEMO_EMAIL;

  @Before
  public void backend() throws Exception {
    AppDriver.startBackend();
    ValmerioBackend.reset();
    // With no session in the process, any session comes from AppDriver.home or an explicitly
    // issued token.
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

  /**
   * h1: home opens on the wallet. Bottom-bar items 0 to 4 show MyCardHomeView, RechargeCBView,
   * WalletHomeView, RechargeCashView and AdvantagesHomeView. The wallet's euro button reopens home
   * on the transfer tab, showing 250.00 € available.
   */
  @Test
  public void h1BottomBarShowsEachTabAndTheEuroButtonOpensTheTransferTab() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    assertTrue(home.currentView instanceof WalletHomeView);
    Class<?>[] tabs = {MyCardHomeView.class, RechargeCBView.class, WalletHomeView.class,
        RechargeCashView.class, AdvantagesHomeView.class};
    // The bar index matches the array order, so each tap must make that class the current view and
    // show it.
    for (int i = 0; i < tabs.length; i++) {
      AppDriver.tap(bottomBarItem(home, i));
      assertTrue(tabs[i].isInstance(home.currentView));
      assertTrue(home.currentView.isShown());
    }

    HomeActivity transfer = transferTab(home);
    assertTrue(transfer.currentView instanceof TransferHomeView);
    List<String> texts = AppDriver.visibleTexts(transfer.currentView);
    assertTrue(texts.contains("Virement"));
    assertTrue(texts.contains("Disponible : 250.00 €"));
  }

  /**
   * Reopening home after the backend stops still lays out the wallet content within 10 s, and it
   * shows the generic network error toast.
   */
  @Test
  public void homeOpenedWithoutNetworkShowsTheWalletAndTheNetworkError() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.startedSince();
    // Stopped only once the first home is up, so only the second opening meets the failure.
    ValmerioBackend.stop();
    HomeActivity.startHomeScreen(home);
    HomeActivity again = (HomeActivity) AppDriver.follow(2_000);
    assertTrue(AppDriver.waitUntil(() -> again.currentView instanceof WalletHomeView
        && again.findViewById(R.id.home_activity_wallet_view_content_Layout).isShown(), 10_000));
    assertEquals(again.getString(R.string.common_generic_network_error), ShadowToast.getTextOfLatestToast());
  }

  /**
   * h2: a 20 SMS transfer to a phone with no account stays pending. The wallet shows 230.00€ (250
   * − 20). The "En cours" label and that transfer come before the 250 top-up marked
   * "Rechargement".
   */
  @Test
  public void h2WalletShowsTheBalanceAndTheOperationsPendingFirst() throws Exception {
    // An SMS transfer to a phone with no account waits: it is "En cours".
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    Beneficiary stranger = new Beneficiary();
    stranger.name = "Zoé Petit";
    stranger.phone = "+33611223344";
    // Sent under the demo session before home opens, so the wallet's first load already holds it.
    ValmerioApplication.apiService.smsTransferV2(new SmsTransferV2Request("20", stranger, "uid"))
        .toBlocking().first();

    HomeActivity home = AppDriver.home(DEMO);
    View wallet = home.currentView;
    // The top-up is the oldest row, so waiting for it means the list has loaded.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(wallet).contains("Rechargement"), 5_000));
    List<String> texts = AppDriver.visibleTexts(wallet);
    assertEquals("230.00€", ((TextView) home.findViewById(R.id.home_activity_wallet_amount_number_TextView)).getText().toString());
    // Positions in the visible texts follow screen order: pending label, then the pending
    // transfer, then the top-up.
    assertTrue(texts.indexOf("En cours") < texts.indexOf("Zoé Petit"));
    assertTrue(texts.indexOf("Zoé Petit") < texts.indexOf("Rechargement"));
    assertTrue(texts.contains("- 20.00 €"));
    assertTrue(texts.contains("+ 250.00 €"));
  }

  /**
   * h3: the "Nouveauté" popup shows on opening. Closing it hides it at once, and the API then
   * reports it as not to be displayed.
   */
  @Test
  public void h3InfoPopupShowsOnceUntilClosed() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    View popup = home.findViewById(R.id.information_popup);
    assertTrue(AppDriver.waitUntil(popup::isShown, 3_000));
    assertTrue(AppDriver.visibleTexts(popup).contains("Nouveauté"));

    AppDriver.tap(home.findViewById(R.id.close_info_popup));
    assertFalse(popup.isShown());
    assertTrue(AppDriver.waitUntil(
        () -> !ValmerioApplication.apiService.getInfoPopupData().toBlocking().first().isDisplay(), 3_000));
  }

  /**
   * h4: an account opened three months ago lists three statements, newest first, titled with the
   * month name in the default locale and the year. Tapping the first opens its PDF, whose text
   * names that month.
   */
  @Test
  public void h4MonthlyStatementsListTheMonthsSinceOpeningAndOpenTheirPdf() throws Exception {
    ValmerioBackend.setCreatedAt(DEMO, LocalDateTime.now().minusMonths(3));
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_view_statements_TabHeaderView));
    // With creation three months back, the listed months are the three before the current one, and
    // the first is last month.
    YearMonth last = YearMonth.now().minusMonths(1);
    String lastTitle = last.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + last.getYear();
    // The statements list is page 1 of the wallet's pager, read from its pages array.
    View statements = ((WalletHomeView) home.currentView).pagerAdapter.pages[1];
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(statements).contains(lastTitle), 3_000));
    List<String> months = AppDriver.visibleTexts(statements);
    assertEquals(3, months.size());
    assertEquals(lastTitle, months.get(0));

    AppDriver.startedSince();
    // The grandparent of a row's title is the list, so its first child is the newest statement's
    // row.
    RecyclerView list = (RecyclerView) ((ViewGroup) statements).findViewById(R.id.tv_title).getParent().getParent();
    AppDriver.tap(list.getChildAt(0));
    ShowPdfActivity pdf = (ShowPdfActivity) AppDriver.follow(2_000);
    assertEquals(lastTitle, pdf.title);
    assertTrue(AppDriver.waitUntil(() -> pdf.mPDFView.getPageCount() > 0, 5_000));
    // ISO-8859-1 maps each byte to one char, so the raw PDF can be searched as text; YearMonth
    // prints as yyyy-MM.
    assertTrue(new String(Files.readAllBytes(pdf.pdfFile.toPath()), StandardCharsets.ISO_8859_1)
        .contains("mensuel " + last));
  }

  /**
   * h5: a 30 transfer to the friend's IBAN, placed through the API, shows in the wallet under the
   * beneficiary's name. Its details read "Virement émis" and "- 30.00 €", and the PDF button opens
   * a notice titled "Avis de virement".
   */
  @Test
  public void h5OperationDetailsOfASentTransferOpenItsPdfNotice() throws Exception {
    // Fetched under the friend's session, so the demo session is taken only afterwards.
    String iban = friendIban();
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    String id = addBeneficiary(DEMO, "Alex Bernard", iban);
    ValmerioApplication.apiService.completeTransferV2(new CompleteTransferV2Request("30", id, "uid"))
        .toBlocking().first();

    HomeActivity home = AppDriver.home(DEMO);
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(home.currentView).contains("Alex Bernard"), 5_000));
    AppDriver.startedSince();
    AppDriver.tap(rowNamed(home.currentView, "Alex Bernard"));
    Activity details = AppDriver.follow(2_000);
    assertTrue(details instanceof OperationDetailsActivity);
    List<String> texts = AppDriver.visibleTexts(details.getWindow().getDecorView());
    assertTrue(texts.contains("Virement émis"));
    assertTrue(texts.contains("- 30.00 €"));

    AppDriver.tap(details.findViewById(R.id.btn_show_pdf));
    ShowPdfActivity pdf = (ShowPdfActivity) AppDriver.follow(2_000);
    assertTrue(AppDriver.waitUntil(() -> pdf.mPDFView.getPageCount() > 0, 5_000));
    assertEquals("Avis de virement", pdf.title);
  }

  /**
   * t1: the transfer scenes are 101 amount, 103 recipient, 104 recap and 105 confirmation. An
   * empty amount stays on 101, and 30 moves to 103. Choosing the beneficiary shows a recap from
   * 250,00€ to 220,00€. The swipe and app PIN send it, leaving 220 for the demo account and 130
   * (100 + 30) for the friend.
   */
  @Test
  public void t1TransferToABeneficiaryAfterThePinMovesBothBalances() throws Exception {
    String iban = friendIban();
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    addBeneficiary(DEMO, "Alex Bernard", iban);
    HomeActivity home = transferTab(AppDriver.home(DEMO));
    TextView amount = home.findViewById(R.id.select_amount_view).findViewById(R.id.tv_amount);
    TextView currency = home.findViewById(R.id.tv_currency);
    View confirm = home.findViewById(R.id.select_amount_view).findViewById(R.id.btn_confirm)
        .findViewById(R.id.cl_container);
    TransferHomeView transfer = (TransferHomeView) home.currentView;

    // Nothing typed: no amount, the "0€" placeholder, and confirming goes nowhere.
    assertEquals("", amount.getText().toString());
    assertEquals("0€", currency.getText().toString());
    AppDriver.tap(confirm);
    assertEquals(101, transfer.currentScene);

    // Typing 30 replaces the "0€" placeholder: the amount holds 30 and the currency label only €.
    AppDriver.typeKeys(home, "30");
    assertEquals("30", amount.getText().toString());
    assertEquals("€", currency.getText().toString());
    AppDriver.tap(confirm);
    assertEquals(103, transfer.currentScene);

    AppDriver.tap(home.findViewById(R.id.tab_beneficiary));
    assertTrue(AppDriver.waitUntil(() -> rowNamed(home.findViewById(R.id.rv_beneficiary), "Alex Bernard") != null, 5_000));
    AppDriver.tap(rowNamed(home.findViewById(R.id.rv_beneficiary), "Alex Bernard"));
    assertEquals(104, transfer.currentScene);
    View recap = home.findViewById(R.id.recap_view);
    assertEquals("250,00€", ((TextView) recap.findViewById(R.id.tv_amount_before)).getText().toString());
    assertEquals("220,00€", ((TextView) recap.findViewById(R.id.tv_amount_after)).getText().toString());

    LoginPinActivity pin = swipeAndTypePin(home);
    // Home moves on to 105 only once it receives the PIN screen's result, which returnResult
    // delivers.
    AppDriver.returnResult(pin, home);
    assertTrue(AppDriver.waitUntil(() -> transfer.currentScene == 105, 5_000));
    // The amount is printed as a double (30.0), unlike the recap's 250,00 format.
    assertEquals("Votre virement de 30.0 € à Alex Bernard a bien été envoyé.",
        ((TextView) home.findViewById(R.id.confirmation_view).findViewById(R.id.tv_message)).getText().toString());
    assertEquals(220.0, ValmerioBackend.balance(DEMO), 0.001);
    assertEquals(130.0, ValmerioBackend.balance(ValmerioBackend.FRIEND_EMAIL), 0.001);
  }

  /**
   * t2: with PhoneContacts registered, an amount of 20 leads to the contact sync scene, and the
   * sync button asks for READ_CONTACTS with request code 112. Once granted, the contact who has an
   * account can be chosen, which moves to the recap. After the swipe and PIN, 230 and 120 remain.
   */
  @Test
  public void t2TransferToAPhoneContactAfterAllowingTheContacts() throws Exception {
    Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    HomeActivity home = transferTab(AppDriver.home(DEMO));
    TransferHomeView transfer = (TransferHomeView) home.currentView;
    AppDriver.typeKeys(home, "20");
    AppDriver.tap(home.findViewById(R.id.select_amount_view).findViewById(R.id.btn_confirm)
        .findViewById(R.id.cl_container));
    assertTrue(home.findViewById(R.id.scene_sync_contacts).isShown());

    AppDriver.tap(home.findViewById(R.id.btn_sync_contacts));
    assertEquals(112, shadowOf(home).getLastRequestedPermission().requestCode);
    // The person allows the contacts; Android hands the answer to the screen.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    // The grant is set on the shadow application, then the answer is passed to the activity by the
    // test itself.
    home.onRequestPermissionsResult(112, new String[] {Manifest.permission.READ_CONTACTS},
        new int[] {PackageManager.PERMISSION_GRANTED});
    View contacts = home.findViewById(R.id.rv_contacts);
    assertTrue(AppDriver.waitUntil(() -> rowNamed(contacts, "Alex Bernard") != null, 5_000));
    AppDriver.tap(rowNamed(contacts, "Alex Bernard"));
    assertEquals(104, transfer.currentScene);

    LoginPinActivity pin = swipeAndTypePin(home);
    AppDriver.returnResult(pin, home);
    assertTrue(AppDriver.waitUntil(() -> transfer.currentScene == 105, 5_000));
    assertEquals("Vos 20.0 € ont bien été versés sur le compte de Alex Bernard.",
        ((TextView) home.findViewById(R.id.confirmation_view).findViewById(R.id.tv_message)).getText().toString());
    assertEquals(230.0, ValmerioBackend.balance(DEMO), 0.001);
    assertEquals(120.0, ValmerioBackend.balance(ValmerioBackend.FRIEND_EMAIL), 0.001);
  }

  /**
   * After a denial, tapping sync again leaves the sync scene shown and the contacts list hidden.
   */
  @Test
  public void contactsRefusedForGoodLeaveTheSyncSceneAndThePhoneBookUnread() throws Exception {
    Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    HomeActivity home = transferTab(AppDriver.home(DEMO));
    AppDriver.typeKeys(home, "20");
    AppDriver.tap(home.findViewById(R.id.select_amount_view).findViewById(R.id.btn_confirm)
        .findViewById(R.id.cl_container));
    AppDriver.tap(home.findViewById(R.id.btn_sync_contacts));
    // The person refuses the contacts and asks not to be asked again.
    home.onRequestPermissionsResult(112, new String[] {Manifest.permission.READ_CONTACTS},
        new int[] {PackageManager.PERMISSION_DENIED});

    // Nothing was granted, so this second tap finds the permission still missing.
    AppDriver.tap(home.findViewById(R.id.btn_sync_contacts));
    assertTrue(home.findViewById(R.id.scene_sync_contacts).isShown());
    assertFalse(home.findViewById(R.id.rv_contacts).isShown());
  }

  /**
   * 300 is more than the 250 balance: the insufficient-balance dialog shows, the scene stays 101
   * and the backend balance is unchanged.
   */
  @Test
  public void overBalanceAmountIsRefusedOnTheAmountScreen() throws Exception {
    HomeActivity home = transferTab(AppDriver.home(DEMO));
    TransferHomeView transfer = (TransferHomeView) home.currentView;
    AppDriver.typeKeys(home, "300");
    AppDriver.tap(home.findViewById(R.id.select_amount_view).findViewById(R.id.btn_confirm)
        .findViewById(R.id.cl_container));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(AppDriver.visibleTexts(dialog.getWindow().getDecorView())
        .contains("Votre solde est insuffisant pour ce virement."));
    assertEquals(101, transfer.currentScene);
    assertEquals(250.0, ValmerioBackend.balance(DEMO), 0.001);
  }

  /**
   * t3: the beneficiaries tab's add button opens the form, whose validate button opens the SMS
   * code screen. The code the backend issued is typed there. Each finished screen's result is
   * handed down, SMS screen to form and form to home, after which the row shows and the API lists
   * one beneficiary.
   */
  @Test
  public void t3AddABeneficiaryConfirmedBySmsCode() throws Exception {
    String iban = friendIban();
    HomeActivity home = beneficiaryTab(AppDriver.home(DEMO));
    AppDriver.startedSince();
    AppDriver.tap(home.findViewById(R.id.btn_add_beneficiary));
    Activity form = AppDriver.follow(2_000);
    assertTrue(form instanceof AddRecipientActivity);
    ((EditTextLabel) form.findViewById(R.id.add_recipient_activity_name_EditTextLabel)).setText("Alex Bernard");
    ((EditTextLabel) form.findViewById(R.id.add_recipient_activity_iban_EditTextLabel)).setText(iban);
    ((EditTextLabel) form.findViewById(R.id.add_recipient_activity_bic_EditTextLabel)).setText("VALMFRPPXXX");
    AppDriver.tap(form.findViewById(R.id.add_recipient_activity_validate_Button));
    ConfirmSmsCodeActivity sms = (ConfirmSmsCodeActivity) AppDriver.follow(2_000);
    // The code exists only after the SMS screen's request reaches the backend, so it is polled.
    assertTrue(AppDriver.waitUntil(() -> ValmerioBackend.verificationCode(DEMO) != null, 5_000));
    AppDriver.typeKeys(sms, ValmerioBackend.verificationCode(DEMO));
    assertTrue(AppDriver.waitUntil(sms::isFinishing, 5_000));
    AppDriver.returnResult(sms, form);
    assertTrue(AppDriver.waitUntil(form::isFinishing, 5_000));
    AppDriver.returnResult(form, home);

    assertTrue(AppDriver.waitUntil(() -> rowNamed(home.findViewById(R.id.rv_beneficiary), "Alex Bernard") != null, 5_000));
    assertEquals(1, ValmerioApplication.apiService.getRecipientList().toBlocking().first().getBeneficiaries().size());
  }

  /**
   * An IBAN the form rejects and an empty BIC show both errors and stop before any SMS: no
   * activity starts and no code is issued.
   */
  @Test
  public void beneficiaryFormRefusesAnInvalidIbanAndEmptyFields() throws Exception {
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    AddRecipientActivity form = AppDriver.launch(AddRecipientActivity.class, null);
    EditTextLabel iban = form.findViewById(R.id.add_recipient_activity_iban_EditTextLabel);
    ((EditTextLabel) form.findViewById(R.id.add_recipient_activity_name_EditTextLabel)).setText("Alex Bernard");
    iban.setText("FR7630001000010000000000099");
    AppDriver.tap(form.findViewById(R.id.add_recipient_activity_validate_Button));
    List<String> texts = AppDriver.visibleTexts(form.getWindow().getDecorView());
    assertTrue(texts.contains("IBAN invalide"));
    assertTrue(texts.contains("Ce champ est obligatoire"));
    assertNull(AppDriver.nextStarted());
    assertNull(ValmerioBackend.verificationCode(DEMO));
  }

  /**
   * t4: long-pressing a beneficiary row opens the delete confirmation, and its main button removes
   * the row and empties the API's list.
   */
  @Test
  public void t4DeleteABeneficiaryByALongPress() throws Exception {
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    addBeneficiary(DEMO, "Zoé Petit", "FR7630006000011234567890189");
    HomeActivity home = beneficiaryTab(AppDriver.home(DEMO));
    assertTrue(AppDriver.waitUntil(() -> rowNamed(home.findViewById(R.id.rv_beneficiary), "Zoé Petit") != null, 5_000));

    // performLongClick returns true only when a long-click listener handled the press.
    assertTrue(rowNamed(home.findViewById(R.id.rv_beneficiary), "Zoé Petit").performLongClick());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(AppDriver.visibleTexts(dialog.getWindow().getDecorView()).contains("Voulez-vous supprimer ce bénéficiaire ?"));
    AppDriver.tap(dialog.findViewById(R.id.btn_main));
    assertTrue(AppDriver.waitUntil(() -> rowNamed(home.findViewById(R.id.rv_beneficiary), "Zoé Petit") == null, 5_000));
    assertEquals(0, ValmerioApplication.apiService.getRecipientList().toBlocking().first().getBeneficiaries().size());
  }

  // == Helpers of these tests ==

  private static View bottomBarItem(HomeActivity home, int index) {
    // The bar's first child holds the items in tab order.
    ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_activity_bottom_bar)).getChildAt(0);
    return bar.getChildAt(index);
  }

  /** The wallet's euro button: home restarted on the transfer tab, at the amount screen. */
  private static HomeActivity transferTab(HomeActivity home) throws InterruptedException {
    AppDriver.startedSince();
    // The euro button starts a new HomeActivity; waiting for the amount view shows it opened on
    // the transfer tab.
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_euro_FloatingActionButton));
    HomeActivity transfer = (HomeActivity) AppDriver.follow(2_000);
    assertTrue(AppDriver.waitUntil(() -> transfer.findViewById(R.id.select_amount_view).isShown(), 5_000));
    return transfer;
  }

  /** The transfer tab, an amount of 10, then its beneficiaries tab. */
  private static HomeActivity beneficiaryTab(HomeActivity home) throws InterruptedException {
    HomeActivity transfer = transferTab(home);
    // 10 is typed because an empty amount stays on scene 101, and the beneficiaries tab is past
    // it.
    AppDriver.typeKeys(transfer, "10");
    AppDriver.tap(transfer.findViewById(R.id.select_amount_view).findViewById(R.id.btn_confirm)
        .findViewById(R.id.cl_container));
    AppDriver.tap(transfer.findViewById(R.id.tab_beneficiary));
    return transfer;
  }

  /** The clickable area of the shown row whose name is the given one, or null. */
  private static View rowNamed(View list, String name) {
    // Depth-first over the children, so the list or any view holding it can be passed; a view that
    // is not a group returns null.
    if (list instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) list;
      for (int i = 0; i < group.getChildCount(); i++) {
        View row = group.getChildAt(i);
        TextView rowName = row.findViewById(R.id.tv_name);
        // A row matches only while shown and when its tv_name has the same characters as name;
        // contentEquals accepts the TextView's CharSequence as it is.
        if (rowName != null && name.contentEquals(rowName.getText()) && row.isShown()) {
          View area = row.findViewById(R.id.clickable_area);
          return area != null ? area : row;
        }
        View inner = rowNamed(row, name);
        if (inner != null) {
          return inner;
        }
      }
    }
    return null;
  }

  /** Swipes the recap's button to its end, then types the app PIN on the PIN screen it opens. */
  private static LoginPinActivity swipeAndTypePin(HomeActivity home) throws InterruptedException {
    View swipe = home.findViewById(R.id.swipe_button);
    AppDriver.startedSince();
    // Drags from 5 px in to 1 px short of the right edge, along the middle line.
    AppDriver.drag(swipe, 5, swipe.getHeight() / 2f, swipe.getWidth() - 1, swipe.getHeight() / 2f);
    LoginPinActivity pin = (LoginPinActivity) AppDriver.follow(2_000);
    // This extra marks the PIN screen as opened to verify a transfer.
    assertTrue(pin.getIntent().getBooleanExtra("startForPinVerificationExtraForTransfer", false));
    AppDriver.typeKeys(pin, AppDriver.PIN);
    assertTrue(pin.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
    // The authuid extra rides in the result that returnResult later hands to home.
    assertNotNull(shadowOf(pin).getResultIntent().getStringExtra("authuid"));
    return pin;
  }

  /** Alex's IBAN, as the RIB screen shows it to him. */
  private static String friendIban() {
    // Leaves the process with the friend's session; callers take another session afterwards.
    AppDriver.newProcess(ValmerioBackend.issueToken(ValmerioBackend.FRIEND_EMAIL));
    return ValmerioApplication.apiService.getRibValmerio().toBlocking().first().getIban();
  }

  /**
   * A beneficiary added through the app's API as the beneficiary form adds it (the SMS code, then
   * the form), for the account whose session the process holds. Returns its id.
   */
  private static String addBeneficiary(String email, String name, String iban) {
    // Requests a code, trades the backend's code for a verification key, then adds the recipient
    // with that key.
    ValmerioApplication.apiService.getVerificationCode(new GetVerificationCodeRequest()).toBlocking().first();
    String key = ValmerioApplication.apiService
        .checkVerificationCode(new CheckVerificationCodeResquest(ValmerioBackend.verificationCode(email)))
        .toBlocking().first().getVerificationKey();
    ValmerioApplication.apiService.addRecipientV2(new AddRecipientRequest(name, iban, "VALMFRPPXXX", key))
        .toBlocking().first();
    List<TransferRecipient> list =
        ValmerioApplication.apiService.getRecipientList().toBlocking().first().getBeneficiaries();
    // The newest recipient is taken to be the last entry of the list.
    return list.get(list.size() - 1).getId();
  }

  /** The phone's address book (the contacts provider): Alex, who has an account, and Zoé. */
  public static final class PhoneContacts extends ContentProvider {
    /**
     * Id, display name and phone per person; the id links the contacts query to the phone query.
     */
    private static final String[][] PEOPLE = {{"1", "Alex Bernard", "06 00 00 00 02"}, {"2", "Zoé Petit", "06 11 22 33 44"}};

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      // The contacts URI lists everyone with HAS_PHONE_NUMBER 1, so a number is then asked for
      // each person.
      if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
        MatrixCursor people = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
        for (String[] person : PEOPLE) {
          people.addRow(new Object[] {person[0], person[1], 1});
        }
        return people;
      }
      // Any other URI gets an empty phones cursor. The phone URI gets the number of the person
      // whose id is args[0], so that query must pass the contact id as its first argument.
      MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
      if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
        for (String[] person : PEOPLE) {
          if (person[0].equals(args[0])) {
            phones.addRow(new Object[] {person[2]});
          }
        }
      }
      return phones;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    /**
     * Writes change nothing: insert returns null, and delete and update report 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
