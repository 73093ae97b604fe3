package com.dornero.valmerio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.session.SessionStore;
import app.session.UserState;
import backend.ValmerioBackend;
import com.dornero.valmerio.api.valmerio.models.signup.AcceptTermsRequest;
import com.dornero.valmerio.api.valmerio.models.signup.CompleteProfileRequest;
import com.dornero.valmerio.api.valmerio.models.signup.SignUpRequest;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.splash.SplashActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import valmerio.card.callbacks.CardUserData;

/** Drives the app as Android would under Robolectric: the backend replacement, screens, waiting. */
public final class AppDriver {
  /** The app PIN that {@link #home} saves and types. */
  public static final String PIN = "1234";

  private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

  private AppDriver() {}

  /** Starts the backend replacement on the port of the app's base URL, once per process. */
  public static void startBackend() throws Exception {
    if (!ValmerioBackend.isRunning()) {
      ValmerioBackend.start();
    }
  }

  /**
   * Starts the application again as a new process would: the process-wide session holders are
   * dropped (they outlive Robolectric's per-test application), and a token, when given, is saved
   * as a logged-in app saves it.
   */
  public static void newProcess(String token) {
    for (ActivityController<?> controller : CONTROLLERS) {
      try {
        controller.pause().stop().destroy();
      } catch (RuntimeException alreadyEnded) {
        // finished by the app itself
      }
      // An ended process draws no more: a screen whose pause failed above keeps no window.
      View decor = controller.get().getWindow().peekDecorView();
      if (decor != null && decor.isAttachedToWindow()) {
        try {
          controller.get().getWindowManager().removeViewImmediate(decor);
        } catch (IllegalStateException layoutBarrierCleared) {
          // an earlier test's looper reset dropped its scheduled layout; the window is ended anyway
        }
      }
    }
    CONTROLLERS.clear();
    ValmerioApplication app = (ValmerioApplication) RuntimeEnvironment.getApplication();
    SessionStore.instance.prefs = null;
    SessionStore.instance.signUpSession = null;
    UserState.instance = null;
    ValmerioApplication.launchTime = 0L;
    ValmerioApplication.apiToken = null;
    CardUserData.userId = CardUserData.phone = CardUserData.cardStatus = CardUserData.pin = null;
    CardUserData.postalAddress = CardUserData.postalCode = CardUserData.postalCity = CardUserData.country = null;
    if (token != null) {
      SessionStore.init(app).prefs.edit().putString("valmerioApiToken", token).commit();
    }
    app.onCreate();
  }

