/*
 * Reports whether the current user's storage is unlocked, treating devices below API 24, which
 * lack that locked state, as always unlocked.
 */
package app.support.os;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class UserManagerUtils
{
    public static boolean isUserUnlocked(Context context) {
        boolean result = true;

        if(Build.VERSION.SDK_INT >= 24) {
            UserManager userManager = context.getSystemService(UserManager.class);
            result = userManager.isUserUnlocked();
        }

        return result;
    }
}
