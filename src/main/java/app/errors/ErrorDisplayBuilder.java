/*
 * Records, per state number, view ids or views, and resolves them to live views only when
 * ErrorDialogs asks. Ids are looked up under the root view, or in the owner activity for builders
 * from create. The owner also serves as the registration key.
 */
package app.errors;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps view-state numbers (1056 content, 1057 progress, 1059 error, or a screen's own numbers) to
 * the views shown in that state, for an activity or a view. Registered with ErrorDialogs, which
 * shows one state's views and hides the others.
 */
public final class ErrorDisplayBuilder {
    /**
     * register treats any other value, 0 included, as a real state to show.
     */
    public static final int NO_STATE = -1;

    /** State shown when the builder is registered; NO_STATE leaves the views as they are. */
    public int defaultState = NO_STATE;

    final WeakReference<Object> owner;
    final WeakReference<View> root;
    /**
     * Each list mixes Integer ids and View objects in insertion order, and duplicates are kept.
     */
    final SparseArray<List<Object>> entries = new SparseArray<>();

    /** Views are looked up under root; the registration is kept for owner. */
    public ErrorDisplayBuilder(View root, Object owner) {
        this.root = new WeakReference<>(root);
        this.owner = new WeakReference<>(owner);
    }

    private ErrorDisplayBuilder(Activity activity) {
        this.root = null;
        // root stays null here, which is how findView and rootOf tell an activity builder apart.
        this.owner = new WeakReference<Object>(activity);
    }

    /** Views are looked up in the activity's content view. */
    public static ErrorDisplayBuilder create(Activity activity) {
        return new ErrorDisplayBuilder(activity);
    }

    /** The view with this id belongs to the state. */
    public ErrorDisplayBuilder addView(int state, int viewId) {
        // The state comes first here, unlike in addView(View, int), and swapping the two ints
        // still compiles.
        entriesOf(state).add(viewId);
        return this;
    }

    /** The view belongs to the state. */
    public ErrorDisplayBuilder addView(View view, int state) {
        entriesOf(state).add(view);
        return this;
    }

    /**
     * Creates the list for a state on first use, so each state key exists once.
     */
    private List<Object> entriesOf(int state) {
        List<Object> list = entries.get(state);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(state, list);
        }
        return list;
    }

    /** The views of the state found now; ids not (yet) in the layout are skipped. */
    List<View> viewsOf(int state) {
        List<View> views = new ArrayList<>();
        List<Object> list = entries.get(state);
        if (list == null) {
            return views;
        }
        for (Object entry : list) {
            // Ids are resolved on every call, so views that join the layout after registration are
            // found later.
            View view = entry instanceof View ? (View) entry : findView((Integer) entry);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    private View findView(int id) {
        if (root != null) {
            View rootView = root.get();
            // A collected root yields no view, so its ids are skipped rather than failing.
            return rootView == null ? null : rootView.findViewById(id);
        }
        Object activity = owner.get();
        // An owner that is gone or is not an Activity gives no view.
        return activity instanceof Activity ? ((Activity) activity).findViewById(id) : null;
    }
}
