/*
 * Robolectric tests that drive the app's screens against a local backend, covering the identity
 * check (KYC) flow and the notification and chat screens. Before each test the backend is started
 * and its data reset, and after each test a new process is opened, so no account, message or
 * screen carries over to the next test. Each test first seeds data with backend calls made as
 * another account (callAs). It then walks the UI with AppDriver taps, picks up each newly started
 * screen with follow, and polls with waitUntil for asynchronous results. Shared helpers build the
 * path home → bell → messages tab → chat, and read either the visible texts or the chat adapter's
 * messages.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.session.SessionStore;
import backend.ValmerioBackend;
import chat.model.ChatMessage;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.kyc.KycOutroActivity;
import com.dornero.valmerio.kyc.MissingKycPopupActivity;
import com.dornero.valmerio.messages.ChatActivity;
import com.dornero.valmerio.messages.NotificationsActivity;
import com.dornero.valmerio.messages.ZoomPictureActivity;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** KYC (liveness, its outro, the missing-KYC popup) and messages (notifications, chat), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class KycMessagesJobsTest {
  /**
   * Account the UI signs in as; every message in these tests is addressed to its user id.
   */
  private static final String DEMO = ValmerioBackend.DEMO_EMAIL;
  /**
   * Account that sends messages and money to the demo user through backend calls, never through
   * the UI.
   */
  private static final String ALEX = ValmerioBackend.FRIEND_EMAIL;
  /**
   * Third account; it exists only in tests that create it with addAccount.
   */
  private static final String NOE = "noe@valmerio.example";

  @Before
  public void backend() throws Exception {
    AppDriver.startBackend();
    // Reset comes after start, so each test sees the backend's initial accounts and none of an
    // earlier test's messages or block flags.
    ValmerioBackend.reset();
  }

  /** Ends the test's screens while their session is valid (a chat's pause tells the backend it was viewed). */
  @After
  public void endScreens() {
    // The argument is the new process's session token, as the tests that pass issueToken show;
    // null leaves the new process signed out.
    AppDriver.newProcess(null);
  }

  // == KYC ==

  @Test
  public void k3LivenessCheckEndsOnThePageAndOpensTheOutro() throws Exception {
    // The account is seeded before home opens, because the popup that follow returns below depends
    // on that account's state.
    accountAwaitingKyc();
    AppDriver.home(NOE);
    // Home for this account opens the missing-KYC popup without any tap; follow waits up to five
    // seconds for it.
    Activity popup = AppDriver.follow(5_000);
    AppDriver.tap(popup.findViewById(R.id.missing_kyc_popup_add_documents_Button));
    KycLivenessWebviewActivity liveness = (KycLivenessWebviewActivity) AppDriver.follow(5_000);
    WebView page = liveness.webView;
    // The web view shows and the progress bar hides once the page has loaded, and only then is its
    // URL read.
    assertTrue(AppDriver.waitUntil(() -> page.isShown(), 5_000));
    assertFalse(liveness.progressBar.isShown());

    // The person ends the check on the page: its link, then the page's script calls the bridge.
    String html = new String(AppDriver.fetch(shadowOf(page).getLastLoadedUrl()), StandardCharsets.UTF_8);
    // The first href on the loaded page is taken as the link that ends the check.
    Matcher end = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
    assertTrue(end.find());
    String done = new String(AppDriver.fetch(end.group(1)), StandardCharsets.UTF_8);
    // The page behind that link calls Android.showToast with one word argument; group 1 captures
    // the word that is passed to the bridge.
    Matcher script = Pattern.compile("Android\\.showToast\\('(\\w+)'\\)").matcher(done);
    assertTrue(script.find());
    ((KycLivenessWebviewActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("Android"))
        .showToast(script.group(1));

    // After the bridge call, the liveness screen finishes and the outro is the next screen
    // started.
    assertTrue(liveness.isFinishing());
    assertTrue(AppDriver.follow(5_000) instanceof KycOutroActivity);
    // The check stays done: opening liveness again goes straight to the outro.
    AppDriver.launch(KycLivenessWebviewActivity.class, null);
    assertTrue(AppDriver.follow(5_000) instanceof KycOutroActivity);
  }

  @Test
  public void k4OutroShowsTheAccountsIbanAndBic() throws Exception {
    AppDriver.home(DEMO);
    KycOutroActivity outro = AppDriver.launch(KycOutroActivity.class, null);
    // The outro loads its bank details asynchronously, so the test waits for the progress bar to
    // hide before reading the fields.
    assertTrue(AppDriver.waitUntil(() -> !outro.progressBar.isShown(), 5_000));
    // Pattern: FR, any two digits, the fixed digits 3000100001, eleven digits, then 00. The first
    // two digits are left open so that any value there passes.
    assertTrue(outro.ibanText.getText().toString().matches("FR\\d{2}3000100001\\d{11}00"));
    assertEquals("VALMFRPPXXX", outro.bicText.getText().toString());

    // The action bar's start icon closes the outro.
    AppDriver.tap(outro.findViewById(R.id.valmerio_action_bar_view_start_ImageView));
    assertTrue(outro.isFinishing());
  }

  @Test
  public void k5MissingKycPopupAfterThePinAndItsDontRemindMe() throws Exception {
    accountAwaitingKyc();
    AppDriver.home(NOE);
    Activity popup = AppDriver.follow(5_000);
    assertTrue(popup instanceof MissingKycPopupActivity);
    assertTrue(texts(popup).contains(popup.getString(R.string.missing_kyc_popup_title)));

    CheckBox dontRemindMe = popup.findViewById(R.id.missing_kyc_popup_dont_remind_me_CheckBox);
    // performClick toggles the box; the next assertion confirms it is checked before Not now is
    // tapped.
    dontRemindMe.performClick();
    assertTrue(dontRemindMe.isChecked());
    AppDriver.tap(popup.findViewById(R.id.missing_kyc_popup_not_now_Button));
    assertTrue(popup.isFinishing());
    // A ticked box plus Not now stores false. getBoolean defaults to true here, so the assertion
    // also fails if the key was never written.
    assertFalse(SessionStore.instance.prefs.getBoolean("canLaunchMissingKycPopup", true));

    AppDriver.home(NOE);
    // The same account's home now starts no screen within 1.5 seconds, so the popup stays off
    // after the choice.
    assertNull(AppDriver.follow(1_500));
  }

  @Test
  public void livenessWaitsForTheMissingProfileFields() throws Exception {
    AppDriver.home(ALEX);  // a phone and a city, but no birth country
    // Launched directly, liveness first checks the profile; with a field missing it shows a dialog
    // instead of building the page.
    KycLivenessWebviewActivity liveness = AppDriver.launch(KycLivenessWebviewActivity.class, null);

    AlertDialog missing = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Informations manquantes", shadowOf(missing).getTitle().toString());
    // The message ends with " : " followed by the missing field's label. webView stays null
    // because the page was never set up.
    assertTrue(shadowOf(missing).getMessage().toString().endsWith(" : Pays de naissance"));
    assertNull(liveness.webView);
    // Confirming the dialog finishes the liveness screen.
    AppDriver.tap(missing.getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(liveness.isFinishing());
  }

  // == Messages ==

  @Test
  public void m1NotificationsUnderTheBell() throws Exception {
    // The sending account makes an SMS transfer of 10 to a phone number; the notification shown
    // below comes from this transfer.
    AppDriver.callAs(ALEX, "smstransfer/doTransferV2", "{\"amount\":\"10\",\"phone\":\"+33600000001\",\"name\":\"Camille\"}");
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_view_toolbar_notifications_ImageView));
    Activity notifications = AppDriver.follow(5_000);
    assertTrue(notifications instanceof NotificationsActivity);
    // The whole notification line is matched, amount and sender's full name included.
    assertTrue(AppDriver.waitUntil(() -> texts(notifications).contains("Vous avez reçu 10 € de Alex Bernard"), 5_000));
  }

  @Test
  public void m2Conversations() throws Exception {
    alexWrites("Salut Camille !");
    NotificationsActivity conversations = conversations();
    // A conversation row shows the sender's full name and the last message's text.
    assertTrue(texts(conversations).containsAll(List.of("Alex Bernard", "Salut Camille !")));
  }

  @Test
  public void m3ReadAChatAndItsLiveMessages() throws Exception {
    alexWrites("Salut Camille !");
    ChatActivity chat = openChat(conversations(), "Salut Camille !");
    alexWrites("Tu es là ?");
    // This message is sent after the chat is open and must appear without reopening the chat, so
    // the chat has to receive live updates.
    assertTrue(AppDriver.waitUntil(() -> texts(chat).contains("Tu es là ?"), 5_000));
  }

  @Test
  public void m4SendAText() throws Exception {
    alexWrites("Salut Camille !");
    ChatActivity chat = openChat(conversations(), "Salut Camille !");
    message(chat).setText("Bonjour Alex");
    AppDriver.tap(chat.findViewById(R.id.iv_send));
    // The input is checked right after the tap, with no waiting, so the chat clears it before the
    // backend answers; the sent text appears in the list later.
    assertEquals("", message(chat).getText().toString());
    assertTrue(AppDriver.waitUntil(() -> texts(chat).contains("Bonjour Alex"), 5_000));
  }

  @Test
  public void m5SendAPhotoByItsDownloadAddress() throws Exception {
    alexWrites("Salut Camille !");
    ChatActivity chat = openChat(conversations(), "Salut Camille !");
    // Both permissions are granted so that the camera tap leads to the capture intent; the chooser
    // intent is read right after the tap.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ResolveInfo camera = new ResolveInfo();  // a camera app on the device
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Capture";
    // Registers this activity as a handler for ACTION_IMAGE_CAPTURE, so the chat's capture intent
    // resolves.
    shadowOf(chat.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    AppDriver.tap(chat.findViewById(R.id.iv_take_picture));
    Intent chooser = AppDriver.nextStarted();
    // The chat starts a chooser, and its EXTRA_INTENT wraps the actual capture intent with its
    // output file.
    Intent capture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    // The camera writes its picture to the file the capture intent names.
    Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // A real JPEG is written to the path the capture intent named. RESULT_OK is then delivered for
    // the chooser request with no data, because the picture is read from that file.
    Files.write(new File(output.getPath()).toPath(), jpeg());
    shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, null);

    // One-element array so the lambda can keep the message it found.
    ChatMessage[] sent = new ChatMessage[1];
    assertTrue(AppDriver.waitUntil(() -> (sent[0] = picture(chat)) != null, 5_000));
    // Pictures are expected under images/<sender id>/ in storage. In the download address the
    // slashes of that object path are encoded as %2F.
    String folder = ValmerioBackend.baseUrl() + "storage/images%2F" + ValmerioBackend.userId(DEMO) + "%2F";
    assertTrue(sent[0].mediaUrl, sent[0].mediaUrl.startsWith(folder));
    // getLastPathSegment decodes %2F back to '/', which gives the storage path that the stored
    // bytes are read from.
    String path = Uri.parse(sent[0].mediaUrl).getLastPathSegment();
    byte[] stored = FirebaseStorage.getInstance().getReference().child(path).getBytes(Long.MAX_VALUE).getResult();
    // The bytes served at the download address must equal the stored object.
    assertArrayEquals(stored, AppDriver.fetch(sent[0].mediaUrl));
  }

  @Test
  public void m6BlockThenUnblockTheOtherUser() throws Exception {
    alexWrites("Salut Camille !");
    ChatActivity chat = openChat(conversations(), "Salut Camille !");
    // Database path of the demo user's block flag for the other user.
    String blocked = "users/" + ValmerioBackend.userId(DEMO) + "/" + ValmerioBackend.userId(ALEX) + "/blocked";

    chooseInMenu(chat, chat.getString(R.string.block_user));
    assertTrue(AppDriver.waitUntil(() -> chat.findViewById(R.id.tv_user_blocked).isShown(), 5_000));
    // Block sets the flag to the number 1, and the blocked banner shows.
    assertEquals(1L, AppDriver.databaseValue(blocked));

    chooseInMenu(chat, chat.getString(R.string.unblock_user));
    assertTrue(AppDriver.waitUntil(() -> !chat.findViewById(R.id.tv_user_blocked).isShown(), 5_000));
    // Unblock writes 0 rather than deleting the path; the banner hides.
    assertEquals(0L, AppDriver.databaseValue(blocked));
  }

  @Test
  public void m7ZoomAPicture() throws Exception {
    // Alex's app uploads a photo to Storage and sends its download address.
    StorageReference photo = FirebaseStorage.getInstance().getReference()
        .child("images/" + ValmerioBackend.userId(ALEX) + "/" + System.currentTimeMillis() + ".jpeg");
    photo.putBytes(jpeg());
    String url = photo.getDownloadUrl().getResult().toString();
    // A picture message has an empty text, messageType 0 and the download address in mediaUrl.
    AppDriver.callAs(ALEX, "chat/createChatMessage", "{\"interlocutorId\":\"" + ValmerioBackend.userId(DEMO)
        + "\",\"messageText\":\"\",\"mediaUrl\":\"" + url + "\",\"messageType\":0}");
    // null waits for any message rather than for a given text.
    ChatActivity chat = openChat(conversations(), null);
    assertTrue(AppDriver.waitUntil(() -> picture(chat) != null, 5_000));

    View shown = null;
    RecyclerView list = chat.findViewById(R.id.recyclerView);
    // The loop keeps the last child's picture view; if that row has no picture view, shown ends as
    // null.
    for (int i = 0; i < list.getChildCount(); i++) {
      shown = list.getChildAt(i).findViewById(R.id.item_chat_message_picture);
    }
    AppDriver.tap(shown);
    Activity zoom = AppDriver.follow(5_000);
    assertTrue(zoom instanceof ZoomPictureActivity);
    // The zoom screen receives the tapped message's URL as EXTRA_PICTURE_URL and loads it into its
    // image view.
    assertEquals(url, zoom.getIntent().getStringExtra("EXTRA_PICTURE_URL"));
    assertTrue(AppDriver.waitUntil(() -> ((ImageView) zoom.findViewById(R.id.ivPicture)).getDrawable() != null, 5_000));
  }

  @Test
  public void blankMessageIsNotSent() throws Exception {
    alexWrites("Salut Camille !");
    ChatActivity chat = openChat(conversations(), "Salut Camille !");
    // Item count before the attempt, compared again after the wait.
    int shown = chat.messagesAdapter.getItemCount();
    message(chat).setText("   ");
    AppDriver.tap(chat.findViewById(R.id.iv_send));
    // Whitespace-only text is not sent: the input is kept as typed and the loader never shows.
    assertEquals("   ", message(chat).getText().toString());
    assertFalse(chat.findViewById(R.id.loader).isShown());
    // A condition that never holds makes waitUntil simply let a second of asynchronous work run;
    // its result is ignored.
    AppDriver.waitUntil(() -> false, 1_000);
    assertEquals(shown, chat.messagesAdapter.getItemCount());
  }

  @Test
  public void draftIsOfferedOnBackAndSent() throws Exception {
    alexWrites("Salut Camille !");
    NotificationsActivity conversations = conversations();
    ChatActivity chat = openChat(conversations, "Salut Camille !");
    message(chat).setText("À plus tard");
    // Back with text still in the input opens a dialog offering to send it.
    chat.onBackPressed();

    Dialog draft = ShadowDialog.getLatestDialog();
    assertTrue(AppDriver.visibleTexts(draft.getWindow().getDecorView())
        .contains(chat.getString(R.string.want_to_send_last_message)));
    // The dialog's main button sends the draft and closes the chat; the conversation list then
    // shows the draft as the last message.
    AppDriver.tap(draft.findViewById(R.id.btn_main));
    assertTrue(chat.isFinishing());
    assertTrue(AppDriver.waitUntil(() -> texts(conversations).contains("À plus tard"), 5_000));
  }

  @Test
  public void chatOpenedAfterAnotherShowsNoneOfTheOthersMessages() throws Exception {
    ValmerioBackend.addAccount(NOE, "noe12345", "Noé", "Garnier", 50);
    alexWrites("Salut Camille !");
    writes(NOE, "Bonjour de Noé");
    NotificationsActivity conversations = conversations();
    RecyclerView list = conversations.findViewById(R.id.notifications_recycler);
    AppDriver.tapText(list, "Alex Bernard");
    ChatActivity withAlex = (ChatActivity) AppDriver.follow(5_000);
    assertTrue(AppDriver.waitUntil(() -> texts(withAlex).contains("Salut Camille !"), 5_000));
    AppDriver.backTo(withAlex, conversations);
    // Only Noé's conversation is left unread.
    TextView badge = conversations.findViewById(R.id.tab_messages).findViewById(R.id.tv_badge);
    // Two conversations start unread; after one has been read and the list is back in view, the
    // badge must read 1.
    assertTrue(AppDriver.waitUntil(() -> "1".equals(badge.getText().toString()), 5_000));
    AppDriver.tapText(list, "Noé Garnier");
    ChatActivity withNoe = (ChatActivity) AppDriver.follow(5_000);
    assertTrue(AppDriver.waitUntil(() -> texts(withNoe).contains("Bonjour de Noé"), 5_000));

    alexWrites("Tu es là ?");
    writes(NOE, "Encore moi");
    assertTrue(AppDriver.waitUntil(() -> texts(withNoe).contains("Encore moi"), 5_000));
    // Both senders write while the second chat is open. Only that chat's sender may appear, which
    // shows that the first chat's messages do not reach it.
    assertFalse(texts(withNoe).contains("Tu es là ?"));
  }

  @Test
  public void chatOpensWhileOffline() throws Exception {
    alexWrites("Salut Camille !");
    NotificationsActivity conversations = conversations();
    Thread main = Thread.currentThread();
    // The main thread's handler is swapped to record uncaught exceptions, and it is restored in
    // finally along with the backend, so later tests get the usual handler and a running server.
    Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
    Throwable[] crash = new Throwable[1];
    main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);  // where Android ends the app
    // With the backend stopped, the chat's network calls fail.
    ValmerioBackend.stop();
    try {
      // The chat's view call fails; the messages already received still show.
      openChat(conversations, "Salut Camille !");
      AppDriver.waitUntil(() -> false, 1_000);
    } finally {
      main.setUncaughtExceptionHandler(before);
      AppDriver.startBackend();
    }
    // No exception reached the main thread while the chat opened offline.
    assertNull(crash[0]);
  }

  // == Helpers ==

  /** Noé: a new account whose card waits for the identity check, with the fields liveness needs. */
  private static void accountAwaitingKyc() throws Exception {
    // Creates the account, sets its KYC status to missing_information, fills the three profile
    // fields, then confirms a card order with a PIN. Each call after the first is made as that
    // account, so the account has to exist first.
    ValmerioBackend.addAccount(NOE, "noe12345", "Noé", "Garnier", 50);
    ValmerioBackend.setKycStatus(NOE, "missing_information");
    AppDriver.callAs(NOE, "luser/update", "{\"birthCountry\":\"FR\",\"postalCity\":\"Lyon\",\"phone\":\"+33600000003\"}");
    AppDriver.callAs(NOE, "card/confirmCardOrder", "{\"cardType\":\"classic\",\"pin\":\"4321\"}");
  }

  /** Alex's app sends Camille a text. */
  private static void alexWrites(String text) throws Exception {
    writes(ALEX, text);
  }

  /** The app of the account sends Camille a text. */
  private static void writes(String email, String text) throws Exception {
    // The text goes into the JSON as is, so it must contain no double quote or backslash. Each
    // message goes to the demo user with messageType 0.
    AppDriver.callAs(email, "chat/createChatMessage",
        "{\"interlocutorId\":\"" + ValmerioBackend.userId(DEMO) + "\",\"messageText\":\"" + text + "\",\"messageType\":0}");
  }

  /** Camille's home, the bell, then the messages tab listing her conversation with Alex. */
  private static NotificationsActivity conversations() throws Exception {
    HomeActivity home = AppDriver.home(DEMO);
    AppDriver.tap(home.findViewById(R.id.home_activity_wallet_view_toolbar_notifications_ImageView));
    NotificationsActivity notifications = (NotificationsActivity) AppDriver.follow(5_000);
    AppDriver.tap(notifications.findViewById(R.id.tab_messages));
    // Waits for the sender's name in the list, so callers must have had that account write first.
    assertTrue(AppDriver.waitUntil(() -> texts(notifications).contains("Alex Bernard"), 5_000));
    return notifications;
  }

  /** Taps the conversation with Alex; waits for the given message (or the first one) in the chat. */
  private static ChatActivity openChat(NotificationsActivity notifications, String message) throws Exception {
    RecyclerView list = notifications.findViewById(R.id.notifications_recycler);
    // Taps row 0, which is the conversation the caller means only when it is the single or top
    // row.
    AppDriver.tap(list.getChildAt(0));
    ChatActivity chat = (ChatActivity) AppDriver.follow(5_000);
    // Waits until the adapter exists and holds at least one message and, when a text is given,
    // until that text is visible.
    assertTrue(AppDriver.waitUntil(() -> chat.messagesAdapter != null && chat.messagesAdapter.getItemCount() > 0
        && (message == null || texts(chat).contains(message)), 5_000));
    return chat;
  }

  /** The chat's picture message, if any. */
  private static ChatMessage picture(ChatActivity chat) {
    // Returns the first message with a non-empty mediaUrl, or null while the adapter or its list
    // is not yet set, so waitUntil can poll it.
    if (chat.messagesAdapter != null && chat.messagesAdapter.messages != null) {
      for (ChatMessage message : chat.messagesAdapter.messages) {
        if (message.mediaUrl != null && !message.mediaUrl.isEmpty()) {
          return message;
        }
      }
    }
    return null;
  }

  /** The chat's dots, then the item of the menu they open, which must bear the given title. */
  private static void chooseInMenu(ChatActivity chat, String title) throws InterruptedException {
    // The action bar's end icon opens a popup whose ListView is found by searching the popup's
    // views.
    AppDriver.tap(chat.findViewById(R.id.valmerio_action_bar_view_end_ImageView));
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ListView items = findList(popup.getContentView());
    // Only item 0 is checked and clicked; its title switches between block and unblock.
    assertEquals(title, ((MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
    items.performItemClick(null, 0, 0);
    // Gives the popup up to a second to close after the click; the result is not checked.
    AppDriver.waitUntil(() -> !popup.isShowing(), 1_000);
  }

  /**
   * Depth-first search that returns the view itself if it is a ListView, otherwise the first
   * ListView among its children in order, or null.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    // The loop condition also tests for ViewGroup, so a leaf view runs no iterations.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView list = findList(((ViewGroup) view).getChildAt(i));
      if (list != null) {
        return list;
      }
    }
    return null;
  }

  /** A photo as a camera saves it. */
  private static byte[] jpeg() throws Exception {
    // Blank 800x600 RGB image encoded as JPEG bytes.
    BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", out);
    return out.toByteArray();
  }

  private static EditText message(ChatActivity chat) {
    return chat.findViewById(R.id.et_message);
  }

  private static List<String> texts(Activity activity) {
    // Texts collected under the activity's content root, as AppDriver.visibleTexts reports them.
    return AppDriver.visibleTexts(activity.findViewById(android.R.id.content));
  }
}
