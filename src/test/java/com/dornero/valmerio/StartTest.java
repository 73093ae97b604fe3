/*
 * Checks the app's start path against the backend replacement: the saved token restored into
 * UserState and sent on calls, the splash routing to login or PIN, the retry after an unreachable
 * backend, and the expired-session screen. Each test begins in setup's fresh process with no
 * token. Tests that need a session replace that process with one holding an issued token, and
 * AppDriver launches and follows the screens.
 */
package com.dornero.valmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import app.session.UserState;
import backend.ValmerioBackend;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.splash.SplashActivity;
import com.dornero.valmerio.utils.ui.session.SessionExpiredActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: ValmerioApplication, the splash routing, and the end of an expired session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Before
  public void backend() throws Exception {
    // The backend is started and reset before the new process, so the app's first calls find it up
    // and every test begins from the same backend state.
    AppDriver.startBackend();
    ValmerioBackend.reset();
    AppDriver.newProcess(null);
  }

  @Test
  public void applicationRestoresTheSavedTokenAndSendsItOnEveryCall() {
    String token = ValmerioBackend.issueToken(ValmerioBackend.DEMO_EMAIL);
    AppDriver.newProcess(token);

    assertEquals(token, UserState.getInstance().getApiToken());
    GetUserInfoResponse info = ValmerioApplication.apiService.getUserInfo().toBlocking().first();
    assertTrue(info.isSuccess());
    assertEquals("Camille", info.getFirstName());
  }

  @Test
  public void splashWithoutSessionGoesToLogin() throws Exception {
    AppDriver.launch(SplashActivity.class, null);
    Activity next = AppDriver.follow(10_000);
    assertTrue(next instanceof LoginActivity);
  }

  @Test
  public void splashWithValidSessionGoesToPin() throws Exception {
    AppDriver.newProcess(ValmerioBackend.issueToken(ValmerioBackend.DEMO_EMAIL));
    AppDriver.launch(SplashActivity.class, null);
    // Only the started intent is checked, so the PIN screen itself is never launched here.
    Intent next = waitForStarted();
    assertEquals(LoginPinActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void splashWithoutBackendShowsRetryAndRetryLoadsAgain() throws Exception {
    // With the backend stopped, the splash load fails, and that failure is what must show the
    // retry button and the error text.
    ValmerioBackend.stop();
    SplashActivity splash = AppDriver.launch(SplashActivity.class, null);
    View retry = splash.findViewById(R.id.splash_activity_retry_Button);
    assertTrue(AppDriver.waitUntil(retry::isShown, 10_000));
    assertTrue(splash.findViewById(R.id.splash_activity_error_TextView).isShown());

    // The backend has to be up again before the click, or the retry would fail the same way.
    AppDriver.startBackend();
    retry.performClick();
    Activity next = AppDriver.follow(10_000);
    assertTrue(next instanceof LoginActivity);
  }

  @Test
  public void invalidTokenAnswerOpensSessionExpiredWhoseButtonGoesToLogin() throws Exception {
    // The backend does not know this token, so the user-info call answers with success false, and
    // that answer is what must open SessionExpiredActivity.
    AppDriver.newProcess("no-longer-valid");
    assertFalse(ValmerioApplication.apiService.getUserInfo().toBlocking().first().isSuccess());

    Activity expired = AppDriver.follow(5_000);
    assertTrue(expired instanceof SessionExpiredActivity);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    dialog.findViewById(R.id.btn_main).performClick();
    Intent next = waitForStarted();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void savedSessionAndRightPinOpenHome() throws Exception {
    HomeActivity home = AppDriver.home(ValmerioBackend.DEMO_EMAIL);
    assertTrue(home.findViewById(R.id.home_activity_bottom_bar).isShown());
  }

  /**
   * Polls nextStarted for up to 10 seconds and keeps the intent in a one-slot array, because the
   * lambda can only capture effectively final locals.
   */
  private static Intent waitForStarted() throws InterruptedException {
    Intent[] next = new Intent[1];
    assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 10_000));
    return next[0];
  }
}
