/*
 * Declares what a delegate must provide for its hosting screen: lifecycle callbacks from onCreate
 * through onDestroy, content-view setup, action bar and action mode access, menu inflation, window
 * features and night mode. Three methods have defaults (a fixed night-mode value, a no-op setter
 * and a pass-through for the base context); the rest are abstract. A static set of weak references
 * records delegates, and the one method here that touches it does so under delegateLock.
 */
package app.appcompat.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.view.ActionMode;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppDelegate {
    /**
     * Monitor for activeDelegates; ArraySet has no synchronization of its own, so reads and writes
     * of the set need to hold this lock.
     */
    public static final Object delegateLock = new Object();
    /**
     * Holding weak references lets a listed delegate still be garbage collected; entries whose
     * referent is gone are pruned by removeDelegateReference.
     */
    public static final ArraySet<WeakReference<AppDelegate>> activeDelegates = new ArraySet<>();

    public static void removeDelegateReference(final AppDelegate appDelegate) {
        synchronized (delegateLock) {
            final Iterator<WeakReference<AppDelegate>> iterator = activeDelegates.iterator();
            while (iterator.hasNext()) {
                final AppDelegate appDelegate2 = iterator.next().get();
                // Removes every entry for the given delegate and, in the same pass, every entry
                // whose referent was collected. With a null argument the call therefore only
                // prunes cleared references.
                if (appDelegate2 == appDelegate || appDelegate2 == null) {
                    iterator.remove();
                }
            }
        }
    }

    public abstract <T extends View> T findViewById(final int id);

    public abstract ActionBar getSupportActionBar();

    public abstract androidx.appcompat.view.WindowCallbackWrapper getWindowCallback();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract void onNightModeChanged();

    public abstract void onPause();

    public abstract void onPostCreate();

    public abstract void onPostResume();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void setContentView(final View view, final ViewGroup.LayoutParams params);

    public abstract void setContentViewDirect(final View view);

    public abstract void setSupportActionBar(final Toolbar toolbar);

    public abstract void setWindowTitle(final CharSequence title);

    public abstract ActionMode startSupportActionMode(final ActionMode.Callback actionModeRequest);

    /**
     * Returns -100 unless overridden, and setLocalNightMode ignores its argument by default, so a
     * value set through the base class does not come back here.
     */
    public int getLocalNightMode() {
        return -100;
    }

    public abstract MenuInflater getMenuInflater();

    public void setLocalNightMode(final int mode) {
    }

    public abstract void setContentView(final int layoutResId);

    public abstract void addContentView(final View view, final ViewGroup.LayoutParams params);

    /**
     * By default the context is returned unchanged.
     */
    public Context attachBaseContext(final Context context) {
        return context;
    }

    public abstract boolean requestWindowFeature(final int featureId);
}
