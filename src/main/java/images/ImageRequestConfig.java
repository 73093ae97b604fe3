/*
 * Static settings shared by one image request at a time: they are set before a pick or capture
 * starts and read when its result comes back. Because they are static, a second request overwrites
 * the first.
 */
package images;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Settings of the current image request (gallery pick or camera capture): its request code, the
 * smallest size a decoded picture keeps, and whether only the gallery is offered.
 */
public final class ImageRequestConfig {
    public static int requestCode;
    public static int maxWidth;
    public static int maxHeight;
    public static boolean galleryOnly;

    private ImageRequestConfig() {
    }

    /**
     * Adds one copy of the intent for each app that can handle it, aimed at that app, so a chooser
     * lists every gallery and camera app.
     */
    public static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        // Each activity that can handle the intent gives one entry, so an app with two matching
        // activities adds two copies for the same package.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            // The copy keeps the original's action, data and extras, and setPackage limits it to
            // that one app.
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        // The list passed in is filled in place and returned, so it can be chained.
        return list;
    }
}
