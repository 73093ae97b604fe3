/*
 * Drives the card tab's user journeys in Robolectric from the home screen onward, then checks the
 * rules behind them: PIN entry, limit ranges and ordering while documents are missing. Each test
 * resets the backend and picks one of two accounts, CAMILLE (card activated) or ALEX (no card). It
 * may rewrite that account's card or KYC state in the backend, then taps through the screens with
 * AppDriver and checks both what is shown and what the backend stored. Besides the backend, tests
 * meet in the static CardUserData.pin and the UserState singleton.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.session.UserState;
import backend.ValmerioBackend;
import com.dornero.valmerio.api.valmerio.models.card.CardLimitsResponse;
import com.dornero.valmerio.api.valmerio.models.card.OrderPremiumValmerioPaymentRequest;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultActivity;
import com.dornero.valmerio.utils.ui.views.SeekBarWithTitleAndLimits;
import com.dornero.valmerio.valmerio_card.ActivateCardActivity;
import com.dornero.valmerio.valmerio_card.EditLimitsActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardActivatedActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardChangePinCardActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardConfirmationActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardDeliveryActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardPinExplanationsActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardPinSetupActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardReviewActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardShowPinActivity;
import com.dornero.valmerio.valmerio_card.ViewLimitsActivity;
import com.dornero.valmerio.valmerio_card.presenter.ChooseOfferPresenter;
import com.dornero.valmerio.valmerio_card.presenter.ValmerioPremiumOfferDetails;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import valmerio.card.callbacks.CardUserData;

/** The card tab's jobs (C1-C15), each from the app's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
  /**
   * Demo account: its card starts activated and its wallet at 250, so the 9.90 premium order in c3
   * leaves 240.10.
   */
  private static final String CAMILLE = ValmerioBackend.DEMO_EMAIL;
  /**
   * Friend account: it starts with no card and 100 in the wallet, so the 9.90 classic order in c4
   * leaves 90.10.
   */
  private static final String ALEX = ValmerioBackend.FRIEND_EMAIL;

  /**
   * Runs before every test so each starts from the backend's reset accounts; every balance and
   * card state asserted below is worked from those starting values.
   */
  @Before
  public void backend() throws Exception {
    AppDriver.startBackend();
    ValmerioBackend.reset();
  }

  /**
   * c1: with KYC pending the tab greets the user by first name. Each card status set in the
   * backend then pairs with the action label the tab shows, and a cancelled card falls back to the
   * same discovery label as no card.
   */
  @Test
  public void c1CardTabShowsEachCardState() throws Exception {
    ValmerioBackend.setKycStatus(ALEX, "pending_valmerio_validation");
    HomeActivity home = AppDriver.home(ALEX);
    ViewGroup tab = AppDriver.cardTab(home, "Découvrir");
    assertTrue(AppDriver.visibleTexts(tab).contains("Votre carte Valmerio vous attend Alex"));

    // Each pair is a backend card status and the text the card tab must show for it, looked for by
    // AppDriver.cardTab on the same home screen.
    String[][] states = {{"ordered", "Activer ma carte"}, {"activated", "Bloquer ma carte"},
        {"blocked", "Débloquer ma carte"}, {"cancelled", "Découvrir"}};
    for (String[] state : states) {
      ValmerioBackend.setCardState(ALEX, state[0], "classic", false, false);
      AppDriver.cardTab(home, state[1]);
    }
    // With pending_kyc the tab shows no action, only that the documents are being checked.
    ValmerioBackend.setCardState(ALEX, "pending_kyc", "classic", true, false);
    AppDriver.cardTab(home, "Vos justificatifs sont en cours de validation");
  }

  /**
   * c2: from no card, the discovery button opens the offer choice, whose continue button leads
   * straight to the PIN explanations.
   */
  @Test
  public void c2ChoosingAnOfferOpensThePinExplanations() throws Exception {
    HomeActivity home = AppDriver.home(ALEX);
    ViewGroup tab = AppDriver.cardTab(home, "Découvrir");
    AppDriver.tap(tab.findViewById(R.id.discover_button));
    Activity offers = AppDriver.follow(5_000);
    assertTrue(offers instanceof ChooseOfferPresenter);

    AppDriver.tap(offers.findViewById(R.id.continue_button4));
    assertTrue(AppDriver.follow(5_000) instanceof ValmerioCardPinExplanationsActivity);
    // Continuing without choosing premium leaves UserState non-premium.
    assertFalse(UserState.getInstance().isUserPremium());
  }

  /**
   * c3: the demo account upgrades from its activated card. The review shows the premium card and
   * the profile's name and address. Paying from the wallet takes 9.90 (250 to 240.10), records
   * premium as the ordered type and marks an order as ongoing. The confirmation's button leads to
   * a new home whose tab offers premium activation.
   */
  @Test
  public void c3PremiumOfferPaidFromTheWalletPlacesTheOrder() throws Exception {
    HomeActivity home = AppDriver.home(CAMILLE);
    ViewGroup tab = AppDriver.cardTab(home, "Passer à la carte Premium");
    AppDriver.tap(tab.findViewById(R.id.toggle_block_button_become_premium));
    Activity details = AppDriver.follow(5_000);
    assertTrue(details instanceof ValmerioPremiumOfferDetails);

    AppDriver.tap(details.findViewById(R.id.continue_button4));
    Activity review = AppDriver.follow(5_000);
    assertTrue(review instanceof ValmerioCardReviewActivity);
    List<String> texts = AppDriver.visibleTexts(review.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("Carte Valmerio Premium"));
    assertTrue(texts.toString(), texts.contains("Camille Martin\n10 rue de Rivoli 75004 Paris FR"));

    // The backend checks come after pay returns, so the order is already placed when they run.
    Activity confirmation = pay(review);
    assertEquals(240.10, ValmerioBackend.balance(CAMILLE), 0.001);
    assertEquals("premium", ValmerioBackend.card(CAMILLE).get("orderedCardType").getAsString());
    assertTrue(ValmerioBackend.userStatus(CAMILLE).get("orderOngoing").getAsBoolean());
    assertTrue(AppDriver.visibleTexts(confirmation.getWindow().getDecorView())
        .contains(confirmation.getString(R.string.valmerio_card_order_successful)));

    // The button starts a new HomeActivity, so the card tab is read from the followed activity,
    // not the old one.
    AppDriver.tap(confirmation.findViewById(R.id.discover_button));
    HomeActivity newHome = (HomeActivity) AppDriver.follow(5_000);
    AppDriver.cardTab(newHome, "Activer ma carte Premium");
  }

  /**
   * c4: the full classic order for ALEX, through offers, explanations, PIN typed twice, delivery,
   * review and payment. With KYC validated, the delivery screen is already finishing when
   * followed, and the review comes next with the profile address. The classic card at 9.90 takes
   * the wallet from 100 to 90.10, and the card status becomes ordered.
   */
  @Test
  public void c4OrderPaidFromTheWalletTakesTheProfileAddressAndPlacesTheOrder() throws Exception {
    HomeActivity home = AppDriver.home(ALEX);
    AppDriver.tap(AppDriver.cardTab(home, "Découvrir").findViewById(R.id.discover_button));
    Activity offers = AppDriver.follow(5_000);
    AppDriver.tap(offers.findViewById(R.id.continue_button4));
    Activity explanations = AppDriver.follow(5_000);
    AppDriver.tap(explanations.findViewById(R.id.valmerio_card_pin_explanations_continue_Button));
    Activity pinSetup = AppDriver.follow(5_000);
    // Typing the same four digits twice confirms the PIN, which is kept in the static
    // CardUserData.pin that the next assertion reads.
    AppDriver.typeKeys(pinSetup, "4321");
    AppDriver.typeKeys(pinSetup, "4321");
    assertEquals("4321", CardUserData.pin);
    Activity delivery = AppDriver.follow(5_000);
    assertTrue(delivery instanceof ValmerioCardDeliveryActivity);
    // In orderWithDocumentsMissingAsksForTheAddressThenTheDocuments the same screen stays open for
    // the address.
    assertTrue("KYC validated: the delivery step is skipped", delivery.isFinishing());

    Activity review = AppDriver.follow(5_000);
    List<String> texts = AppDriver.visibleTexts(review.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("Alex Bernard\n25 rue Sainte-Catherine 33000 Bordeaux FR"));
    assertTrue(texts.toString(), texts.contains("Carte Valmerio Classique"));
    assertTrue(texts.toString(), texts.contains("9.90€"));

    Activity confirmation = pay(review);
    assertEquals(90.10, ValmerioBackend.balance(ALEX), 0.001);
    assertEquals("ordered", ValmerioBackend.userStatus(ALEX).get("cardStatus").getAsString());
    AppDriver.tap(confirmation.findViewById(R.id.discover_button));
    HomeActivity newHome = (HomeActivity) AppDriver.follow(5_000);
    AppDriver.cardTab(newHome, "Activer ma carte");
  }

  /**
   * c7: with a classic card ordered, the tab's activation step asks for six digits on its own
   * keypad. The activate button becomes clickable only once six are in. Activating sets the status
   * to activated and clears orderOngoing.
   */
  @Test
  public void c7ActivatesTheOrderedCard() throws Exception {
    ValmerioBackend.setCardState(ALEX, "ordered", "classic", true, false);
    HomeActivity home = AppDriver.home(ALEX);
    ViewGroup tab = AppDriver.cardTab(home, "Activer ma carte");
    AppDriver.tap(tab.findViewById(R.id.valmerio_card_activate_view_activate_card_Button));
    View activate = tab.findViewById(R.id.valmerio_card_activate_step2_view_activate_card_Button).findViewById(R.id.cl_container);
    assertFalse(activate.isClickable());
    // Indexed by digit value, so keys[digit - '0'] maps '1' to R.id.btn_1; only 0 to 6 are listed
    // because the code typed uses digits 1 to 6.
    int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6};
    for (char digit : "123456".toCharArray()) {
      AppDriver.tap(tab.findViewById(keys[digit - '0']));
    }
    assertTrue(activate.isClickable());

    AppDriver.tap(activate);
    assertTrue(AppDriver.follow(5_000) instanceof ValmerioCardActivatedActivity);
    JsonObject status = ValmerioBackend.userStatus(ALEX);
    assertEquals("activated", status.get("cardStatus").getAsString());
    assertFalse(status.get("orderOngoing").getAsBoolean());
  }

  /**
   * c7 for premium: the premium order is placed through the API, which leaves the tab offering
   * premium activation. That opens ActivateCardActivity, where six digits and the button make the
   * card type premium and end the ongoing order.
   */
  @Test
  public void c7ActivatesTheNewPremiumCard() throws Exception {
    // Gives the process the demo account's session before apiService is called directly, with no
    // screen to log in through.
    AppDriver.newProcess(ValmerioBackend.issueToken(CAMILLE));
    ValmerioApplication.apiService.orderCardValmerioPaymentRequest(premiumOrder()).toBlocking().first();
    HomeActivity home = AppDriver.home(CAMILLE);
    ViewGroup tab = AppDriver.cardTab(home, "Activer ma carte Premium");
    AppDriver.tap(tab.findViewById(R.id.toggle_block_button_activate_premium));
    Activity activate = AppDriver.follow(5_000);
    assertTrue(activate instanceof ActivateCardActivity);
    AppDriver.typeKeys(activate, "987654");
    AppDriver.tap(activate.findViewById(R.id.valmerio_card_activate_step2_view_activate_card_Button).findViewById(R.id.cl_container));

    assertTrue(AppDriver.follow(5_000) instanceof ValmerioCardActivatedActivity);
    JsonObject status = ValmerioBackend.userStatus(CAMILLE);
    assertEquals("premium", status.get("cardType").getAsString());
    assertFalse(status.get("orderOngoing").getAsBoolean());
  }

  /**
   * c8: blocking takes the dialog's main button, after which the label flips to unblock and the
   * backend stores blocked. While blocked, the limits button only shows the "Plafonds
   * indisponibles" toast. Unblocking the same way restores activated.
   */
  @Test
  public void c8BlocksAndUnblocksTheCard() throws Exception {
    HomeActivity home = AppDriver.home(CAMILLE);
    ViewGroup tab = AppDriver.cardTab(home, "Bloquer ma carte");
    AppDriver.tap(tab.findViewById(R.id.toggle_block_button));
    AppDriver.tapDialogMain();
    // The label changes only after the backend answers, so it is polled for up to 5 s.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(tab).contains("Débloquer ma carte"), 5_000));
    assertEquals("blocked", ValmerioBackend.userStatus(CAMILLE).get("cardStatus").getAsString());

    AppDriver.tap(tab.findViewById(R.id.limits_button));
    assertEquals("Plafonds indisponibles", ShadowToast.getTextOfLatestToast());

    AppDriver.tap(tab.findViewById(R.id.toggle_block_button));
    AppDriver.tapDialogMain();
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(tab).contains("Bloquer ma carte"), 5_000));
    assertEquals("activated", ValmerioBackend.userStatus(CAMILLE).get("cardStatus").getAsString());
  }

  /**
   * c9: the show-PIN screen first opens the app's PIN check. Once the app PIN is accepted and that
   * screen finishes, the card PIN (1234 after reset, as the rule tests confirm) appears on the
   * screen opened first.
   */
  @Test
  public void c9ShowsTheCardPinAfterTheAppPin() throws Exception {
    HomeActivity home = AppDriver.home(CAMILLE);
    AppDriver.tap(AppDriver.cardTab(home, "Afficher mon code PIN").findViewById(R.id.toggle_display_button));
    ValmerioCardShowPinActivity showPin = (ValmerioCardShowPinActivity) AppDriver.follow(5_000);
    // The show-PIN screen starts LoginPinActivity itself, so that is the second activity followed.
    Activity pinCheck = AppDriver.follow(5_000);
    assertTrue(pinCheck instanceof LoginPinActivity);
    AppDriver.typeKeys(pinCheck, AppDriver.PIN);
    assertTrue(AppDriver.waitUntil(pinCheck::isFinishing, 5_000));

    TextView pin = showPin.findViewById(R.id.toggle_display_code_text);
    assertTrue(AppDriver.waitUntil(() -> pin.isShown() && "1234".equals(pin.getText().toString()), 5_000));
  }

  /**
   * c10: the show-PIN screen is opened with checkPin true, and the app PIN is entered before the
   * change. The first 5678 moves the step text to confirmation. The second finishes the screen,
   * stores 5678 in the backend and shows the PIN-modified toast.
   */
  @Test
  public void c10ChangesTheCardPin() throws Exception {
    AppDriver.home(CAMILLE);
    Activity showPin = AppDriver.launch(ValmerioCardShowPinActivity.class,
        new Intent().putExtra("checkPin", true));
    AppDriver.typeKeys(AppDriver.follow(5_000), AppDriver.PIN);
    AppDriver.tap(showPin.findViewById(R.id.toggle_change_code_text));
    Activity change = AppDriver.follow(5_000);
    assertTrue(change instanceof ValmerioCardChangePinCardActivity);

    AppDriver.typeKeys(change, "5678");
    assertEquals("Confirmez le nouveau code PIN", ((TextView) change.findViewById(R.id.pin_step_text)).getText().toString());
    AppDriver.typeKeys(change, "5678");
    assertTrue(AppDriver.waitUntil(change::isFinishing, 5_000));
    assertEquals("5678", ValmerioBackend.card(CAMILLE).get("cardPin").getAsString());
    assertEquals(change.getString(R.string.change_pin_pin_modified), ShadowToast.getTextOfLatestToast());
  }

  /**
   * c11: what is left is each limit minus what was spent. A 250 payment against the 2000 monthly
   * limit leaves 1750, and a 120 withdrawal against the 500 weekly limit leaves 380.
   */
  @Test
  public void c11ViewsWhatIsLeftOfTheLimits() throws Exception {
    ValmerioBackend.cardPayment(CAMILLE, 250);
    ValmerioBackend.cardWithdrawal(CAMILLE, 120);
    HomeActivity home = AppDriver.home(CAMILLE);
    AppDriver.tap(AppDriver.cardTab(home, "Plafonds de paiement").findViewById(R.id.limits_button));
    Activity limits = AppDriver.follow(5_000);
    assertTrue(limits instanceof ViewLimitsActivity);

    View main = limits.findViewById(R.id.card_payment_view_limits_main_Layout);
    // The main layout shows only once the limits are loaded, so the texts are read after it
    // appears.
    assertTrue(AppDriver.waitUntil(main::isShown, 5_000));
    List<String> texts = AppDriver.visibleTexts(main);
    assertTrue(texts.toString(), texts.containsAll(List.of("1750 €", "380 €", "2000 € par mois", "500 € par semaine")));
  }

  /**
   * c12: the edit screen opens from the limits screen's edit button, with the payments bar at
   * 2000. Setting 3050 and 700 and validating stores 3000 as the monthly payment limit and 700 as
   * the weekly ATM limit. The bar's stepping brings 3050 down to 3000.
   */
  @Test
  public void c12EditsTheLimits() throws Exception {
    AppDriver.home(CAMILLE);
    Activity limits = AppDriver.launch(ViewLimitsActivity.class, null);
    View edit = limits.findViewById(R.id.btn_edit);
    assertTrue(AppDriver.waitUntil(edit::isShown, 5_000));
    AppDriver.tap(edit);
    Activity editLimits = AppDriver.follow(5_000);
    assertTrue(editLimits instanceof EditLimitsActivity);

    SeekBarWithTitleAndLimits payments = editLimits.findViewById(R.id.card_payment_limits_SeekBarWithTitleAndLimits);
    SeekBarWithTitleAndLimits withdrawals = editLimits.findViewById(R.id.withdrawals_SeekBarWithTitleAndLimits);
    // Drawing once before reading the progress and once after setting it gives the stepped values
    // the display would show.
    drawn(editLimits);
    assertEquals(2000, payments.getCurrentProgress());
    payments.setProgress(3050);
    withdrawals.setProgress(700);
    drawn(editLimits);
    AppDriver.tap(editLimits.findViewById(R.id.card_payment_validate_Button));
    assertTrue(AppDriver.waitUntil(editLimits::isFinishing, 5_000));
    JsonObject card = ValmerioBackend.card(CAMILLE);
    assertEquals(3000, card.get("limitPaymentMonth").getAsDouble(), 0);
    assertEquals(700, card.get("limitAtmWeek").getAsDouble(), 0);
  }

  /**
   * c13: a renewal in progress on an activated card shows "J'ai reçu ma nouvelle carte".
   * Confirming takes two alert dialogs in turn, each accepted with its positive button, after
   * which the backend's renewOngoing becomes false.
   */
  @Test
  public void c13ConfirmsTheRenewedCardIsReceived() throws Exception {
    ValmerioBackend.setCardState(CAMILLE, "activated", "classic", false, true);
    HomeActivity home = AppDriver.home(CAMILLE);
    AppDriver.tap(AppDriver.cardTab(home, "J'ai reçu ma nouvelle carte").findViewById(R.id.toggle_block_button_renew_card));
    AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
    AppDriver.tap(first.getButton(DialogInterface.BUTTON_POSITIVE));
    AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
    // Makes sure the second tap goes to a new dialog, not to the first one again.
    assertTrue(first != second);
    AppDriver.tap(second.getButton(DialogInterface.BUTTON_POSITIVE));

    assertTrue(AppDriver.waitUntil(() -> !ValmerioBackend.userStatus(CAMILLE).get("renewOngoing").getAsBoolean(), 5_000));
  }

  /**
   * c14: the dispute link starts an ACTION_DIAL intent carrying the support number as a tel: URI.
   */
  @Test
  public void c14CallsTheSupport() throws Exception {
    HomeActivity home = AppDriver.home(CAMILLE);
    AppDriver.tap(AppDriver.cardTab(home, "Un paiement contesté ? Contactez-nous").findViewById(R.id.dispute_text));
    Intent dial = AppDriver.started(Intent.ACTION_DIAL, 5_000);
    assertEquals("tel:0100000000", dial.getDataString());
  }

  /**
   * c15: three states on the friend account. A denied card, missing documents and a 150 card
   * payment, more than the 100 held, lead home to start PaymentDefaultActivity, and the denial
   * text dials support. With pending_kyc, the send-documents button opens the KYC liveness web
   * view. With no card, ordering again ends at the payment default screen.
   */
  @Test
  public void c15RefusedCardMissingDocumentsAndPaymentDefault() throws Exception {
    ValmerioBackend.setCardState(ALEX, "denied", "classic", false, false);
    ValmerioBackend.setKycStatus(ALEX, "missing_information");
    ValmerioBackend.cardPayment(ALEX, 150);
    HomeActivity home = AppDriver.home(ALEX);
    assertNotNull(AppDriver.started(PaymentDefaultActivity.class.getName(), 5_000));
    // The denial text is built from its resource with the support number as format argument, so it
    // equals what the tab shows.
    String denied = home.getString(R.string.valmerio_card_denied_explanation, "0100000000");
    AppDriver.tap(AppDriver.cardTab(home, denied).findViewById(R.id.valmerio_card_denied_explanation_TextView));
    assertEquals("tel:0100000000", AppDriver.started(Intent.ACTION_DIAL, 5_000).getDataString());

    ValmerioBackend.setCardState(ALEX, "pending_kyc", "classic", true, false);
    AppDriver.tap(AppDriver.cardTab(home, "Envoyer mes justificatifs").findViewById(R.id.view_valmerio_card_mising_kyc_validate_Button));
    assertNotNull(AppDriver.started(KycLivenessWebviewActivity.class.getName(), 5_000));

    // A null status removes the card, so the tab shows discovery again.
    ValmerioBackend.setCardState(ALEX, null, "classic", false, false);
    AppDriver.tap(AppDriver.cardTab(home, "Découvrir").findViewById(R.id.discover_button));
    AppDriver.tap(AppDriver.follow(5_000).findViewById(R.id.continue_button4));
    Activity explanations = AppDriver.follow(5_000);
    // The explanations screen finishes at once, and the payment default screen is started instead,
    // carrying the payment explanation as its explanationExtra.
    assertTrue(explanations.isFinishing());
    Intent paymentDefault = AppDriver.started(PaymentDefaultActivity.class.getName(), 5_000);
    assertEquals(home.getString(R.string.valmerio_card_payment_default_payment_explanation),
        paymentDefault.getStringExtra("explanationExtra"));
  }

  // == Rules ==

  @Test
  public void mismatchedPinsAreRefusedAndTheEntryStartsOver() throws Exception {
    // The PIN setup and change-PIN screens both refuse 1111 followed by 2222. Setup shows the
    // mismatch error, keeps CardUserData.pin null, clears the error within 3 s, returns to its
    // first step and starts no delivery screen. Change-PIN returns to its first step, and the
    // backend PIN stays 1234.
    AppDriver.home(CAMILLE);
    ValmerioCardPinSetupActivity setup = AppDriver.launch(ValmerioCardPinSetupActivity.class, null);
    AppDriver.typeKeys(setup, "1111");
    AppDriver.typeKeys(setup, "2222");
    TextView pin = setup.findViewById(R.id.card_pin);
    assertEquals(setup.getString(R.string.pins_dont_match), pin.getError());
    assertNull(CardUserData.pin);
    assertTrue(AppDriver.waitUntil(() -> pin.getError() == null, 3_000));
    assertEquals("Choisissez le code PIN de votre carte", ((TextView) setup.findViewById(R.id.pin_step_text)).getText().toString());
    // The delivery start is looked for in a 300 ms window only, once the entry has already reset.
    assertNull(AppDriver.started(ValmerioCardDeliveryActivity.class.getName(), 300));

    Activity change = AppDriver.launch(ValmerioCardChangePinCardActivity.class, null);
    AppDriver.typeKeys(change, "1111");
    AppDriver.typeKeys(change, "2222");
    TextView step = change.findViewById(R.id.pin_step_text);
    assertTrue(AppDriver.waitUntil(() -> "Choisissez le code PIN de votre carte".equals(step.getText().toString()), 3_000));
    assertEquals("1234", ValmerioBackend.card(CAMILLE).get("cardPin").getAsString());
  }

  @Test
  public void limitsRangesStartAtTheSpentAmountRoundedUpToTheHundredAndEndAtTheCardTypesMaximum() throws Exception {
    // Spent 1234.5 rounds up to a 1300 minimum, and the 100 withdrawn, already a whole hundred,
    // stays 100. The maxima are 5000 and 800 for classic, 10000 and 2000 for premium, and both
    // screens get the same limits response.
    ValmerioBackend.cardPayment(CAMILLE, 1234.5);
    ValmerioBackend.cardWithdrawal(CAMILLE, 100);
    AppDriver.home(CAMILLE);
    CardLimitsResponse limits = ValmerioApplication.apiService.getCardLimits().toBlocking().first();

    Activity classic = AppDriver.launch(EditLimitsActivity.class, new Intent().putExtra("cardLimitsExtra", limits));
    assertEquals(List.of("1300", "5000", "100", "800"), rangeTexts(classic));

    ValmerioBackend.setCardState(CAMILLE, "activated", "premium", false, false);
    // UserState is given the refetched status so the next screen sees the premium card type.
    UserState.getInstance().setUserStatus(ValmerioApplication.apiService.getUserStatus().toBlocking().first());
    Activity premium = AppDriver.launch(EditLimitsActivity.class, new Intent().putExtra("cardLimitsExtra", limits));
    assertEquals(List.of("1300", "10000", "100", "2000"), rangeTexts(premium));
  }

  @Test
  public void orderWithDocumentsMissingAsksForTheAddressThenTheDocuments() throws Exception {
    // With documents missing, PIN setup leads to a delivery screen that stays open. Validating the
    // address reaches the review with the profile address, and paying sets pending_kyc. The
    // confirmation asks for documents with "Continuer" and "Plus tard", and its main button opens
    // the KYC liveness web view.
    ValmerioBackend.setKycStatus(ALEX, "missing_information");
    AppDriver.home(ALEX);
    ValmerioCardPinSetupActivity setup = AppDriver.launch(ValmerioCardPinSetupActivity.class, null);
    AppDriver.typeKeys(setup, "4321");
    AppDriver.typeKeys(setup, "4321");
    Activity delivery = AppDriver.follow(5_000);
    assertFalse(delivery.isFinishing());
    AppDriver.tap(delivery.findViewById(R.id.address_picker_valid_Button));
    Activity review = AppDriver.follow(5_000);
    assertTrue(AppDriver.visibleTexts(review.getWindow().getDecorView())
        .contains("Alex Bernard\n25 rue Sainte-Catherine 33000 Bordeaux FR"));

    Activity confirmation = pay(review);
    assertEquals("pending_kyc", ValmerioBackend.userStatus(ALEX).get("cardStatus").getAsString());
    List<String> texts = AppDriver.visibleTexts(confirmation.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of(
        confirmation.getString(R.string.valmerio_card_confirmation_documents_explanation), "Continuer", "Plus tard")));
    AppDriver.tap(confirmation.findViewById(R.id.discover_button));
    assertNotNull(AppDriver.started(KycLivenessWebviewActivity.class.getName(), 5_000));
  }

  // == Helpers ==

  /** Confirms the review (paid from the wallet) and opens the confirmation it leads to. */
  private static Activity pay(Activity review) throws InterruptedException {
    AppDriver.tap(review.findViewById(R.id.confirm_order_button));
    Activity confirmation = AppDriver.follow(5_000);
    // The message is the reached activity's string form, so a failure names the screen actually
    // shown.
    assertTrue(String.valueOf(confirmation), confirmation instanceof ValmerioCardConfirmationActivity);
    return confirmation;
  }

  /**
   * The premium order body that c7 sends through the API, with only the card type set.
   */
  private static OrderPremiumValmerioPaymentRequest premiumOrder() {
    OrderPremiumValmerioPaymentRequest order = new OrderPremiumValmerioPaymentRequest();
    order.setCardType("premium");
    return order;
  }

  /** Draws the screen once, as the display does (the seek bars take their stepped value while drawn). */
  private static void drawn(Activity activity) {
    View root = activity.getWindow().getDecorView();
    // Bitmap.createBitmap throws for a zero width or height, so the decor view must already be
    // laid out when this runs.
    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  /** The min and max labels of the payments then the withdrawals seek bar. */
  private static List<String> rangeTexts(Activity editLimits) {
    // Payments first, then withdrawals: entries 0 and 1 are the payments min and max, entries 2
    // and 3 the withdrawals min and max.
    int[] bars = {R.id.card_payment_limits_SeekBarWithTitleAndLimits, R.id.withdrawals_SeekBarWithTitleAndLimits};
    String[] texts = new String[4];
    for (int i = 0; i < 2; i++) {
      View bar = editLimits.findViewById(bars[i]);
      texts[2 * i] = ((TextView) bar.findViewById(R.id.seekbar_with_title_and_limits_view_min_amount_TextView)).getText().toString();
      texts[2 * i + 1] = ((TextView) bar.findViewById(R.id.seekbar_with_title_and_limits_view_max_amount_TextView)).getText().toString();
    }
    return List.of(texts);
  }
}
