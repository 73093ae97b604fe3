/*
 * Checks runtime permissions and remembers, in a private preferences file named
 * blockedPermissions, those that should no longer be requested. markPermissionsBlocked adds
 * refused permissions to that stored set. requestPermissions asks the system only for permissions
 * that are neither granted nor blocked. The other checks read the same set or the current grant
 * state.
 */
package app.support;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PermissionHelper
{

    /**
     * Records a permission only when it is not granted and, on API 23 and above, no rationale
     * should be shown. That check is also false for a permission never requested, so call this
     * only after a request has been answered.
     */
    public static void markPermissionsBlocked(Activity activity,
                                              String... permissions)
    {
        List<String> smNotGrantedPermissions = new ArrayList<>();
        for (String permission : permissions)
        {
            if (!isGranted(activity, permission))
            {
                boolean skipShowRational = true;
                if (Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission))
                {
                    skipShowRational = false;
                }
                if (skipShowRational)
                {
                    smNotGrantedPermissions.add(permission);
                }
            }
        }

        if (smNotGrantedPermissions.size() >= 1)
        {
            String[] notGrantedPermissions = smNotGrantedPermissions.toArray(new String[smNotGrantedPermissions.size()]);
            if ((null != notGrantedPermissions) && (notGrantedPermissions.length >= 1))
            {
                final String key = "blockedPermissions";
                SharedPreferences sharedPreferences = activity.getSharedPreferences(key, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // copy, the set returned by the preferences must not be modified
                Set<String> permissionSet = new HashSet<>(sharedPreferences.getStringSet(key, new HashSet<String>()));

                // Adds to the earlier entries, so duplicates collapse and permissions blocked
                // before stay blocked. No method here removes an entry.
                for (String permission : notGrantedPermissions)
                {
                    permissionSet.add(permission);
                }
                editor.putStringSet(key, permissionSet);
                // commit writes synchronously, so a getBlockedPermissions call that follows sees
                // the new set.
                editor.commit();
            }
        }
    }

    /**
     * Example: with CAMERA granted, LOCATION blocked and STORAGE neither, only STORAGE is
     * requested. When every permission is filtered out, no dialog appears and no result arrives
     * for requestCode.
     */
    public static void requestPermissions(int requestCode, Activity activity, String... permissions)
    {
        List<String> smNotGrantedPermissions = new ArrayList<>();
        Set<String> filterSet = getBlockedPermissions(activity);

        for (String permission : permissions)
        {
            if (!isGranted(activity, permission) && !filterSet.contains(permission))
            {
                smNotGrantedPermissions.add(permission);
            }
        }

        if (0 < smNotGrantedPermissions.size())
        {
            String[] notGrantedPermissions = smNotGrantedPermissions.toArray(new String[smNotGrantedPermissions.size()]);
            ActivityCompat.requestPermissions(activity, notGrantedPermissions, requestCode);
        }
    }

    public static boolean isPermissionBlocked(Context context, String permission)
    {
        Set<String> blockedPermissions = getBlockedPermissions(context);
        return (null != blockedPermissions) && blockedPermissions.contains(permission);
    }

    /**
     * Returns true for an empty argument list, and false as soon as one given permission is in the
     * blocked set.
     */
    public static boolean isNoneBlocked(Context context, String... permissions)
    {
        Set<String> blockedPermissions = getBlockedPermissions(context);
        for (String permission : permissions)
        {
            if ((null != blockedPermissions) && blockedPermissions.contains(permission))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty set when nothing has been stored yet.
     */
    public static Set<String> getBlockedPermissions(Context context)
    {
        final String key = "blockedPermissions";
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sharedPreferences.getStringSet(key, new HashSet<String>());
    }

    public static boolean isGranted(Context context, String permission)
    {
        // Below API 23, permissions are granted at install time, so every check passes.
        return (Build.VERSION.SDK_INT < 23) || (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Stops at the first missing permission. An empty argument list returns true.
     */
    public static boolean areAllGranted(Context context, String... permissions)
    {
        for (String permission : permissions)
        {
            if (!isGranted(context, permission))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, not read access.
     */
    public static boolean hasStoragePermission(Context context)
    {
        if (PermissionHelper.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            return true;
        }
        return false;
    }

}
