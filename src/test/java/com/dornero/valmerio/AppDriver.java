package com.dornero.valmerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.session.SessionStore;
import app.session.UserState;
import backend.ValmerioBackend;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as Android would under Robolectric: the backend replacement, screens, waiting. */
public final class AppDriver {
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
    ValmerioApplication app = (ValmerioApplication) RuntimeEnvironment.getApplication();
    SessionStore.instance.prefs = null;
    SessionStore.instance.signUpSession = null;
    UserState.instance = null;
    if (token != null) {
      SessionStore.init(app).prefs.edit().putString("valmerioApiToken", token).commit();
    }
    app.onCreate();
  }

  /** Creates, starts and resumes an activity. */
  public static <T extends Activity> T launch(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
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
}
