/*
 * Gets a device location for a callback. requestLocation first returns any last known location
 * from any provider. Otherwise it registers this object for updates from the first enabled
 * provider in its list and starts a five-second timeout. onLocationChanged cancels the timeout and
 * passes each fix to the callback, while the timeout handler removes the updates and calls
 * onTimeout. The manager, provider list and callback are kept in fields shared by all methods.
 */
package app.support;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocationHelper implements LocationListener
{
    /**
     * Handles messages on the looper of the thread that created it. A message removes the updates,
     * reports the timeout and drops the callback, so later fixes are ignored.
     */
    public final class TimeoutHandler extends Handler
    {
        @Override
        public final void handleMessage(Message msg)
        {
            if (null != locationManager)
            {
                locationManager.removeUpdates(LocationHelper.this);
            }
            if (null != listener)
            {
                listener.onTimeout();
            }
            listener = null;
        }
    }

    /**
     * Starts at -1 so the first search begins at index 0. Each request resets it, so another request
     * on the same instance also searches from index 0.
     */
    public int currentProviderIndex = -1;
    public TimeoutHandler timeoutHandler;
    public LocationCallback listener;
    public ArrayList providers;
    public LocationManager locationManager;



    public LocationHelper(){}

    static public Location getLocationInstantly(Context context)
    {
        // Tries every provider the manager knows, in the order returned, whether enabled or not.
        // Without fine location permission no location is read and the result is null.
        final LocationManager locationManager = (LocationManager) context.getSystemService("location");
        List<String> matchingProviders = locationManager.getAllProviders();
        for (String provider : matchingProviders)
        {
            Location location = null;
            if (PermissionHelper.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION))
            {
                //noinspection ResourceType
                location = locationManager.getLastKnownLocation(provider);
            }
            Log.d("Geronimo", "getLocationInstantly: provider=" + provider + " lastLocation=" + location);
            if (null != location)
            {
                return location;
            }
        }
        return null;
    }

    /**
     * Does nothing without fine location permission or with a null callback. If no provider in the
     * list is enabled, neither the timeout nor the updates start, so the callback is never called.
     */
    public final void requestLocation(Context context, @Nullable LocationCallback listener)
    {
        Log.d("Geronimo", "registerToGetLocation: " + PermissionHelper.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION));
        if (!PermissionHelper.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || null == listener)
        {
            return;
        }

        // A cached location answers at once, with no timeout and no registration.
        final Location location = getLocationInstantly(context);
        if (null != location)
        {
            String lastKnownLocProvider = location.getProvider();
            listener.onLocation(location);
            return;
        }

        final LocationManager locationManager = this.getLocationManager(context);

        this.listener = listener;
        timeoutHandler = new TimeoutHandler();

        initProviders(context);
        Log.d("Geronimo", "registerToGetLocation: providers=" + providers);
        Log.d("Geronimo", "getNextActivatedProvider: mCurrentProvider=" + currentProviderIndex);
        String provider = null;
        currentProviderIndex = -1;
        // Scans from index 0 and leaves currentProviderIndex at the chosen provider, at the last
        // index checked if none is enabled, or at -1 for an empty list.
        for (int i = currentProviderIndex + 1; i < providers.size(); i++)
        {
            currentProviderIndex = i;
            String name = (String) providers.get(i);
            if (locationManager.isProviderEnabled(name))
            {
                provider = name;
                break;
            }
        }
        Log.d("Geronimo", "registerToGetLocation: provider=" + provider);
        if (null != provider)
        {
            Log.d("Geronimo", "registerToGetLocation: provider=" + provider);
            // Message code 0 is the timeout, and onLocationChanged removes it using the same code.
            // Example: if no fix arrives within 5000 ms, onTimeout fires.
            timeoutHandler.sendEmptyMessageDelayed(0, 5000);
            // Updates come on the main looper, at least 500 ms and 20000 m apart. Once a fix has
            // cancelled the timeout, updates go on until stopUpdates removes them.
            locationManager.requestLocationUpdates(provider, 500, (float) 20000, this, Looper.getMainLooper());
        }
    }

    public final boolean hasEnabledProvider(Context context)
    {
        initProviders(context);
        if (null != providers)
        {
            final LocationManager locationManager = this.getLocationManager(context);
            if (null != locationManager)
            {
                Iterator iterator = providers.iterator();

                while (iterator.hasNext())
                {
                    String p = (String) iterator.next();
                    if (locationManager.isProviderEnabled(p))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds the provider list only once per instance. The list holds only the network provider,
     * and only when the manager reports it, so the list can be empty.
     */
    public final void initProviders(Context context)
    {
        LocationManager locationManager = this.getLocationManager(context);
        if (null == providers)
        {
            List<String> allProviders;
            allProviders = locationManager.getAllProviders();
            providers = new ArrayList();
            if (null != allProviders && allProviders.contains("network"))
            {
                providers.add("network");
            }
        }
    }

    /**
     * Caches the first manager it obtains. With a null context it returns whatever is cached,
     * which may be null.
     */
    public final LocationManager getLocationManager(Context context)
    {
        if (null != context)
        {
            if (null == locationManager)
            {
                locationManager = (LocationManager) context.getSystemService("location");
            }
        }
        return locationManager;
    }

    /**
     * Because the manager is cleared, the next request looks it up again from its context.
     */
    public final void stopUpdates()
    {
        if (null != locationManager)
        {
            locationManager.removeUpdates(this);
        }
        locationManager = null;
        listener = null;
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        // Relies on timeoutHandler, which requestLocation creates only when it has no cached fix.
        timeoutHandler.removeMessages(0);
        if (null != listener)
        {
            String providerId = (String) providers.get(currentProviderIndex);
            listener.onLocation(location);
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

    @Override
    public final void onProviderEnabled(String provider)
    {
    }

    @Override
    public final void onProviderDisabled(String provider)
    {
    }

    public interface LocationCallback
    {
        void onLocation(@NonNull Location location);

        default void onTimeout() {
        }
    }
}
