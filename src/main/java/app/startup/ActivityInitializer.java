/*
 * Gives every screen one static entry point that opens the shared session store from the
 * application context before the screen reads any session data.
 */
package app.startup;

import android.app.Activity;

import app.session.SessionStore;

/**
 * Run by every screen when it is created: makes sure the preferences store is open before the
 * screen reads the session (after the process was restored, a screen can be the first to ask).
 */
public final class ActivityInitializer {

    private ActivityInitializer() {
    }

    public static void init(Activity activity) {
        SessionStore.init(activity.getApplicationContext());
    }
}
