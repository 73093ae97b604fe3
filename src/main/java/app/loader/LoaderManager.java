/*
 * Entry point whose getInstance builds a new LoaderManagerImpl on each call; the owner must also
 * be a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManager {
    public interface LoaderCallbacks<D> { }
    public static LoaderManagerImpl getInstance(LifecycleOwner owner) { return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore()); }
    public LoaderManager() { }
}
