/*
 * Runs the partner offers reached from home's bottom-bar tab with tag 4 end to end under
 * Robolectric against the local test backend: cashback offers online and in store, e-bon purchase
 * with the account balance, the user's e-bons, and lifestyle offers. Each test resets the backend,
 * then the helpers chain the path home, tab, tile, list, offer, buy, each step tapping a view or a
 * visible text and following the activity it starts. Checks read the visible texts under the
 * content view, dialog titles and messages, and the backend's balances, purchases and e-bons.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import backend.ValmerioBackend;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.partners.CashbackListOfferActivity;
import com.dornero.valmerio.partners.CashbackOfferActivity;
import com.dornero.valmerio.partners.EbonActivity;
import com.dornero.valmerio.partners.EbonBuyActivity;
import com.dornero.valmerio.partners.EbonListOfferActivity;
import com.dornero.valmerio.partners.EbonOfferActivity;
import com.dornero.valmerio.partners.LifestyleCategoryActivity;
import com.dornero.valmerio.partners.LifestyleListOfferActivity;
import com.dornero.valmerio.partners.LifestyleOfferActivity;
import com.dornero.valmerio.partners.PartnerStoreLocationMapActivity;
import com.dornero.valmerio.partners.PurchaseHistoryActivity;
import com.dornero.valmerio.partners.UserEbonsActivity;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Partner offers (home tab 4): cashback, e-bons and lifestyle offers, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {
  /**
   * The seeded demo account, with a balance of 250 and one e-bon, which the balance and e-bon
   * assertions count from.
   */
  private static final String DEMO = ValmerioBackend.DEMO_EMAIL;
  /** The row of the demo user's seeded e-bon in "my e-bons": value and expiry, a year from now. */
  private static final String SEEDED_EBON_ROW =
      "20 (Exp.:" + LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ")";

  @Before
  public void backend() throws Exception {
    // Only the backend is reset here; each path opens its own signed-in home through
    // AppDriver.home.
    AppDriver.startBackend();
    ValmerioBackend.reset();
  }

  @Test
  public void r1CashbackOffersList() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    // The tab is found by an Integer tag of 4, autoboxed, so it matches only a view tagged with
    // the Integer 4 and not the string "4".
    AppDriver.tap(home.findViewById(R.id.home_activity_bottom_bar).findViewWithTag(4));
    // The tile's description begins with its title followed by a newline.
    assertTrue(text(home, R.id.partner_cashback_desc).startsWith("Cashback\n"));

    Activity list = tile(home, R.id.partner_cat_cashback_layout);
    assertTrue(list instanceof CashbackListOfferActivity);
    List<String> texts = texts(list);
    // The category filters and the history entry are all shown at once in the list.
    assertTrue(texts.containsAll(List.of("Mode", "Alimentation", "Loisirs", "Mes achats")));
    assertTrue(texts.containsAll(List.of("5.0 %", "Remboursés", "J'en profite", "Valable en ligne")));
  }

  @Test
  public void r2OnlineOfferOpensItsTrackedLink() throws Exception {
    Activity list = cashbackList(DEMO);
    AppDriver.tapText(root(list), "J'en profite");
    Activity offer = AppDriver.follow(5_000);
    assertTrue(offer instanceof CashbackOfferActivity);
    assertTrue(texts(offer).containsAll(List.of("Boutique Lumière", "de 5.0 % Sur tout le site")));

    AppDriver.tap(offer.findViewById(R.id.cashback_goto_partner_store));
    // The partner link is not opened at once: an info popup shows first, and its button starts the
    // link.
    assertTrue(offer.findViewById(R.id.popup_info).isShown());
    AppDriver.tap(offer.findViewById(R.id.btn_info_poppup));
    Intent link = AppDriver.nextStarted();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    int userId = ValmerioBackend.userId(DEMO);
    // The tracked link is the backend's base URL, partners/go/, the partner id 1 and the user's id
    // in the user query parameter.
    assertEquals(ValmerioBackend.baseUrl() + "partners/go/1?user=" + userId, link.getDataString());
    // Fetches the link from the test backend and decodes the bytes as UTF-8 to check the redirect
    // page.
    assertTrue(new String(AppDriver.fetch(link.getDataString()), "UTF-8").contains("Redirection vers Boutique Lumière"));
  }

  @Test
  public void r3InStoreOfferSendsTheTicketPhoto() throws Exception {
    CashbackOfferActivity offer = inStoreOffer();
    assertTrue(texts(offer).containsAll(List.of("de 3.0 % en magasin", "Flashez votre ticket de caisse")));

    // With the camera permission granted, the flash button starts the capture intent instead of
    // asking for permission.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppDriver.tap(offer.findViewById(R.id.cashback_partner_flash_ticket));
    Intent capture = AppDriver.nextStarted();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    Bitmap thumbnail = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    // Returns the capture as a 64 by 48 bitmap in the data extra, where ACTION_IMAGE_CAPTURE puts
    // its thumbnail when no output URI is given.
    shadowOf(offer).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));

    assertEquals("Ticket envoyé", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    JsonArray purchases = ValmerioBackend.purchases(DEMO);
    // The newest purchase is the last one in the array, the ticket just sent.
    JsonObject ticket = purchases.get(purchases.size() - 1).getAsJsonObject();
    assertEquals("Épicerie du Marché", ticket.get("announcerName").getAsString());
    assertEquals("EN_ATTENTE", ticket.get("state").getAsString());
  }

  @Test
  public void r4StoreMapShowsTheTappedStore() throws Exception {
    CashbackOfferActivity offer = inStoreOffer();
    AppDriver.tap(offer.findViewById(R.id.cashback_localize_partner_store));
    PartnerStoreLocationMapActivity map = (PartnerStoreLocationMapActivity) AppDriver.follow(5_000);
    // The markers come from an asynchronous load, so their count is polled until the three stores
    // are placed.
    assertTrue(AppDriver.waitUntil(() -> map.markers.size() == 3, 5_000));

    Marker store = null;
    // The markers list holds plain objects, so each one is cast to Marker to read its title.
    for (Object marker : map.markers) {
      if ("Épicerie du Marché Bastille".equals(((Marker) marker).getTitle())) {
        store = (Marker) marker;
      }
    }
    assertNotNull(store);
    // Calls the map's info window handler directly, as a tap on that store's bubble would, and the
    // store's details appear.
    map.onInfoWindowClick(store);
    assertTrue(texts(map).containsAll(
        List.of("Épicerie du Marché Bastille", "12 rue de la Roquette", "75011 Paris", "1.7 km")));
  }

  @Test
  public void r5PurchaseHistory() throws Exception {
    Activity list = cashbackList(DEMO);
    AppDriver.tapText(root(list), "Mes achats");
    Activity history = AppDriver.follow(5_000);
    assertTrue(history instanceof PurchaseHistoryActivity);
    assertTrue(texts(history).containsAll(List.of("Boutique Lumière", "VALIDE")));
  }

  @Test
  public void r6EbonPartners() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_bottom_bar).findViewWithTag(4));
    assertTrue(text(home, R.id.partner_ebon_desc).startsWith("Bons d'achat\n"));

    Activity list = tile(home, R.id.partner_cat_ebon_layout);
    assertTrue(list instanceof EbonListOfferActivity);
    AppDriver.tapText(root(list), "Loisirs");
    // The newline in the refund text is part of the label; containsAll needs an exact match for
    // every string.
    assertTrue(texts(list).containsAll(List.of("4.0 €", "Remboursés\nimmédiatement", "J'en profite",
        "Valable en ligne et en magasin", "Cashback en ligne non cumulable")));
  }

  @Test
  public void r7EbonOffer() throws Exception {
    Activity offer = ebonOffer(DEMO);
    assertTrue(offer instanceof EbonOfferActivity);
    assertTrue(texts(offer).containsAll(List.of("de 4.0 € sur votre bon d'achat Cinéma Étoile grace à Valmerio",
        "En savoir plus sur Cinéma Étoile", "Bon valable un an.")));
  }

  @Test
  public void r8BuyAnEbonFromTheValmerioAccount() throws Exception {
    EbonBuyActivity buy = ebonBuy(DEMO);
    assertTrue(texts(buy).containsAll(List.of("- 4.0 €", "Utiliser mon bon", "Présentez le code en caisse.", "20 €", "50 €")));

    AppDriver.tapText(root(buy), "20 €");
    confirmPurchase(buy);

    AlertDialog outcome = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Achat confirmé", shadowOf(outcome).getTitle().toString());
    // The 20 € e-bon costs 20 minus the 4.0 € discount, so 16 leaves the seeded balance of 250 at
    // 234.
    assertEquals(250 - 16, ValmerioBackend.balance(DEMO), 0.001);
    JsonArray ebons = ValmerioBackend.ebons(DEMO);
    assertEquals(2, ebons.size());
    // Index 0 is the seeded e-bon, so the new one is at index 1.
    assertEquals("20", ebons.get(1).getAsJsonObject().get("facialValue").getAsString());
    AppDriver.tap(outcome.getButton(DialogInterface.BUTTON_POSITIVE));
    // OK on the outcome dialog finishes the buy screen.
    assertTrue(buy.isFinishing());
  }

  @Test
  public void r8EbonBuyFailsWithoutTheFunds() throws Exception {
    String email = "lea@valmerio.example";
    // The new account gets a balance of 10, less than the 16 a 20 € e-bon costs, so the purchase
    // is refused.
    ValmerioBackend.addAccount(email, "lea12345", "Léa", "Petit", 10);
    EbonBuyActivity buy = ebonBuy(email);
    AppDriver.tapText(root(buy), "20 €");
    confirmPurchase(buy);

    assertEquals("Erreur", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // A refused purchase leaves the balance at 10 and adds no e-bon.
    assertEquals(10, ValmerioBackend.balance(email), 0.001);
    assertEquals(0, ValmerioBackend.ebons(email).size());
  }

  @Test
  public void r9MyEbons() throws Exception {
    Activity mine = myEbons();
    // The row must equal the expected string exactly, so it depends on the expiry being exactly
    // one year from today in dd/MM/yyyy.
    assertTrue(texts(mine).contains(SEEDED_EBON_ROW));
  }

  @Test
  public void r10ShowOneEbonWithItsCodes() throws Exception {
    Activity mine = myEbons();
    AppDriver.tapText(root(mine), SEEDED_EBON_ROW);
    Activity ebon = AppDriver.follow(5_000);
    assertTrue(ebon instanceof EbonActivity);
    // Shows the face value, the e-bon's code and its PIN; both barcode images must have a drawable
    // set.
    assertTrue(texts(ebon).containsAll(List.of("20 €", "EB2046813579", "4821")));
    assertNotNull(((ImageView) ebon.findViewById(R.id.ebon_bar_code1)).getDrawable());
    assertNotNull(((ImageView) ebon.findViewById(R.id.ebon_bar_code2)).getDrawable());
  }

  @Test
  public void r11LifestyleCategories() throws Exception {
    Activity categories = lifestyleCategories();
    assertTrue(categories instanceof LifestyleCategoryActivity);
    assertTrue(texts(categories).containsAll(List.of("Sport", "Culture")));
  }

  @Test
  public void r12LifestyleOffersAndTheirLink() throws Exception {
    Activity categories = lifestyleCategories();
    AppDriver.tapText(root(categories), "Sport");
    Activity offers = AppDriver.follow(5_000);
    assertTrue(offers instanceof LifestyleListOfferActivity);
    assertTrue(texts(offers).contains("-20 % salle de sport"));

    // A category with a single offer starts that offer's screen on its own, so a second follow
    // returns it with no tap.
    Activity offer = AppDriver.follow(5_000);  // a single offer opens by itself
    assertTrue(offer instanceof LifestyleOfferActivity);
    assertTrue(texts(offer).containsAll(List.of("20 % de réduction sur l'abonnement", "Offre réservée aux clients Valmerio.")));
    AppDriver.tapText(root(offer), "Voir l'offre");
    Intent link = AppDriver.nextStarted();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://club-forme.example/valmerio", link.getDataString());
  }

  @Test
  public void partnersAreFilteredByTheChosenCategory() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_bottom_bar).findViewWithTag(4));
    Activity cashback = tile(home, R.id.partner_cat_cashback_layout);
    // The first category is selected at first: only the online 5.0 % offer shows until
    // Alimentation is chosen.
    assertTrue(texts(cashback).contains("5.0 %"));
    assertFalse(texts(cashback).contains("2.0 €"));
    AppDriver.tapText(root(cashback), "Alimentation");
    assertTrue(texts(cashback).containsAll(List.of("2.0 €", "Valable en magasin")));
    assertFalse(texts(cashback).contains("5.0 %"));
    AppDriver.tapText(root(cashback), "Loisirs");
    // Loisirs has no cashback offer, so no offer button is shown.
    assertFalse(texts(cashback).contains("J'en profite"));

    Activity ebons = tile(home, R.id.partner_cat_ebon_layout);
    // The e-bon list shows no offer until Loisirs is chosen.
    assertFalse(texts(ebons).contains("J'en profite"));
    AppDriver.tapText(root(ebons), "Loisirs");
    assertTrue(texts(ebons).contains("Cashback en ligne non cumulable"));
  }

  @Test
  public void aShortPartnerDescriptionOpensOnMoreInfo() throws Exception {
    Activity list = cashbackList(DEMO);
    AppDriver.tapText(root(list), "J'en profite");
    Activity offer = AppDriver.follow(5_000);
    TextView description = offer.findViewById(R.id.cashback_partner_info_tv);
    assertEquals("Vêtements et accessoires.", description.getText().toString());
    // The short description is collapsed to a height of 0 until the more-info text is tapped.
    assertEquals(0, description.getHeight());

    AppDriver.tapText(root(offer), "En savoir plus sur Boutique Lumière");
    assertTrue(description.getHeight() > 0);
  }

  @Test
  public void noEbonIsBoughtBeforeAnAmountIsChosen() throws Exception {
    EbonBuyActivity buy = ebonBuy(DEMO);
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    AppDriver.tap(buy.findViewById(R.id.ebon_buy_btn));
    // Identity comparison: with no amount chosen, the buy button opens no new dialog.
    assertTrue(ShadowAlertDialog.getLatestAlertDialog() == before);

    AppDriver.tapText(root(buy), "50 €");
    AppDriver.tap(buy.findViewById(R.id.ebon_buy_btn));
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("d'un montant de 50 €"));
    // The 50 € confirmation was shown but never accepted, so the balance stays at the seeded 250.
    assertEquals(250, ValmerioBackend.balance(DEMO), 0.001);
  }

  // == Paths from home ==

  /** Taps a tile of the advantages tab and opens the screen it starts. */
  private static Activity tile(HomeActivity home, int tileId) throws InterruptedException {
    AppDriver.tap(home.findViewById(tileId));
    return AppDriver.follow(10_000);
  }

  /**
   * Opens home for the given account, switches to tab 4 and follows the chosen tile.
   */
  private static Activity advantages(String email, int tileId) throws InterruptedException {
    HomeActivity home = AppDriver.home(email);
    AppDriver.tap(home.findViewById(R.id.home_activity_bottom_bar).findViewWithTag(4));
    return tile(home, tileId);
  }

  private static Activity cashbackList(String email) throws InterruptedException {
    return advantages(email, R.id.partner_cat_cashback_layout);
  }

  /**
   * The in-store offer is the one listed under Alimentation.
   */
  private static CashbackOfferActivity inStoreOffer() throws InterruptedException {
    Activity list = cashbackList(DEMO);
    AppDriver.tapText(root(list), "Alimentation");
    AppDriver.tapText(root(list), "J'en profite");
    return (CashbackOfferActivity) AppDriver.follow(5_000);
  }

  private static Activity ebonOffer(String email) throws InterruptedException {
    Activity list = advantages(email, R.id.partner_cat_ebon_layout);
    AppDriver.tapText(root(list), "Loisirs");
    AppDriver.tapText(root(list), "J'en profite");
    return AppDriver.follow(5_000);
  }

  private static EbonBuyActivity ebonBuy(String email) throws InterruptedException {
    Activity offer = ebonOffer(email);
    AppDriver.tap(offer.findViewById(R.id.cashback_goto_ebon_buy));
    return (EbonBuyActivity) AppDriver.follow(5_000);
  }

  /** The buy button, then OK in the dialog that names the amount and the account that pays. */
  private static void confirmPurchase(EbonBuyActivity buy) {
    AppDriver.tap(buy.findViewById(R.id.ebon_buy_btn));
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // Expects a 20 € amount, so callers must pick the 20 € option first.
    assertTrue(shadowOf(confirm).getMessage().toString().contains("d'un montant de 20 €"));
    AppDriver.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private static Activity myEbons() throws InterruptedException {
    Activity list = advantages(DEMO, R.id.partner_cat_ebon_layout);
    AppDriver.tapText(root(list), "Mes bons");
    Activity mine = AppDriver.follow(5_000);
    assertTrue(mine instanceof UserEbonsActivity);
    return mine;
  }

  private static Activity lifestyleCategories() throws InterruptedException {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_bottom_bar).findViewWithTag(4));
    assertTrue(text(home, R.id.partner_lifestyle_desc).startsWith("Lifestyle\n"));
    return tile(home, R.id.partner_cat_lifestyle_layout);
  }

  private static android.view.View root(Activity activity) {
    // The content view is the layout root every text search starts from, which leaves the window
    // decor out.
    return activity.findViewById(android.R.id.content);
  }

  private static List<String> texts(Activity activity) {
    return AppDriver.visibleTexts(root(activity));
  }

  private static String text(Activity activity, int id) {
    TextView view = activity.findViewById(id);
    // Fails the test unless the view is shown, so a hidden view's text is never taken as
    // displayed.
    assertTrue(view.isShown());
    return view.getText().toString();
  }
}
