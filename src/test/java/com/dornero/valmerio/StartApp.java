/*
 * Starts the app for a look by hand rather than asserting anything. It optionally starts the
 * backend replacement, then opens a fresh process with or without the seed account's token, then
 * launches the splash. It follows every activity started after that and prints each screen's
 * visible texts.
 */
package com.dornero.valmerio;

import android.app.Activity;
import backend.ValmerioBackend;
import com.dornero.valmerio.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the backend replacement, then the app as Android starts it
 * (ValmerioApplication, then the launcher activity). -Dstart.loggedIn=true starts with the saved
 * token of the seed account; -Dstart.backend=down leaves the backend replacement off.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    if (!"down".equals(System.getProperty("start.backend"))) {
      AppDriver.startBackend();
    }
    AppDriver.newProcess(Boolean.getBoolean("start.loggedIn")
        ? ValmerioBackend.issueToken(ValmerioBackend.DEMO_EMAIL) : null);
    Activity shown = AppDriver.launch(SplashActivity.class, null);
    show(shown);
    Activity next;
    // The loop ends only when follow returns null, meaning nothing new was started within its
    // 8-second wait.
    while ((next = AppDriver.follow(8_000)) != null) {
      shown = next;
      show(shown);
    }
    // The condition is never true, so this only lets pending work run for the full second before
    // the final screen is printed.
    AppDriver.waitUntil(() -> false, 1_000);
    System.out.println("== settled on " + shown.getClass().getSimpleName());
    show(shown);
  }

  private static void show(Activity activity) {
    System.out.println("== " + activity.getClass().getName());
    for (String text : AppDriver.visibleTexts(activity.getWindow().getDecorView())) {
      System.out.println("   " + text);
    }
  }
}
