/*
 * Tests the borrowing and lending screens end to end under Robolectric, against the local backend
 * replacement, which the @Before step starts if needed and resets so every test sees the same
 * seeded accounts and requests. Each test begins a fresh app process through AppDriver (home,
 * homeAt or newProcess) and sometimes seeds server state first, through the app's own API service
 * or the backend's setters. It then drives the screens by tapping views and takes each started
 * activity with follow. It checks both the texts shown and what the server recorded. Only
 * server-side state and saved preferences carry across the process restarts that home performs, so
 * API calls made beforehand count only through what the backend keeps.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import app.session.SessionStore;
import backend.ValmerioBackend;
import com.dornero.valmerio.api.valmerio.models.bank_info.UpdateBankInfoRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.CreateBorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsRequest;
import com.dornero.valmerio.api.valmerio.models.lendings.CreateLendingRequest;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.borrowings.details.BorrowingDetailsActivity;
import com.dornero.valmerio.borrowings.filters.BorrowingsFiltersActivity;
import com.dornero.valmerio.borrowings.my.MyBorrowingDetailsActivity;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.home.borrowings.creation.ConfirmNewBorrowingActivity;
import com.dornero.valmerio.home.borrowings.creation.CreateBorrowingWithoutCardActivity;
import com.dornero.valmerio.home.borrowings.list.ListAllBorrowingsHomeView;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.lendings.create.ConfirmLendingActivity;
import com.dornero.valmerio.lendings.create.CreateLendingActivity;
import com.dornero.valmerio.lendings.create.ReviewLendingActivity;
import com.dornero.valmerio.lendings.my.MyBorrowingsLendingsActivity;
import com.dornero.valmerio.lendings.my.details.MyLendingDetailsActivity;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.user_menu.UserMenuActivity;
import com.dornero.valmerio.user_menu.financing.AutoFinancingSimulationActivity;
import com.dornero.valmerio.utils.ui.ratings.UserRatingsResumeActivity;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Borrowing and lending (B1-B9): from the app's start through the entries (the financing
 * simulation's make-lending button, the ratings screen's lending item), then the views' buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class BorrowLendJobsTest {
  /**
   * The seeded account that signs in for most tests; it lends to requests and publishes its own.
   */
  private static final String DEMO = ValmerioBackend.DEMO_EMAIL;
  /**
   * The seeded account whose borrowing request is the one the other accounts see on the requests
   * list, and whose own-borrowings screen B8 opens.
   */
  private static final String ALEX = ValmerioBackend.FRIEND_EMAIL;
  /**
   * Title of the request seeded for ALEX: b3 shows it with a 150€ total, and the tests look for it
   * on cards, details and lending rows.
   */
  private static final String ALEX_REQUEST = "Réparation de mon vélo";

  /**
   * Runs before every test: startBackend starts the server only when it is not already running,
   * and reset puts back the seeded balances and requests, so no test depends on what an earlier
   * one lent or published.
   */
  @Before
  public void backend() throws Exception {
    AppDriver.startBackend();
    ValmerioBackend.reset();
  }

  /** B9: the simulation's make-lending button opens the new borrowing view, which asks the job first. */
  @Test
  public void b9ProfessionalSituationFromTheFinancingSimulation() throws Exception {
    // The route is the one a person takes: profile picture, user menu, simulation, then the
    // simulation's make-lending button, which reopens HomeActivity on the new borrowing view.
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_view_toolbar_profile_ImageView));
    Activity menu = AppDriver.follow(5_000);
    AppDriver.tapText(menu.getWindow().getDecorView(), "Simulation de financement");
    Activity simulation = AppDriver.follow(5_000);
    assertTrue(simulation instanceof AutoFinancingSimulationActivity);
    AppDriver.tap(simulation.findViewById(R.id.auto_financing_simulation_presentation_start_Button));
    AppDriver.tap(simulation.findViewById(R.id.auto_financing_simulation_form_calculate_Button));
    AppDriver.tap(simulation.findViewById(R.id.auto_financing_simulation_resume_make_lending_Button));
    Activity borrowing = AppDriver.follow(5_000);
    assertTrue(borrowing instanceof HomeActivity);

    View situation = borrowing.findViewById(R.id.home_activity_new_borrowing_view_ProfessionalSituationView);
    assertTrue(AppDriver.waitUntil(situation::isShown, 10_000));
    Button validate = borrowing.findViewById(R.id.professional_situation_activity_validate_Button);
    assertFalse(validate.isEnabled());
    AppDriver.tap(borrowing.findViewById(R.id.professional_situation_activity_jobs_Spinner));
    // Picks the second entry of the jobs dialog; the server check at the end expects it to be
    // stored as "Indépendant".
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    // Sent while offline, the chosen job can be sent again once the form is back.
    View situationForm = borrowing.findViewById(R.id.professional_situation_activity_NestedScrollView);
    // With the server down, the job update cannot go through, and the test expects the situation
    // form to come back rather than the screen advancing.
    ValmerioBackend.stop();
    try {
      AppDriver.tap(validate);
      assertTrue(AppDriver.waitUntil(situationForm::isShown, 10_000));
    } finally {
      // Restarted in finally, so that a failed assertion still leaves a running server for the
      // tests that follow.
      AppDriver.startBackend();
    }
    // The second tap sends the job chosen before the failure again, without choosing it a second
    // time; the form then takes over from the situation view.
    AppDriver.tap(validate);

    View form = borrowing.findViewById(R.id.home_activity_new_borrowing_view_form_NestedScrollView);
    assertTrue(AppDriver.waitUntil(form::isShown, 10_000));
    assertFalse(situation.isShown());
    assertEquals("Indépendant", ValmerioBackend.userInfo(DEMO).get("jobPosition").getAsString());
  }

  /** B1: the form, the summary, Publish (enabled by the accept box) and the request on the server. */
  @Test
  public void b1NewBorrowingRequestIsPublished() throws Exception {
    // Publishing needs a job, a picture and bank details on the server; homeAt then begins another
    // process, but the backend keeps these.
    readyToBorrow();
    HomeActivity home = AppDriver.homeAt(DEMO, 207);
    View form = home.findViewById(R.id.home_activity_new_borrowing_view_form_NestedScrollView);
    assertTrue(AppDriver.waitUntil(form::isShown, 10_000));
    Button next = home.findViewById(R.id.home_activity_new_borrowing_continue_Button);
    assertFalse(next.isEnabled());
    typeIn(home, R.id.home_activity_new_borrowing_borrowing_title_EditTextLabel, "Nouvel ordinateur");
    typeIn(home, R.id.home_activity_new_borrowing_borrowing_description_EditTextLabel, "Pour mes études");
    AppDriver.tap(home.findViewById(R.id.home_activity_new_borrowing_borrowing_duration_EditTextSpinner));
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    // Continue turns on only after the title is typed and a duration is picked; the description
    // alone would not do it, as the assertion before typing shows it starting off.
    assertTrue(next.isEnabled());
    AppDriver.tap(next);

    Activity confirm = AppDriver.follow(5_000);
    assertTrue(confirm instanceof ConfirmNewBorrowingActivity);
    View summary = confirm.findViewById(R.id.confirm_new_borrowing_activity_NestedScrollView);
    assertTrue(AppDriver.waitUntil(summary::isShown, 10_000));
    assertTrue(AppDriver.visibleTexts(summary).contains("Nouvel ordinateur"));
    // Over one month the commission is 5.5% of 200: 11 euros, a whole number, not raised.
    assertEquals("11€", text(confirm, R.id.confirm_new_borrowing_activity_valmerio_comission_LabelWithValueView,
        R.id.label_with_value_value_TextView));
    Button publish = confirm.findViewById(R.id.confirm_new_borrowing_activity_publish_Button);
    assertFalse(publish.isEnabled());
    // Publish stays off until the acceptance box is ticked; check clicks the box directly and lets
    // the main looper run, so the listener that enables the button runs first.
    check(confirm, R.id.confirm_new_borrowing_activity_accept_borrowing_request_CheckBox);
    assertTrue(publish.isEnabled());
    AppDriver.tap(publish);
    // Publish shows a dialog, and only its main button confirms; without this tap the request is
    // neither sent nor is the own-borrowings screen opened.
    AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_main));

    Activity mine = AppDriver.follow(10_000);
    assertTrue(mine instanceof MyBorrowingsLendingsActivity);
    // The first of the account's own requests is taken as the one just published; the 200 and one
    // month come from the form's defaults, since the test typed neither.
    BorrowingRequest created = myBorrowings().get(0);
    assertEquals("Nouvel ordinateur", created.getTitle());
    assertEquals("200", created.getAmount());
    assertEquals("1", created.getNumberOfMonths());
  }

  /** B2: without a validated identity the view explains it; "no thanks" leads to adding documents. */
  @Test
  public void b2BorrowingWithoutCardLeadsToTheDocuments() throws Exception {
    // Set before the app starts, so the new borrowing view reads the missing-information status
    // and shows the placeholder instead of the form.
    ValmerioBackend.setKycStatus(ALEX, "missing_information");
    HomeActivity home = AppDriver.homeAt(ALEX, 207);
    View placeholder = home.findViewById(R.id.home_activity_new_borrowing_view_no_card_placeholder_view);
    assertTrue(AppDriver.waitUntil(placeholder::isShown, 10_000));
    assertTrue(AppDriver.visibleTexts(placeholder).contains("Commandez votre carte pour pouvoir emprunter."));
    AppDriver.tap(home.findViewById(R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_no_thanks_Button));

    Activity withoutCard = AppDriver.follow(5_000);
    assertTrue(withoutCard instanceof CreateBorrowingWithoutCardActivity);
    // Drains the intents started so far, so the next one read is the one started by the
    // add-documents button.
    AppDriver.startedSince();
    AppDriver.tap(withoutCard.findViewById(R.id.create_borrowing_without_card_add_documents_Button));
    Intent[] next = new Intent[1];
    // Only the intent is checked: the liveness web view screen is never launched.
    assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 5_000));
    assertEquals(KycLivenessWebviewActivity.class.getName(), next[0].getComponent().getClassName());
  }

  /** The user menu's rating opens the ratings screen. */
  @Test
  public void ratingsScreenFromTheUserMenu() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_view_toolbar_profile_ImageView));
    Activity menu = AppDriver.follow(5_000);
    assertTrue(menu instanceof UserMenuActivity);
    AppDriver.tap(menu.findViewById(R.id.tv_rating));

    Activity ratings = AppDriver.follow(5_000);
    assertTrue(ratings instanceof UserRatingsResumeActivity);
    List<String> texts = AppDriver.visibleTexts(ratings.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("Ma note") && texts.contains("Faire un prêt"));
  }

  /** B3: the ratings screen's lending item opens home on the other users' requests, one card each. */
  @Test
  public void b3OtherUsersRequestsFromTheRatingsScreen() throws Exception {
    // home sets up the session and PIN; the ratings screen is then launched directly with no
    // intent, since the route through the menu is covered by the test above.
    AppDriver.home(DEMO);
    Activity ratings = AppDriver.launch(UserRatingsResumeActivity.class, null);
    AppDriver.tap(ratings.findViewById(R.id.user_ratings_resume_users_UserRatingsResumeSmallItemView));

    Activity home = AppDriver.follow(5_000);
    assertTrue(home instanceof HomeActivity);
    View card = waitForCard(home);
    List<String> texts = AppDriver.visibleTexts(card);
    assertTrue(texts.toString(), texts.contains(ALEX_REQUEST) && texts.contains("Alex Bernard")
        && texts.contains("150€") && texts.contains("0€ prêtés sur 150€"));
  }

  /** B4: the filters screen's choice comes back to the list (786), which loads with it. */
  @Test
  public void b4FiltersAreAppliedToTheRequests() throws Exception {
    // With screen 208 the requests list loads, and waitForCard makes sure it is filled before the
    // filters are opened.
    HomeActivity home = AppDriver.homeAt(DEMO, 208);
    waitForCard(home);
    AppDriver.tap(home.findViewById(R.id.home_activity_list_all_borrowings_ValmerioActionBar)
        .findViewById(R.id.valmerio_action_bar_view_start_ImageView));
    Activity filters = AppDriver.follow(5_000);
    assertTrue(filters instanceof BorrowingsFiltersActivity);
    AppDriver.tap(filters.findViewById(R.id.borrowings_filters_activity_gender_woman_TextView));
    AppDriver.tap(filters.findViewById(R.id.borrowings_filters_activity_validate_Button));
    assertTrue(filters.isFinishing());
    // Robolectric does not deliver results by itself: the two-argument returnResult hands the
    // filters' result to home, using the intent that started the filters.
    AppDriver.returnResult(filters, home);

    // The chosen filters (200€ to 2000€ among them) leave out the 150€ request.
    View list = home.findViewById(R.id.home_activity_list_all_borrowings_DiscreteScrollView);
    assertTrue(AppDriver.waitUntil(() -> list.isShown() && AppDriver.visibleTexts(list).isEmpty(), 10_000));
    // The choice is also saved in the app's preferences under this key, which the next start
    // reads.
    assertNotNull(SessionStore.instance.prefs.getString("listBorrowingsFilters", null));
  }

  /** B5: a card's tap opens the request's details. */
  @Test
  public void b5RequestDetailsFromItsCard() throws Exception {
    HomeActivity home = AppDriver.homeAt(DEMO, 208);
    AppDriver.tap(waitForCard(home).findViewById(R.id.clickable_area));

    Activity details = AppDriver.follow(5_000);
    assertTrue(details instanceof BorrowingDetailsActivity);
    View content = details.findViewById(R.id.borrowing_details_activity_NestedScrollView);
    assertTrue(AppDriver.waitUntil(content::isShown, 10_000));
    List<String> texts = AppDriver.visibleTexts(details.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains(ALEX_REQUEST) && texts.contains("Pour aller au travail")
        && texts.contains("Prêter"));
  }

  /** B6: lend from the details: amount, review with the signed box, confirmation; balances move. */
  @Test
  public void b6LendToARequest() throws Exception {
    AppDriver.home(DEMO);
    // home may leave intents behind; draining them lets the follow inside lendFromDetails take the
    // lending screen.
    AppDriver.startedSince();
    Activity create = lendFromDetails(alexRequest());
    AppDriver.tap(create.findViewById(R.id.create_lending_activity_refund_monthly_TextView));
    AppDriver.tap(create.findViewById(R.id.create_lending_activity_validate_Button));

    Activity review = AppDriver.follow(10_000);
    assertTrue(review instanceof ReviewLendingActivity);
    Button validate = review.findViewById(R.id.confirm_lending_validate_Button);
    // Validate is off until the signing box is ticked.
    assertFalse(validate.isEnabled());
    check(review, R.id.confirm_lending_sign_CheckBox);
    AppDriver.tap(validate);

    Activity confirmation = AppDriver.follow(10_000);
    assertTrue(confirmation instanceof ConfirmLendingActivity);
    // The three figures agree on one lending of 10: the request's paid total reads 10, the
    // lender's balance is 240 and the borrower's 110.
    assertEquals(240, ValmerioBackend.balance(DEMO), 0.001);
    assertEquals(110, ValmerioBackend.balance(ALEX), 0.001);
    assertEquals("10", alexRequest().getBorrowingDetailsResponse().getMoneyPaid());
  }

  /** B7: "my lendings" from the requests list, a lending's status, and its details. */
  @Test
  public void b7MyLendingsAndALendingsDetails() throws Exception {
    // A process with DEMO's token lets the API call below run as DEMO; homeAt begins a new
    // process, and the lending survives on the server.
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    ValmerioApplication.apiService.createLending(new CreateLendingRequest("50", alexRequest().getBorrowingId(),
        "monthly", "3", "")).toBlocking().first();
    HomeActivity home = AppDriver.homeAt(DEMO, 208);
    waitForCard(home);
    AppDriver.tap(home.findViewById(R.id.home_activity_list_all_borrowings_ValmerioActionBar)
        .findViewById(R.id.valmerio_action_bar_view_end_TextView));

    Activity mine = AppDriver.follow(5_000);
    assertTrue(mine instanceof MyBorrowingsLendingsActivity);
    View lendings = mine.findViewById(R.id.my_borrowings_lendings_MyLendingsView);
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(lendings).contains("Demande en cours"), 10_000));
    // The app's status and the amount lent so far, as the server answers them.
    List<String> row = AppDriver.visibleTexts(lendings);
    // 50 lent on the 150 request is 50 / 150 = 0.333, shown as 33%, and one lending makes one
    // lender.
    assertTrue(row.toString(), row.contains("33%") && row.contains("50€ prêtés sur 150€ | 1 prêteurs"));
    AppDriver.tap(lendings.findViewById(R.id.my_lendings_view_item_CardView));

    Activity details = AppDriver.follow(5_000);
    assertTrue(details instanceof MyLendingDetailsActivity);
    View content = details.findViewById(R.id.my_lending_details_activity_NestedScrollView);
    assertTrue(AppDriver.waitUntil(content::isShown, 10_000));
    assertTrue(AppDriver.visibleTexts(content).contains(ALEX_REQUEST));
  }

  /** B8: "my borrowings" from the new borrowing view, a request's status, and its details. */
  @Test
  public void b8MyBorrowingsAndABorrowingsDetails() throws Exception {
    // Signed in as ALEX, the new borrowing view's action bar leads to ALEX's own requests, among
    // them the seeded one.
    HomeActivity home = AppDriver.homeAt(ALEX, 207);
    View end = home.findViewById(R.id.home_new_activity_new_borrowing_view_ValmerioActionBar)
        .findViewById(R.id.valmerio_action_bar_view_end_TextView);
    assertTrue(AppDriver.waitUntil(end::isShown, 10_000));
    AppDriver.tap(end);

    Activity mine = AppDriver.follow(5_000);
    assertTrue(mine instanceof MyBorrowingsLendingsActivity);
    View borrowings = mine.findViewById(R.id.my_borrowings_lendings_MyBorrowingsView);
    assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(borrowings).contains(ALEX_REQUEST), 10_000));
    // Nothing has been lent on the seeded request after reset, hence the 0€ in its status.
    assertTrue(AppDriver.visibleTexts(borrowings).contains("Demande en cours (0€)"));
    AppDriver.tap(borrowings.findViewById(R.id.my_borrowings_view_item_CardView));

    Activity details = AppDriver.follow(5_000);
    assertTrue(details instanceof MyBorrowingDetailsActivity);
    View content = details.findViewById(R.id.my_borrowing_details_activity_NestedScrollView);
    assertTrue(AppDriver.waitUntil(content::isShown, 10_000));
    assertTrue(AppDriver.visibleTexts(content).contains("Pour aller au travail"));
  }

  /** Over the borrowing limit the form refuses with a dialog; the donation range follows the limit. */
  @Test
  public void borrowingLimit() throws Exception {
    readyToBorrow();
    // An existing 900 request over 3 months, made as DEMO before the app starts, is what the
    // form's limit and donation range are checked against.
    ValmerioApplication.apiService.createBorrowingRequest(new CreateBorrowingRequest("900", "3", "Travaux",
        "", "0", null, null, "0.058")).toBlocking().first();
    HomeActivity home = AppDriver.homeAt(DEMO, 207);
    View form = home.findViewById(R.id.home_activity_new_borrowing_view_form_NestedScrollView);
    assertTrue(AppDriver.waitUntil(form::isShown, 10_000));
    assertEquals("5", text(home, R.id.home_activity_new_borrowing_borrowing_donation_SeekBar, R.id.seekbar_with_title_and_limits_view_min_amount_TextView));
    assertEquals("50", text(home, R.id.home_activity_new_borrowing_borrowing_donation_SeekBar, R.id.seekbar_with_title_and_limits_view_max_amount_TextView));
    typeIn(home, R.id.home_activity_new_borrowing_borrowing_title_EditTextLabel, "Vacances");
    AppDriver.tap(home.findViewById(R.id.home_activity_new_borrowing_borrowing_duration_EditTextSpinner));
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    // Drains earlier intents, so the null from nextStarted below shows that continue started no
    // activity.
    AppDriver.startedSince();
    AppDriver.tap(home.findViewById(R.id.home_activity_new_borrowing_continue_Button));

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Vous pouvez emprunter au maximum 100€.", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    assertNull(AppDriver.nextStarted());
  }

  /** The filters reach the server as saved: restored on the next start, dropped by "reset filters". */
  @Test
  public void filtersSentToTheServer() throws Exception {
    // A separate account whose request DEMO will see; newProcess with its token makes the 500
    // request its own rather than DEMO's.
    ValmerioBackend.addAccount("sam@valmerio.example", "sam12345", "Sam", "Petit", 0);
    AppDriver.newProcess(ValmerioBackend.issueToken("sam@valmerio.example"));
    ValmerioApplication.apiService.createBorrowingRequest(new CreateBorrowingRequest("500", "6", "Déménagement",
        "", "0", null, null, "0.063")).toBlocking().first();
    ListAllBorrowingsRequest saved = new ListAllBorrowingsRequest();
    saved.setMinAmount("200.0");
    saved.setMaxAmount("2000.0");
    saved.setMinDuration("4.0");
    saved.setMaxDuration("24.0");
    // Saved into the app's preferences; homeAt's process restart drops the in-memory session but
    // reads these preferences again, so the list starts with these filters.
    SessionStore.instance.saveBorrowingsFilters(saved);

    HomeActivity home = AppDriver.homeAt(DEMO, 208);
    ListAllBorrowingsHomeView requests = home.findViewById(R.id.home_activity_list_all_borrowings_view);
    assertTrue(AppDriver.waitUntil(() -> requests.borrowings != null, 10_000));
    // Only one request passes: the 500 over 6 months fits 200–2000 and 4–24, while the seeded 150
    // request is below the 200 minimum.
    assertEquals(1, requests.borrowings.size());
    assertTrue(AppDriver.visibleTexts(requests).contains("Déménagement"));

    AppDriver.tap(home.findViewById(R.id.home_activity_list_all_borrowings_reset_filters_TextView));
    // Reset filters clears the saved key and reloads the list without filters, so both requests
    // come back, the added account's first and ALEX's second.
    assertTrue(AppDriver.waitUntil(() -> requests.borrowings.size() == 2, 10_000));
    assertEquals(ALEX_REQUEST, requests.borrowings.get(1).getTitle());
    assertNull(SessionStore.instance.prefs.getString("listBorrowingsFilters", null));
  }

  /** A lending offers at most what remains to be lent, and above the lender's balance goes to top-up. */
  @Test
  public void lendingBalances() throws Exception {
    ValmerioBackend.addAccount("sam@valmerio.example", "sam12345", "Sam", "Petit", 0);
    // DEMO lends 120 of the 150 first, through the API, so that only 30 remain for the next
    // lender.
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    ValmerioApplication.apiService.createLending(new CreateLendingRequest("120", alexRequest().getBorrowingId(),
        "monthly", "3", "")).toBlocking().first();
    AppDriver.home("sam@valmerio.example");
    AppDriver.startedSince();
    Activity create = lendFromDetails(alexRequest());
    // The amount choices stop at what remains to be lent: 150 − 120 = 30, the last of the three
    // entries.
    CharSequence[] amounts = ((EditTextSpinner) create.findViewById(R.id.create_lending_activity_amount_EditTextSpinner)).items;
    assertEquals(3, amounts.length);
    assertEquals("30€", amounts[2].toString());
    // Validates with the preselected amount; the added account is checked below to still hold 0,
    // and the review then leads to top-up instead of lending.
    AppDriver.tap(create.findViewById(R.id.create_lending_activity_validate_Button));
    Activity review = AppDriver.follow(10_000);
    check(review, R.id.confirm_lending_sign_CheckBox);
    AppDriver.tap(review.findViewById(R.id.confirm_lending_validate_Button));

    Activity topUp = AppDriver.follow(5_000);
    assertTrue(topUp instanceof TopUpActivity);
    assertEquals(0, ValmerioBackend.balance("sam@valmerio.example"), 0.001);
    // The paid total is still DEMO's 120, so the added account's lending was not sent.
    assertEquals("120", alexRequest().getBorrowingDetailsResponse().getMoneyPaid());
  }

  /** A request lent in full meanwhile leaves no amount to choose: validate sends nothing. */
  @Test
  public void requestLentInFullOffersNoAmountToValidate() throws Exception {
    AppDriver.home(DEMO);
    BorrowingRequest request = alexRequest();
    // Lends the whole 150 after the request was read, so the details screen gets a request that
    // has nothing left to lend.
    ValmerioApplication.apiService.createLending(new CreateLendingRequest("150", request.getBorrowingId(),
        "monthly", "3", "")).toBlocking().first();
    AppDriver.startedSince();
    Activity create = lendFromDetails(request);
    AppDriver.tap(create.findViewById(R.id.create_lending_activity_validate_Button));
    // Validate does nothing here: the screen keeps running, and within a second no activity is
    // started.
    assertFalse(create.isFinishing());
    assertNull(AppDriver.follow(1_000));
  }

  /** Top-up blocked and too little balance: the bank details show and the review leaves its progress state. */
  @Test
  public void lendingAboveBalanceWithTopUpBlocked() throws Exception {
    // The account state is set before the app starts: identity validated, top-up blocked, and a
    // 245 card payment taken from the balance.
    ValmerioBackend.setKycStatus(DEMO, "validated");
    ValmerioBackend.setTopupBlocked(DEMO, true);
    ValmerioBackend.cardPayment(DEMO, 245);
    AppDriver.home(DEMO);
    AppDriver.startedSince();
    Activity create = lendFromDetails(alexRequest());
    AppDriver.tap(create.findViewById(R.id.create_lending_activity_validate_Button));
    Activity review = AppDriver.follow(10_000);
    assertTrue(review instanceof ReviewLendingActivity);
    check(review, R.id.confirm_lending_sign_CheckBox);
    AppDriver.tap(review.findViewById(R.id.confirm_lending_validate_Button));

    // Waits for the dialog, which per the test's name shows the bank details, since top-up is not
    // allowed.
    assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
    View content = review.findViewById(R.id.confirm_lending_NestedScrollView);
    // The review's content is shown again, meaning it has left its progress state; the balance of
    // 5 is then checked.
    assertTrue(AppDriver.waitUntil(content::isShown, 5_000));
    assertEquals(5, ValmerioBackend.balance(DEMO), 0.001);
  }

  /** Back on the requests list, it loads again: a request lent in full meanwhile is gone. */
  @Test
  public void requestsReloadedOnReturn() throws Exception {
    HomeActivity home = AppDriver.homeAt(DEMO, 208);
    AppDriver.tap(waitForCard(home).findViewById(R.id.clickable_area));
    Activity details = AppDriver.follow(5_000);
    assertTrue(details instanceof BorrowingDetailsActivity);
    // Lends the whole request through the API while the details are shown, as another lender would
    // in the meantime.
    ValmerioApplication.apiService.createLending(new CreateLendingRequest("150", alexRequest().getBorrowingId(),
        "monthly", "3", "")).toBlocking().first();

    // backTo finishes the details screen and pauses and resumes home; the resume is what loads the
    // list again and drops the request lent in full.
    AppDriver.backTo(details, home);
    ListAllBorrowingsHomeView requests = home.findViewById(R.id.home_activity_list_all_borrowings_view);
    assertTrue(AppDriver.waitUntil(() -> requests.borrowings != null && requests.borrowings.isEmpty(), 10_000));
  }

  // == Helpers ==

  /** The signed-in user's job, profile picture and signed mandate, which publishing needs. */
  private static void readyToBorrow() {
    // A process with DEMO's token, so the two API calls below update DEMO's profile and bank
    // details.
    AppDriver.newProcess(ValmerioBackend.issueToken(DEMO));
    UpdateUserRequest profile = new UpdateUserRequest();
    profile.setJobPosition("Salarié");
    profile.setProfilePicture("cGhvdG8=");
    // Both updates must succeed; otherwise the publishing tests would fail later, at a point that
    // hides the cause.
    assertTrue(ValmerioApplication.apiService.updateUser(profile).toBlocking().first().isSuccess());
    assertTrue(ValmerioApplication.apiService.updateBankInfo(new UpdateBankInfoRequest(
        "FR7630006000011234567890189", "AGRIFRPP", null)).toBlocking().first().isSuccess());
  }

  private static List<BorrowingRequest> myBorrowings() {
    // The signed-in account's own requests, read through the app's API service and so with the
    // token of the current process.
    return ValmerioApplication.apiService.getMyBorrowingRequests().toBlocking().first().getBorrowings();
  }

  /** Alex's request as the requests list gives it to its card. */
  private static BorrowingRequest alexRequest() {
    // The first request of the unfiltered list; this holds because, in the tests that call it, the
    // seeded ALEX request is the only other account's request listed.
    return ValmerioApplication.apiService.getBorrowingRequests(new ListAllBorrowingsRequest()).toBlocking()
        .first().getBorrowings().get(0);
  }

  /** The details screen with the extra its card passes, then its lend button: the lending screen, loaded. */
  private static Activity lendFromDetails(BorrowingRequest request) throws InterruptedException {
    // Launches the details screen directly with the same extra its card passes, skipping the list
    // and its loading.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BorrowingDetailsActivity.class);
    intent.putExtra("borrowingRequestExtra", request);
    Activity details = AppDriver.launch(BorrowingDetailsActivity.class, intent);
    View content = details.findViewById(R.id.borrowing_details_activity_NestedScrollView);
    assertTrue(AppDriver.waitUntil(content::isShown, 10_000));
    AppDriver.tap(details.findViewById(R.id.borrowing_details_activity_lend_Button));
    // The lending screen is taken with follow, so callers drain earlier intents before calling
    // this helper.
    Activity create = AppDriver.follow(5_000);
    assertTrue(create instanceof CreateLendingActivity);
    View form = create.findViewById(R.id.create_lending_activity_NestedScrollView);
    assertTrue(AppDriver.waitUntil(form::isShown, 10_000));
    return create;
  }

  /** The first request card of the requests list, once loaded. */
  private static View waitForCard(Activity home) throws InterruptedException {
    View list = home.findViewById(R.id.home_activity_list_all_borrowings_DiscreteScrollView);
    // Waits until the list is shown and holds a card; findViewById searches depth-first, so the
    // card returned is the first one in the list.
    assertTrue(AppDriver.waitUntil(() -> list.isShown() && list.findViewById(R.id.home_activity_list_all_borrowings_BorrowingView) != null, 10_000));
    return list.findViewById(R.id.home_activity_list_all_borrowings_BorrowingView);
  }

  /**
   * Sets the text on the inner EditText of the labelled field; setText notifies its text watchers,
   * which is what enables the form's buttons.
   */
  private static void typeIn(Activity activity, int editTextLabel, String text) {
    ((EditTextLabel) activity.findViewById(editTextLabel)).getRawEditText().setText(text);
  }

  /** Ticks the box with a tap (a box handles its own click, so AppDriver.tap does not apply). */
  private static void check(Activity activity, int checkBox) {
    CheckBox box = activity.findViewById(checkBox);
    // A CheckBox toggles itself in performClick without an OnClickListener, so AppDriver.tap would
    // throw here; the looper is run so that listeners reacting to the change have run before the
    // assertion.
    box.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(box.isChecked());
  }

  /**
   * Searches for the child only under the given parent, since compound views such as the labelled
   * values reuse the same child id in every instance.
   */
  private static String text(Activity activity, int parent, int child) {
    return ((TextView) activity.findViewById(parent).findViewById(child)).getText().toString();
  }
}
