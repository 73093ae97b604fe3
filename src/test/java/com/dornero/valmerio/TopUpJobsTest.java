/*
 * Robolectric tests drive the top-up and payment screens of the app against a local test backend,
 * checking screens, dialogs, toasts and the backend balance. Each test opens home for the demo
 * account through the driver helpers. It then taps views, follows each activity that gets started
 * and hands results back the way the system would. The card gateway declines test orders until a
 * test switches it to accept, so one typed card can be declined first and then accepted on retry.
 * The shared helpers at the end fill in the top-up form, pay, and wait for a dialog by its visible
 * text.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.session.SessionStore;
import backend.ValmerioBackend;
import com.dornero.valmerio.cash_top_up.BribeTorActivity;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.user_menu.rib.ShowRibActivity;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultActivity;
import com.dornero.valmerio.utils.ui.payment.recovery.PaymentRecoveryActivity;
import com.hipay.fullservice.core.client.GatewayClient;
import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.screen.activity.ForwardWebViewActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Top-up and payment: card top-up (wallet popup and tab), cash tab, payment default and recovery, RIB. */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest {
  /**
   * Account every test logs in with; its balance is 250 before any top-up, as the decline helper
   * asserts.
   */
  private static final String DEMO = ValmerioBackend.DEMO_EMAIL;
  /**
   * Request code passed to TopUpActivity.start and to returnResult, so home treats the finished
   * screen as its wallet top-up.
   */
  private static final int WALLET_TOP_UP = 100;

  /**
   * Runs in this order: start the backend, reset it so balances and flags from a previous test
   * don't carry over, make the gateway decline, then begin a fresh app process.
   */
  @Before
  public void backend() throws Exception {
    AppDriver.startBackend();
    ValmerioBackend.reset();
    GatewayClient.setTestOrdersAccepted(false);
    AppDriver.newProcess(null);
  }

  @Test
  public void p1CardTopUpFromTheWalletIsDeclinedThenAcceptedAndCredited() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_topup_ImageView));
    // The wallet icon opens a popup window rather than an activity, so the choice is found in the
    // latest popup the application shadow recorded.
    View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    AppDriver.tap(AppDriver.viewWithText(popup, "Par carte bancaire"));
    TopUpActivity topUp = (TopUpActivity) AppDriver.follow(5_000);
    assertTrue(AppDriver.waitUntil(topUp.findViewById(R.id.top_up_activity_main_NestedScrollView)::isShown, 5_000));
    ((TextView) topUp.findViewById(R.id.top_up_activity_amount_EditText)).setText("50");
    AppDriver.typeCard(topUp.findViewById(R.id.top_up_activity_AddCreditCardView));

    // The top-up screen both shows the form and receives the 3-D Secure result, so it is passed as
    // screen and caller.
    payAndExpectDeclined(topUp, topUp, R.id.top_up_activity_validate_Button);
    assertTrue(topUp.findViewById(R.id.top_up_activity_main_NestedScrollView).isShown());

    // Switched only after the decline so that the same card, already typed, is accepted on the
    // second tap.
    GatewayClient.setTestOrdersAccepted(true);
    AppDriver.tap(topUp.findViewById(R.id.top_up_activity_validate_Button));
    AppDriver.followForResult(topUp, ForwardWebViewActivity.REQUEST_CODE, 5_000);
    assertEquals("Rechargement effectué", ShadowToast.getTextOfLatestToast());
    assertTrue(topUp.isFinishing());
    // Worked: 250 before, plus 50 typed, gives 300.
    assertEquals(300, ValmerioBackend.balance(DEMO), 0.001);
    // Home only shows the credited amount once it gets the top-up result under WALLET_TOP_UP.
    AppDriver.returnResult(topUp, home, WALLET_TOP_UP);
    View wallet = home.findViewById(R.id.home_activity_wallet_view);
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(wallet).contains("+ 50.00 €"), 5_000));
  }

  @Test
  public void p2CardTopUpTabIsDeclinedThenAcceptedAndCredited() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(tab(home, R.string.home_activity_bottom_bar_recharge_cb));
    assertTrue(AppDriver.waitUntil(home.findViewById(R.id.recharge_cb_fragment_main_NestedScrollView)::isShown, 5_000));
    ((TextView) home.findViewById(R.id.recharge_cb_fragment_amount_EditText)).setText("40");
    AppDriver.typeCard(home.findViewById(R.id.recharge_cb_fragment_AddCreditCardView));

    // On the tab the form is a fragment inside home, so home is both the screen and the activity
    // that gets the result.
    payAndExpectDeclined(home, home, R.id.recharge_cb_fragment_validate_Button);

    GatewayClient.setTestOrdersAccepted(true);
    AppDriver.tap(home.findViewById(R.id.recharge_cb_fragment_validate_Button));
    AppDriver.followForResult(home, ForwardWebViewActivity.REQUEST_CODE, 5_000);
    assertEquals("Rechargement effectué", ShadowToast.getTextOfLatestToast());
    // Worked: 250 plus 40 gives 290.
    assertEquals(290, ValmerioBackend.balance(DEMO), 0.001);
  }

  @Test
  public void p3CashTabShowsTheContestAndOpensTheOutletsAndTheCodePage() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(tab(home, R.string.home_activity_bottom_bar_recharge_cash));
    View contest = home.findViewById(R.id.game_contest_popup);
    assertTrue(AppDriver.waitUntil(contest::isShown, 5_000));
    assertTrue(AppDriver.visibleTexts(contest).contains("Grand jeu Valmerio"));
    CheckBox participate = home.findViewById(R.id.checkbox_contest_participation);
    participate.performClick();
    assertTrue(participate.isChecked());
    AppDriver.tap(home.findViewById(R.id.close_game_contest));
    // The opt-in is read back from the API, blocking on its first answer, and polled until closing
    // the popup has saved it.
    assertTrue(AppDriver.waitUntil(() -> "Inscrit".equals(
        ValmerioApplication.apiService.getContestGame().toBlocking().first().getOptin()), 5_000));

    AppDriver.tap(home.findViewById(R.id.btn_geoloc));
    Intent[] outlets = new Intent[1];
    // A one-slot array lets the lambda keep the started intent; polling stops at the first one.
    assertTrue(AppDriver.waitUntil(() -> (outlets[0] = AppDriver.nextStarted()) != null, 5_000));
    assertEquals(Intent.ACTION_VIEW, outlets[0].getAction());
    // The page behind the intent's address is fetched for real to check that it lists the partner
    // outlets.
    try (InputStream page = new URL(outlets[0].getDataString()).openStream()) {
      assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Points de vente partenaires"));
    }

    AppDriver.tap(home.findViewById(R.id.cash_topup_btn_barcode));
    BribeTorActivity code = (BribeTorActivity) AppDriver.follow(5_000);
    assertTrue(AppDriver.waitUntil(() -> shadowOf(code.webView).getLastLoadedUrl() != null, 5_000));
    // The code screen's web view must have loaded the outlets page of the test backend.
    assertTrue(shadowOf(code.webView).getLastLoadedUrl().startsWith(ValmerioBackend.baseUrl() + "cash/outlets"));
  }

  @Test
  public void p4PaymentDefaultIsRegularizedByATopUpOfTheAmountOwed() throws Exception {
    // A card payment of 280 on a balance of 250 leaves the account 30 short, which makes home open
    // the default screen.
    ValmerioBackend.cardPayment(DEMO, 280);
    AppDriver.home(DEMO);
    PaymentDefaultActivity screen = (PaymentDefaultActivity) AppDriver.follow(5_000);
    assertTrue(AppDriver.visibleTexts(screen.getWindow().getDecorView()).contains("Défaut de paiement"));

    GatewayClient.setTestOrdersAccepted(true);
    AppDriver.tap(screen.findViewById(R.id.payment_default_regularization_primary_Button));
    // The 30 owed must arrive prefilled in the form as "30.0".
    TopUpActivity topUp = payOwedAmount("30.0");
    AppDriver.returnResult(topUp, screen, 9845);
    // Worked: minus 30 plus the 30 paid gives 0.
    assertEquals(0, ValmerioBackend.balance(DEMO), 0.001);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void p5PaymentRecoveryScreenTakesOverHomeAndMovesToStepTwoOncePaid() throws Exception {
    ValmerioBackend.cardPayment(DEMO, 280);
    // With recovery set, home opens the recovery screen instead of the default one.
    ValmerioBackend.setPaymentRecovery(DEMO, true);
    AppDriver.home(DEMO);
    // Home's resume and its status load each start it with FLAG_ACTIVITY_CLEAR_TASK: the second one stays.
    AppDriver.follow(5_000);
    PaymentRecoveryActivity screen = (PaymentRecoveryActivity) AppDriver.follow(5_000);
    View root = screen.getWindow().getDecorView();
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(root).contains(
        screen.getString(R.string.payment_recovery_explanation_step1)), 5_000));

    GatewayClient.setTestOrdersAccepted(true);
    AppDriver.tap(AppDriver.viewWithText(root, "Régulariser ma situation"));
    TopUpActivity topUp = payOwedAmount("30.0");
    AppDriver.returnResult(topUp, screen, 9845);
    assertEquals(0, ValmerioBackend.balance(DEMO), 0.001);
    // Once paid, the same root view shows the second step's text.
    assertTrue(AppDriver.visibleTexts(root).contains(screen.getString(R.string.payment_recovery_explanation_step2)));
  }

  @Test
  public void p6RibLinkOfTheTopUpScreenShowsThePdfWithTheIban() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    // Opens the top-up screen directly, as the wallet popup would.
    TopUpActivity.start(home, WALLET_TOP_UP, -1.0, -1, true);
    TopUpActivity topUp = (TopUpActivity) AppDriver.follow(5_000);
    AppDriver.tap(topUp.findViewById(R.id.top_up_activity_rib_information_TextView));
    ShowRibActivity rib = (ShowRibActivity) AppDriver.follow(5_000);
    // Waits until the downloaded PDF has been rendered, with exactly one page.
    assertTrue(AppDriver.waitUntil(() -> rib.mPDFView.getPageCount() == 1, 5_000));
    // ISO-8859-1 maps every byte to one char, so the raw PDF can be searched as text without
    // decoding errors.
    String pdf = new String(Files.readAllBytes(rib.pdfFile.toPath()), StandardCharsets.ISO_8859_1);
    // The holder line and the start of the IBAN are stored as plain text in the PDF.
    assertTrue(pdf.contains("Titulaire : Camille Martin") && pdf.contains("IBAN : FR"));
  }

  @Test
  public void dailyTryLimitStopsTheFourthTryOfTheDayButNotATryOnANewDay() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    TopUpActivity topUp = walletTopUp(home, "20");
    // Start of today in local time, in epoch milliseconds.
    long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    // Records three tries already made today, so the tap below is the fourth and must be refused;
    // commit writes before the tap reads.
    SessionStore.instance.prefs.edit().putInt("topupLimited", 3).putLong("topupDateLimited", today).commit();
    AppDriver.tap(topUp.findViewById(R.id.top_up_activity_validate_Button));
    assertDialogSays(topUp.getString(R.string.kyc_transfer_allowed_generic_error));
    assertTrue(topUp.findViewById(R.id.top_up_activity_main_NestedScrollView).isShown());

    // Moves that date back one day (86,400,000 ms), so the three tries count as another day's:
    // this try goes through and the counter restarts, ending at 1.
    SessionStore.instance.prefs.edit().putLong("topupDateLimited", today - 86_400_000L).commit();
    AppDriver.tap(topUp.findViewById(R.id.top_up_activity_validate_Button));
    AppDriver.followForResult(topUp, ForwardWebViewActivity.REQUEST_CODE, 5_000);
    assertEquals(1, SessionStore.instance.prefs.getInt("topupLimited", 0));
  }

  @Test
  public void amountOverTheKycLimitIsRefusedOnTheTopUpScreenAndTheTab() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    // 6000 is over the allowed amount, so validating shows the limit dialog and the form stays.
    TopUpActivity topUp = walletTopUp(home, "6000");
    AppDriver.tap(topUp.findViewById(R.id.top_up_activity_validate_Button));
    assertDialogSays(topUp.getString(R.string.kyc_limit_1000_generic_error));
    assertTrue(topUp.findViewById(R.id.top_up_activity_main_NestedScrollView).isShown());

    // The same amount is checked again on the card tab in home.
    AppDriver.tap(tab(home, R.string.home_activity_bottom_bar_recharge_cb));
    assertTrue(AppDriver.waitUntil(home.findViewById(R.id.recharge_cb_fragment_main_NestedScrollView)::isShown, 5_000));
    ((TextView) home.findViewById(R.id.recharge_cb_fragment_amount_EditText)).setText("6000");
    AppDriver.typeCard(home.findViewById(R.id.recharge_cb_fragment_AddCreditCardView));
    AppDriver.tap(home.findViewById(R.id.recharge_cb_fragment_validate_Button));
    assertDialogSays(home.getString(R.string.kyc_limit_1000_generic_error));
    assertTrue(home.findViewById(R.id.recharge_cb_fragment_main_NestedScrollView).isShown());
  }

  @Test
  public void blockedTopUpShowsTheBankDetailsToTopUpByTransferInstead() throws Exception {
    // With top-up blocked, both entry points show bank details for a transfer instead of the card
    // form.
    ValmerioBackend.setTopupBlocked(DEMO, true);
    HomeActivity home = AppDriver.home(DEMO);
    TopUpActivity.start(home, WALLET_TOP_UP, -1.0, -1, true);
    TopUpActivity topUp = (TopUpActivity) AppDriver.follow(5_000);
    assertDialogSays("IBAN : FR");
    // The dialog's main button closes the top-up screen.
    AppDriver.tap(assertDialogSays("BIC : VALMFRPPXXX").findViewById(R.id.btn_main));
    assertTrue(topUp.isFinishing());

    AppDriver.tap(tab(home, R.string.home_activity_bottom_bar_recharge_cb));
    // On the tab the dialog belongs to home, and its button finishes home.
    AppDriver.tap(assertDialogSays("IBAN : FR").findViewById(R.id.btn_main));
    assertTrue(home.isFinishing());
  }

  @Test
  public void paymentPageAddressWithoutAHostIsLeftToTheWebView() throws Exception {
    TopUpActivity topUp = walletTopUp(AppDriver.home(DEMO), "50");
    WebView page = topUp.findViewById(R.id.top_up_activity_Webview);
    // "about:blank" has no host, so the client returns false: the web view loads it itself and the
    // screen stays open.
    assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "about:blank"));
    assertFalse(topUp.isFinishing());
  }

  @Test
  public void paymentAnsweredLaterIsHandledOnceAndNotOnceHomeIsClosed() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(tab(home, R.string.home_activity_bottom_bar_recharge_cb));
    assertTrue(AppDriver.waitUntil(home.findViewById(R.id.recharge_cb_fragment_main_NestedScrollView)::isShown, 5_000));
    // A pending transaction, bundled under the key the 3-D Secure screen uses when it returns its
    // result.
    Transaction pending = new Transaction();
    pending.state = Transaction.TransactionState.TransactionStatePending;
    Intent waiting = new Intent().putExtra("Transaction", pending.toBundle());
    String hook = "com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.TOPUP_HOOK_BROADCAST";

    // Two tries whose 3-D Secure page answered "pending", then the gateway's hook declines.
    home.onActivityResult(ForwardWebViewActivity.REQUEST_CODE, Activity.RESULT_OK, waiting);
    home.onActivityResult(ForwardWebViewActivity.REQUEST_CODE, Activity.RESULT_OK, waiting);
    // Dialog count before the hook; after a single decline exactly one more dialog must appear,
    // although two tries were pending.
    int shown = ShadowDialog.getShownDialogs().size();
    LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent(hook).putExtra("status", "declined"));
    // Runs the main looper so the local broadcast is delivered before counting.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

    // A try still pending when the app is closed: its answer comes to no screen.
    home.onActivityResult(ForwardWebViewActivity.REQUEST_CODE, Activity.RESULT_OK, waiting);
    // A new process leaves the old home closed; the hook sent afterwards reaches no screen, and
    // the test passes as long as nothing throws.
    AppDriver.newProcess(null);
    LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent(hook).putExtra("status", "success"));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps validate, follows the 3-D Secure screen back to the caller: the payment fails, nothing is credited. */
  private static void payAndExpectDeclined(Activity screen, Activity caller, int validateId) throws Exception {
    // Validate must be enabled once the amount and card are typed.
    assertTrue(screen.findViewById(validateId).isEnabled());
    AppDriver.tap(screen.findViewById(validateId));
    AppDriver.followForResult(caller, ForwardWebViewActivity.REQUEST_CODE, 5_000);
    // The failure dialog has to be dismissed before the form can be used again.
    AppDriver.tap(assertDialogSays("Le paiement a échoué.").findViewById(R.id.btn_main));
    // A declined payment leaves the balance at its starting 250.
    assertEquals(250, ValmerioBackend.balance(DEMO), 0.001);
  }

  /** The top-up the regularization started: the amount owed is filled in, a card paid with it. */
  private static TopUpActivity payOwedAmount(String owed) throws Exception {
    TopUpActivity topUp = (TopUpActivity) AppDriver.follow(5_000);
    assertTrue(AppDriver.waitUntil(topUp.findViewById(R.id.top_up_activity_main_NestedScrollView)::isShown, 5_000));
    // The regularization must prefill the form with exactly the amount owed.
    assertEquals(owed, ((TextView) topUp.findViewById(R.id.top_up_activity_amount_EditText)).getText().toString());
    AppDriver.typeCard(topUp.findViewById(R.id.top_up_activity_AddCreditCardView));
    AppDriver.tap(topUp.findViewById(R.id.top_up_activity_validate_Button));
    AppDriver.followForResult(topUp, ForwardWebViewActivity.REQUEST_CODE, 5_000);
    assertTrue(topUp.isFinishing());
    return topUp;
  }

  /** The wallet's card top-up screen, as its popup opens it, with the amount and a card typed in. */
  private static TopUpActivity walletTopUp(HomeActivity home, String amount) throws Exception {
    TopUpActivity.start(home, WALLET_TOP_UP, -1.0, -1, true);
    TopUpActivity topUp = (TopUpActivity) AppDriver.follow(5_000);
    assertTrue(AppDriver.waitUntil(topUp.findViewById(R.id.top_up_activity_main_NestedScrollView)::isShown, 5_000));
    ((TextView) topUp.findViewById(R.id.top_up_activity_amount_EditText)).setText(amount);
    AppDriver.typeCard(topUp.findViewById(R.id.top_up_activity_AddCreditCardView));
    return topUp;
  }

  /** The item of home's bottom bar with this label. */
  private static View tab(HomeActivity home, int label) {
    // The label is a text view inside the bar item, and its parent is the view that takes the tap.
    return (View) AppDriver.viewWithText(home.findViewById(R.id.home_activity_bottom_bar), home.getString(label)).getParent();
  }

  /**
   * Polls until the latest dialog is showing and its visible texts, joined by newlines, contain
   * the text, then returns it so the caller can tap its buttons; the text doubles as the failure
   * message.
   */
  private static Dialog assertDialogSays(String text) throws InterruptedException {
    // One-slot holder, since the lambda cannot assign a local variable.
    Dialog[] dialog = new Dialog[1];
    assertTrue(text, AppDriver.waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
        && String.join("\n", AppDriver.visibleTexts(dialog[0].getWindow().getDecorView())).contains(text), 5_000));
    assertNotNull(dialog[0]);
    return dialog[0];
  }
}
