/*
 * Thin static wrappers: launch builds an explicit intent for an activity class and hands it to
 * ActivityNavigator.startActivity, which picks the task flags, and concat joins two strings.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity by its class, and joins texts.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /**
     * Starts the activity class from the first context, or from the second one when the first is
     * null; clearTask makes it the only screen of a new task.
     */
    public static void launch(Context from, Class<?> activityClass, Context context, boolean clearTask) {
        // If both contexts are null, building or starting the Intent throws a
        // NullPointerException.
        Context starter = from != null ? from : context;
        ActivityNavigator.startActivity(starter, new Intent(starter, activityClass), clearTask);
    }

    /** The text followed by the suffix, e.g. "1500" and "€" give "1500€". */
    public static String concat(String text, String suffix) {
        return text + suffix;
    }
}