  /** Creates, starts and resumes an activity. */
  public static <T extends Activity> T launch(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent);
    CONTROLLERS.add(controller);
    return controller.setup().get();
  }

  /**
   * A new process with the saved session of the account and the app's PIN {@link #PIN}: the
   * splash, the PIN typed on the PIN screen's keypad, then home as the app opens it.
   */
  public static HomeActivity home(String email) throws InterruptedException {
    newProcess(ValmerioBackend.issueToken(email));
    // Home asks for the location once; granted, it starts no permission screen that follow would take.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    SessionStore.instance.savePinCode(PIN);
    launch(SplashActivity.class, null);
    Activity pin = follow(10_000);
    if (!(pin instanceof LoginPinActivity)) {
      throw new IllegalStateException("not on the PIN screen: " + pin);
    }
    typeKeys(pin, PIN);
    Activity home = follow(10_000);
    if (!(home instanceof HomeActivity)) {
      throw new IllegalStateException("not on home: " + home);
    }
    waitUntil(() -> false, 500);
    return (HomeActivity) home;
  }

  /** Taps the digits on the screen's keypad, one tap at a time. */
  public static void typeKeys(Activity activity, String digits) {
    int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
        R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    for (char digit : digits.toCharArray()) {
      tap(activity.findViewById(keys[digit - '0']));
    }
  }

  /** Clicks a view as a person would, then lets the main looper run (ButterKnife's debounce). */
  public static void tap(View view) {
    if (!view.performClick()) {
      throw new IllegalStateException("nothing handles a click on " + view);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the main thread and the app's background calls run, up to the time limit, until done. */
  public static boolean waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (done.getAsBoolean()) {
        return true;
      }
      Thread.sleep(20);
    }
    return false;
  }

  /** The intent of the next activity the app started, or null. */
  public static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Waits for the app to start an activity and launches it, as Android would. */
  public static Activity follow(long millis) throws InterruptedException {
    Intent[] next = new Intent[1];
    if (!waitUntil(() -> (next[0] = nextStarted()) != null, millis)) {
      return null;
    }
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
      return launch(type, next[0]);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The texts of the views a person sees on the screen. */
  public static List<String> visibleTexts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  // == Top-up and payment ==

  /** The shown view under root showing this text (a button of a popup, a tab label...), or null. */
  public static View viewWithText(View root, String text) {
    if (!root.isShown()) {
      return null;
    }
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Types a valid card into the AddCreditCardView under root: holder, 16 digits, expiry, CVV. */
  public static void typeCard(View root) {
    ((com.dornero.valmerio.utils.ui.views.EditTextLabel) root.findViewById(R.id.add_credit_card_view_name_EditTextLabel)).getRawEditText().setText("Camille Martin");
    ((com.dornero.valmerio.utils.ui.views.EditTextLabel) root.findViewById(R.id.add_credit_card_view_card_numbers_EditTextLabel)).getRawEditText().setText("4970101122334455");
    ((TextView) root.findViewById(R.id.add_credit_card_view_expire_month_EditText)).setText("12");
    ((TextView) root.findViewById(R.id.add_credit_card_view_expire_year_EditText)).setText(String.valueOf(java.time.Year.now().getValue() + 2));
    ((TextView) root.findViewById(R.id.add_credit_card_view_cvv_EditText)).setText("123");
  }

  /** Hands the result of a finished activity to the activity that started it for that request. */
  public static void returnResult(Activity finished, Activity caller, int requestCode) {
    shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Launches the activity the caller started for a result, waits until it finishes and returns its result. */
  public static Activity followForResult(Activity caller, int requestCode, long millis) throws InterruptedException {
    Activity started = follow(millis);
    if (started == null || !waitUntil(started::isFinishing, millis)) {
      throw new IllegalStateException("no result from " + started);
    }
    returnResult(started, caller, requestCode);
    return started;
  }

  // == KYC, messages and partner offers ==

  /** POSTs the JSON to a backend path as the account's own app would (its token); returns the answer. */
  public static String callAs(String email, String path, String json) throws java.io.IOException {
    java.net.HttpURLConnection call = (java.net.HttpURLConnection)
        new java.net.URL(ValmerioBackend.baseUrl() + path).openConnection();
    call.setRequestMethod("POST");
    call.setDoOutput(true);
    call.setRequestProperty("Authorization", ValmerioBackend.issueToken(email));
    call.setRequestProperty("Content-Type", "application/json; charset=utf-8");
    call.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    return new String(call.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
  }

  /** GETs an address as a browser would (a page, a picture); returns its bytes. */
  public static byte[] fetch(String url) throws java.io.IOException {
    try (java.io.InputStream in = new java.net.URL(url).openStream()) {
      return in.readAllBytes();
    }
  }

  /** Taps the shown view under root whose text is the given one, through its nearest clickable ancestor. */
  public static void tapText(View root, String text) {
    View found = viewWithText(root, text);
    if (found == null) {
      throw new IllegalStateException("no view shows \"" + text + "\" in " + visibleTexts(root));
    }
    while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
      found = (View) found.getParent();
    }
    tap(found);
  }

  /** The value at a path of the Firebase Database stand-in, read as the app reads it. */
  public static Object databaseValue(String path) throws InterruptedException {
    Object[] value = new Object[1];
    boolean[] read = new boolean[1];
    com.google.firebase.database.FirebaseDatabase.getInstance().getReference(path)
        .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
          @Override
          public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
            value[0] = snapshot.getValue();
            read[0] = true;
          }

          @Override
          public void onCancelled(com.google.firebase.database.DatabaseError error) {
            read[0] = true;
          }
        });
    waitUntil(() -> read[0], 5_000);
    return value[0];
  }

  // == Borrowing and lending ==

  /** Home as the app opens it on a screen (HomeActivity.startHomeScreen), after {@link #home}. */
  public static HomeActivity homeAt(String email, int screen) throws InterruptedException {
    HomeActivity home = home(email);
    startedSince();
    HomeActivity.startHomeScreen(home, screen);
    return (HomeActivity) follow(10_000);
  }

  /** Hands the result of a finished activity to the activity that started it for a result. */
  public static void returnResult(Activity finished, Activity caller) {
    shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
        shadowOf(finished).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Back from the shown activity to the one below it: the shown one finishes, the one below resumes. */
  public static void backTo(Activity shown, Activity below) {
    shown.finish();
    for (ActivityController<?> controller : CONTROLLERS) {
      if (controller.get() == below) {
        controller.pause().resume();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The user leaves the shown activity for another app, then comes back to it. */
  public static void leaveAndReturn(Activity shown) {
    for (ActivityController<?> controller : CONTROLLERS) {
      if (controller.get() == shown) {
        controller.pause().stop().restart().resume();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  // == Card and user menu ==

  /** Taps the bottom bar's card item (0) and waits until the card tab shows the text. */
  public static ViewGroup cardTab(HomeActivity home, String shown) throws InterruptedException {
    ViewGroup bar = home.findViewById(R.id.home_activity_bottom_bar);
    tap(bar.findViewWithTag(0));
    ViewGroup group = home.findViewById(R.id.main_group);
    if (!waitUntil(() -> visibleTexts(group).contains(shown), 10_000)) {
      throw new IllegalStateException("card tab without \"" + shown + "\": " + visibleTexts(group));
    }
    return group;
  }

  /** Taps the wallet's profile picture and opens the user menu it starts. */
  public static Activity userMenu(HomeActivity home) throws InterruptedException {
    tap(home.findViewById(R.id.home_activity_wallet_view_toolbar_profile_ImageView));
    return follow(10_000);
  }

  /** Waits for the app to start an intent whose activity class or action is the given one, passing others by. */
  public static Intent started(String classOrAction, long millis) throws InterruptedException {
    Intent[] found = new Intent[1];
    waitUntil(() -> {
      for (Intent next = nextStarted(); next != null && found[0] == null; next = nextStarted()) {
        Intent inner = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        for (Intent i : new Intent[] {next, inner}) {
          if (i != null && (classOrAction.equals(i.getAction())
              || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName()))) {
            found[0] = next;
          }
        }
      }
      return found[0] != null;
    }, millis);
    return found[0];
  }

  /** Taps the main button of the dialog shown last (SimpleDialog). */
  public static void tapDialogMain() {
    tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_main));
  }

  // == Onboarding, home and transfers ==

  /** A new process without a session: the splash, then the login screen it opens. */
  public static LoginActivity loginScreen() throws InterruptedException {
    startedSince();
    launch(SplashActivity.class, null);
    Activity login = follow(10_000);
    if (!(login instanceof LoginActivity)) {
      throw new IllegalStateException("not on the login screen: " + login);
    }
    return (LoginActivity) login;
  }

  /** "Se connecter" on the login screen's first page, then the e-mail, password and login button. */
  public static void signIn(LoginActivity login, String email, String password) {
    tap(login.findViewById(R.id.page_view_sign_home_sign_in_button));
    ((TextView) login.findViewById(R.id.login_activity_email_edittext)).setText(email);
    ((TextView) login.findViewById(R.id.login_activity_password_edittext)).setText(password);
    tap(login.findViewById(R.id.login_activity_login_button));
  }

  /** The intents of the activities started since the last call, oldest first (none are launched). */
  public static List<Intent> startedSince() {
    List<Intent> started = new ArrayList<>();
    for (Intent next = nextStarted(); next != null; next = nextStarted()) {
      started.add(0, next);
    }
    return started;
  }

  /**
   * A sign-up made through the app's API as its screens make it, up to a number of steps: 1 the
   * account (e-mail not verified), 2 the e-mail verified, 3 the profile completed, 4 the terms
   * accepted.
   */
  public static void signUpThrough(String email, String password, int steps) {
    int userId = ValmerioApplication.apiService.signUp(new SignUpRequest(email, password, null))
        .toBlocking().first().getUserId();
    if (steps >= 2) {
      ValmerioBackend.verifyEmail(email);
    }
    if (steps >= 3) {
      ValmerioApplication.apiService.completeProfile(new CompleteProfileRequest(String.valueOf(userId),
          "Lou", "Durand", "1995-6-21", "f", null, "")).toBlocking().first();
    }
    if (steps >= 4) {
      ValmerioApplication.apiService.acceptTerms(new AcceptTermsRequest(String.valueOf(userId)))
          .toBlocking().first();
    }
  }

  /** Drags a finger across the view from one point to the other, then lets its animations end. */
  public static void drag(View view, float fromX, float fromY, float toX, float toY) {
    long down = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }
}
