/*
 * Runs HTTP request loaders for a lifecycle owner, keeping each one as a LoaderInfo in a
 * LoaderViewModel taken from the owner's ViewModelStore, keyed by loader id. A LoaderInfo is
 * LiveData that claims its loader as sole listener. When it gains an active observer it replays
 * the loader's cached result and starts a load if needed, and when it loses its last one it
 * cancels the load. Its ResponseObserver turns each response into a JSON object, a JSON array or
 * an ApiException for the client's ResultHandler. Clearing the view model resets every loader and
 * empties the map, and dump prints this state as text.
 */
package app.loader;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.vault.ResultHandler;
import collection.SparseMap;
import content.Loader;
import content.TaskLoader;
import image.ImageLoader;
import json.JsonLookup;
import request.RequestLoader;
import app.util.ActivityLauncher;

import com.hipay.fullservice.core.client.AbstractClient;
import com.hipay.fullservice.core.network.AbstractHttpClient;

import java.io.IOException;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LoaderManagerImpl extends LoaderManager {
    /**
      * Observer that passes a loader's HTTP result on to its client's result handler.
      *
      * @param <D> the data type of the loader.
      */
    public static final class ResponseObserver<D> implements Observer<D> {
        public final LoaderManager.LoaderCallbacks<D> callbacks;
        /**
         * Set at the end of every onChanged call, whether or not anything reached the handler;
         * reset and dump read it.
         */
        public boolean delivered = false;
        /**
         * Only the callbacks are kept, and the loader argument is not stored; onChanged later
         * requires the callbacks to be an AbstractClient.
         */
        public ResponseObserver(Loader<D> loader, LoaderManager.LoaderCallbacks<D> callback) { this.callbacks = callback; }
        @Override
        public final void onChanged(D data) {
            // Data must be an a_2 response and callbacks an AbstractClient, otherwise these casts
            // throw ClassCastException.
            AbstractClient callback = (AbstractClient) callbacks;
            com.hipay.fullservice.core.network.a_2 response = (com.hipay.fullservice.core.network.a_2) data;
            // Nothing reaches the handler when d() returns null, though delivered is still set
            // below.
            if (callback.d() != null) {
                ResultHandler resultHandler = callback.a;
                IOException networkException = response.d;
                String contentAsString = response.b;
                String contentAsStringError = response.c;
                // Integer division by 100 gives the status class, so 404 gives 4 and 503 gives 5;
                // it stays null when the response carries no status.
                Integer codeClass = response.a != null ? Integer.valueOf(response.a / 100) : null;
                JSONObject contentAsJSONObject = null;
                JSONArray contentAsJSONArray = null;
                com.hipay.fullservice.core.errors.exceptions.HttpException httpException;
                // A network IOException takes precedence over any body and becomes
                // HTTPNetworkUnavailable, with the IOException wrapped as the cause.
                if (networkException != null)
                {
                    httpException = new com.hipay.fullservice.core.errors.exceptions.HttpException("The network is unavailable.", com.hipay.fullservice.core.errors.Errors$Code.HTTPNetworkUnavailable.a(), new com.hipay.fullservice.core.errors.exceptions.HttpException(networkException));
                }
                else
                {
                    if (contentAsString != null)
                    {
                        // Valid response with JSON content
                        try {
                            // nextValue reads only the top-level value to learn its kind, then the
                            // whole body is parsed again as that kind. A body whose top value is
                            // neither object nor array, such as a bare number, leaves both fields
                            // and the exception null, so no handler method runs.
                            Object contentAsObject = new JSONTokener(contentAsString).nextValue();
                            if (contentAsObject instanceof JSONObject) { contentAsJSONObject = new JSONObject(contentAsString); }
                            else if (contentAsObject instanceof JSONArray) { contentAsJSONArray = new JSONArray(contentAsString); }
                            httpException = null;
                        }
                        catch (JSONException ex)
                        {
                            // A success body that is not valid JSON counts as a server error, with
                            // the JSONException wrapped as the cause.
                            httpException = new com.hipay.fullservice.core.errors.exceptions.HttpException("There's a server side error.", com.hipay.fullservice.core.errors.Errors$Code.HTTPServer.a(), new com.hipay.fullservice.core.errors.exceptions.HttpException(ex));
                            contentAsJSONObject = null;
                        }
                    }
                    else if (contentAsStringError != null)
                    {
                        try
                        {
                            // An error body is parsed only as a JSON object; an array or invalid
                            // text falls into the server error in the catch.
                            contentAsJSONObject = new JSONObject(contentAsStringError);
                            httpException = null;
                        } catch (JSONException ex)
                        {
                            httpException = new com.hipay.fullservice.core.errors.exceptions.HttpException("There's a server side error.", com.hipay.fullservice.core.errors.Errors$Code.HTTPServer.a(), new com.hipay.fullservice.core.errors.exceptions.HttpException(ex));
                            contentAsJSONObject = null;
                        }

                        // Bad response with JSON content
                        if (contentAsJSONObject != null)
                        {
                            switch (codeClass)
                            {
                                case 4:
                                    // 4xx: client error
                                    httpException = new com.hipay.fullservice.core.errors.exceptions.HttpException("Wrong parameters have been sent to the server.", com.hipay.fullservice.core.errors.Errors$Code.HTTPClient.a(), null);
                                    break;
                                case 5:
                                    // 5xx: server side error
                                    httpException = new com.hipay.fullservice.core.errors.exceptions.HttpException("There's a server side error.", com.hipay.fullservice.core.errors.Errors$Code.HTTPServer.a(), null);
                                    break;
                                default:
                                    httpException = new com.hipay.fullservice.core.errors.exceptions.HttpException("An unknown error occurred while attempting to make the HTTP request.", com.hipay.fullservice.core.errors.Errors$Code.HTTPOther.a(), null);
                                    break;
                            }
                        }
                    }
                    else
                    {
                        // Bad response without anything
                        httpException = new com.hipay.fullservice.core.errors.exceptions.HttpException("An unknown error occurred while attempting to make the HTTP request.", com.hipay.fullservice.core.errors.Errors$Code.HTTPOther.a(), null);
                    }
                }

                // Any failure becomes an ApiException built from the code, message and description
                // fields of the parsed JSON object, which is null after network and parse
                // failures.
                if (httpException != null)
                {
                    String contentAsJSONCode = JsonLookup.getString("code", contentAsJSONObject);
                    String contentAsJSONMessage = JsonLookup.getString("message", contentAsJSONObject);
                    String contentAsJSONDescription = JsonLookup.getString("description", contentAsJSONObject);
                    com.hipay.fullservice.core.errors.Errors$Code apiErrorCode;
                    // Code validity check
                    if (contentAsJSONCode == null || (contentAsJSONCode.length() != 3 && contentAsJSONCode.length() != 7)) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APIOther; }
                    else {
                        // The first three characters pick the category, so 1010001 maps to
                        // APIValidation, 3020001 to APIMaintenance and 4000001 to APIAcquirer.
                        String prefix = contentAsJSONCode.substring(0, 3);
                        if (prefix.equalsIgnoreCase("100")) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APIConfiguration; } // Configuration error
                        else if (prefix.equalsIgnoreCase("101")) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APIValidation; } // Validation error
                        else if (prefix.equalsIgnoreCase("102") || prefix.equalsIgnoreCase("300") || prefix.equalsIgnoreCase("301")) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APICheckout; } // API checkout error
                        else if (prefix.equalsIgnoreCase("302")) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APIMaintenance; } // API maintenance error
                        else if (prefix.equalsIgnoreCase("303") || prefix.equalsIgnoreCase("304")) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APICheckout; } // API checkout error
                        else if (prefix.equalsIgnoreCase("400") || prefix.equalsIgnoreCase("401")) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APIAcquirer; } // API acquirer error
                        else if (contentAsJSONCode.equalsIgnoreCase("409")) { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APIValidation; } // Validation error
                        else { apiErrorCode = com.hipay.fullservice.core.errors.Errors$Code.APIOther; }
                    }

                    // The numeric code is parsed from the JSON code string, and the HTTP exception
                    // chosen above goes in as the cause.
                    resultHandler.onError(new com.hipay.fullservice.core.errors.exceptions.ApiException(contentAsJSONMessage, apiErrorCode.a(), contentAsJSONDescription, contentAsJSONCode != null ? Integer.valueOf(contentAsJSONCode) : null, httpException));
                }
                else if (contentAsJSONObject != null) { resultHandler.onJsonObject(contentAsJSONObject); }
                else if (contentAsJSONArray != null) { resultHandler.onJsonArray(contentAsJSONArray); }
            }
            delivered = true;
        }
        @Override public String toString() { return callbacks.toString(); }
    }

    /**
      * LoaderInfo holds one loader and the observer that receives its results.
      *
      * @param <D> the data type of the loader.
      */
    public static final class LoaderInfo<D> extends MutableLiveData<D> implements Loader.Listener<D> {
        public final int loaderId;
        public final Bundle args;
        public final Loader<D> loader;
        /**
         * Only setValue reads this field: once a value is published it resets that loader and
         * clears the field.
         */
        public Loader<D> pendingLoader;
        /**
         * removeObserver nulls observer and owner, and reattach acts only while both are set.
         */
        public ResponseObserver<D> observer;
        public LifecycleOwner owner;
        /**
         * A loader takes a single listener, so this throws IllegalStateException if another
         * listener holds it. Otherwise it claims the loader and stamps it with this id.
         */
        public LoaderInfo(int id, Bundle args, RequestLoader loader) {
            this.loaderId = id;
            this.args = args;
            this.loader = (Loader<D>) loader;
            this.pendingLoader = null;
            if (loader.listener != null) throw new IllegalStateException("There is already a listener registered");
            loader.listener = this;
            loader.id = id;
        }
        /**
         * LiveData calls this when the first active observer arrives. A non-null cached result is
         * delivered at once. The content-changed flag is consumed into processingChange, and a
         * fresh LoadTask starts when content changed or nothing is cached. For example, the first
         * activation finds no cache and loads, while a later one with a cached result and no
         * change only replays it.
         */
        @Override public final void onActive() {
            loader.started = true;
            loader.reset = false;
            loader.abandoned = false;
            AbstractHttpClient client = (AbstractHttpClient) loader;
            // Deliver the cached result, then reload if there is none or the content changed
            Object lastData = client.k;
            if (lastData != null) {
                client.deliverResult(lastData);
            }
            boolean contentChanged = client.contentChanged;
            client.contentChanged = false;
            client.processingChange |= contentChanged;
            if (contentChanged || client.k == null) {
                // The running load is cancelled before the new task is made, so only one task is
                // pending at a time.
                client.cancelLoad();
                client.loadTask = client.new LoadTask();
                client.executePendingTask();
            }
        }
        /**
         * Called when the last active observer leaves: the loader stops and its running load is
         * cancelled.
         */
        @Override public final void onInactive() {
            loader.started = false;
            ((AbstractHttpClient) loader).cancelLoad();
        }
        /**
         * Cancels and abandons the loader, detaches the observer, unregisters this listener, then
         * clears the cached result and flags. It can succeed once per LoaderInfo, because a second
         * call finds no listener and throws IllegalStateException.
         */
        public final void reset() {
            Loader<D> oldLoader = loader;
            oldLoader.cancelLoad();
            oldLoader.abandoned = true;
            ResponseObserver<D> observer = this.observer;
            if (observer != null) {
                removeObserver(observer);
                if (observer.delivered)
                {
                    ((AbstractClient) observer.callbacks).getClass();
                    Log.i("reset", "reset");
                    Log.i("reset", "reset");
                }
            }
            // Before any state is cleared, the listener must still be this LoaderInfo: a null
            // listener throws IllegalStateException and a different one throws
            // IllegalArgumentException.
            if (oldLoader.listener == null) throw new IllegalStateException("No listener register");
            if (oldLoader.listener != this) throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            oldLoader.listener = null;
            if (observer != null) if (observer.delivered) { }

            oldLoader = loader;
            AbstractHttpClient client = (AbstractHttpClient) oldLoader;
            client.cancelLoad();
            // With the cached result dropped, a later onActive starts a new load instead of
            // replaying old data.
            if (client.k != null) {
                client.k = null;
            }
            // The end state has reset true and every other flag false.
            oldLoader.reset = true;
            oldLoader.started = false;
            oldLoader.abandoned = false;
            oldLoader.contentChanged = false;
            oldLoader.processingChange = false;
        }
        /**
         * Observers receive the new value first. Any pending loader is then cancelled, stripped of
         * its cached result and reset, and the field is cleared so this runs once per pending
         * loader.
         */
        @Override
        public final void setValue(D data) {
            super.setValue(data);
            Loader<D> pending = pendingLoader;
            if (pending != null) {
                AbstractHttpClient client = (AbstractHttpClient) pending;
                client.cancelLoad();
                if (client.k != null) {
                    client.k = null;
                }
                pending.reset = true;
                pending.started = false;
                pending.abandoned = false;
                pending.contentChanged = false;
                pending.processingChange = false;
                pendingLoader = null;
            }
        }
        /**
         * Also forgets owner and observer, so reattach then does nothing and a later reset does
         * not remove the observer again.
         */
        @Override
        public final void removeObserver(Observer<? super D> observer) {
            super.removeObserver(observer);
            this.owner = null;
            this.observer = null;
        }

        /**
         * Re-registers the same observer under the same owner. It calls super.removeObserver
         * directly because the override would null both fields first. Like any newly added
         * LiveData observer, it receives the latest value once its owner is active.
         */
        public final void reattach() { if (owner != null && observer != null) { super.removeObserver(observer); observe(owner, observer); } }
        /**
         * Shows the identity hash in hex, the id and the loader's tag.
         */
        @Override public String toString() {
            StringBuilder sb = new StringBuilder(64);
            sb.append("LoaderInfo{");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" #");
            sb.append(loaderId);
            sb.append(" : ");
            ImageLoader.appendTag(loader, sb);
            sb.append("}}");
            return sb.toString();
        }
    }
    /**
     * Holds the LoaderInfo objects of one ViewModelStore keyed by loader id, so they outlive each
     * manager built for that store until the store clears this model.
     */
    public static final class LoaderViewModel extends ViewModel {
        /**
         * Returns a new LoaderViewModel whatever class is asked for; ViewModelProvider keeps it in
         * the store, so the factory runs once per store.
         */
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() { @SuppressWarnings("unchecked") @Override public <T extends ViewModel> T create(Class<T> modelClass) { return (T) new LoaderViewModel(); } };
        public final SparseMap<LoaderManagerImpl.LoaderInfo> loaders = new SparseMap<>();
        public boolean creatingLoader = false;
        @Override
        public final void onCleared() {
            super.onCleared();
            int size = loaders.size();
            for (int index = 0; index < size; index++) { loaders.valueAt(index).reset(); }
            // Clear the map
            int N = loaders.count;
            Object[] values = loaders.values;
            for (int i = 0; i < N; i++) { values[i] = null; }
            loaders.count = 0;
            loaders.garbage = false;
        }
    }
    public final LifecycleOwner lifecycleOwner;
    public final LoaderViewModel viewModel;
    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore store) {
        this.lifecycleOwner = lifecycleOwner;
        // get returns the LoaderViewModel already held by the store, or makes one with FACTORY.
        this.viewModel = new ViewModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    @SuppressWarnings({"rawtypes", "unused"})
    @Deprecated
    public final void dump(String prefix, PrintWriter writer) {
        LoaderViewModel viewModel = this.viewModel;
        if (viewModel.loaders.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int i = 0; i < viewModel.loaders.size(); i++) {
                LoaderInfo info = viewModel.loaders.valueAt(i);
                writer.print(prefix);
                writer.print("  #");
                SparseMap loadersList = viewModel.loaders;
                // keys is read by raw index, so the map is compacted with gc first whenever it
                // holds pending deletions.
                if (loadersList.garbage) {
                    loadersList.gc();
                }
                writer.print(loadersList.keys[i]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(info.loaderId);
                writer.print(" mArgs=");
                writer.println(info.args);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.loader);
                {
                    Loader loader = info.loader;
                    final String prefixLoader = ActivityLauncher.concat(innerPrefix, "  ");
                    TaskLoader task = (TaskLoader) loader;
                    task.getClass();
                    writer.print(prefixLoader);
                    writer.print("mId=");
                    writer.print(task.id);
                    writer.print(" mListener=");
                    writer.println(task.listener);
                    // Flag lines appear only when at least one of their flags is set.
                    if (task.started || task.contentChanged || task.processingChange) {
                        {
                            writer.print(prefixLoader);
                            writer.print("mStarted=");
                            writer.print(task.started);
                            writer.print(" mContentChanged=");
                            writer.print(task.contentChanged);
                            writer.print(" mProcessingChange=");
                            writer.println(task.processingChange);
                        }
                    }
                    if (task.abandoned || task.reset) {
                        {
                            writer.print(prefixLoader);
                            writer.print("mAbandoned=");
                            writer.print(task.abandoned);
                            writer.print(" mReset=");
                            writer.println(task.reset);
                        }
                    }
                    if (task.loadTask != null) {
                        {
                            writer.print(prefixLoader);
                            writer.print("mTask=");
                            writer.print(task.loadTask);
                            writer.print(" waiting=");
                            task.loadTask.getClass();
                            // waiting is always printed as false, for the cancelling task as well.
                            writer.println(false);
                        }
                    }
                    if (task.cancellingTask != null) {
                        {
                            writer.print(prefixLoader);
                            writer.print("mCancellingTask=");
                            writer.print(task.cancellingTask);
                            writer.print(" waiting=");
                            task.cancellingTask.getClass();
                            writer.println(false);
                        }
                    }
                }
                if (info.observer != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.observer);
                    ResponseObserver observer = info.observer;
                    String innerPrefix2 = innerPrefix + "  ";
                    observer.getClass();
                    writer.print(innerPrefix2);
                    writer.print("mDeliveredData=");
                    writer.println(observer.delivered);
                }
                writer.print(innerPrefix);
                writer.print("mData=");

                {
                    Loader currentLoader = info.loader;
                    Object result = info.e;
                    if (result == LiveData.k) { result = null; }
                    currentLoader.getClass();
                    StringBuilder sb = new StringBuilder(64);
                    ImageLoader.appendTag(result, sb);
                    sb.append("}");
                    writer.println(sb);
                }
                writer.print(innerPrefix);
                writer.print("mStarted=");
                writer.println(info.c > 0);
            }
        }
    }
    /**
     * Shows the identity hash in hex and the tag of the lifecycle owner.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        ImageLoader.appendTag(lifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }
}
