/*
 * Sends one named event to the Facebook logger, when one has been assigned, and to AppsFlyer,
 * tagging the AppsFlyer event with the current user id.
 */
package app.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

import app.session.UserState;

public final class AnalyticsTracker
{
    public static final AnalyticsTracker instance = new AnalyticsTracker();
    /**
     * Stays null until assigned elsewhere. While it is null, events go only to AppsFlyer.
     */
    public AppEventsLogger appEventsLogger;

    public final void logEvent(@NonNull Context context, @NonNull String eventName)
    {
        // An exception from either SDK or from UserState is caught and printed, so a tracking
        // failure does not propagate to the caller.
        try
        {
            // tracks on facebook
            if (null != appEventsLogger)
            {
                appEventsLogger.logEvent(eventName);
            }

            // tracks on appsflyer
            Map<String, Object> dummy = new HashMap<>();
            dummy.put("id", UserState.getInstance().getUserId());
            AppsFlyerLib.getInstance().logEvent(context, eventName, dummy);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
