/*
 * Keeps per-owner lists of ErrorDisplayBuilder in a static map and switches the view state for
 * whatever owner a caller passes. register stores a builder and may show its default state. show
 * resolves the caller to a list through find, hides the views of every other state and shows the
 * asked ones. hide blanks every state. Owners are weak keys of a WeakHashMap, and builders refer
 * back to them only through WeakReference.
 */
package app.errors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Switches the view state of an activity or a view: the registered builder's views of the asked
 * state become visible and the views of every other state are hidden.
 */
public final class ErrorDialogs {
    /**
     * Each list keeps registration order, and show falls back to its last element.
     */
    private static final Map<Object, List<ErrorDisplayBuilder>> builders = new WeakHashMap<>();

    private ErrorDialogs() {
    }

    /**
     * Keeps the builder for its owner and shows its default state. An owner may hold builders of
     * different states (e.g. two screens of one activity); a builder of the same root sharing a
     * state with an earlier one replaces it.
     */
    public static void register(ErrorDisplayBuilder builder) {
        Object owner = builder.owner.get();
        if (owner == null) {
            return;
        }
        List<ErrorDisplayBuilder> list = builders.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            builders.put(owner, list);
        }
        // Builders made from an activity have no root, so rootOf gives null for all of them and
        // they count as sharing a root. The same holds for a view root that is gone.
        for (Iterator<ErrorDisplayBuilder> it = list.iterator(); it.hasNext(); ) {
            ErrorDisplayBuilder other = it.next();
            if (rootOf(other) == rootOf(builder) && sharesState(other, builder)) {
                it.remove();
            }
        }
        list.add(builder);
        // The default state is applied without animation.
        if (builder.defaultState != ErrorDisplayBuilder.NO_STATE) {
            show(builder, builder.defaultState, false);
        }
    }

    public static void unregister(Object owner) {
        builders.remove(owner);
    }

    /**
     * Shows the state in the builders registered for the owner (an activity, a view or one of its
     * children, a fragment, or a context wrapping an activity) that know the state, or else in the
     * last one registered. Nothing happens when none is found.
     */
    public static void show(int state, Object owner, boolean animate) {
        List<ErrorDisplayBuilder> list = find(owner);
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean shown = false;
        for (ErrorDisplayBuilder builder : list) {
            // Every builder with an entry for the state switches, so several screens of one owner
            // can change together.
            if (builder.entries.indexOfKey(state) >= 0) {
                show(builder, state, animate);
                shown = true;
            }
        }
        if (!shown) {
            // In this fallback the last builder has no entry for the state, so its views of every
            // state are hidden and none are shown. For example, builders for 1056 and 1059 asked
            // for 1057 end with all their views gone.
            show(list.get(list.size() - 1), state, animate);
        }
    }

    /** Hides the views of every state registered for the owner. */
    public static void hide(View owner) {
        List<ErrorDisplayBuilder> list = find(owner);
        if (list == null) {
            return;
        }
        for (ErrorDisplayBuilder builder : list) {
            for (int i = 0; i < builder.entries.size(); i++) {
                for (View view : builder.viewsOf(builder.entries.keyAt(i))) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    private static void show(ErrorDisplayBuilder builder, int state, boolean animate) {
        for (int i = 0; i < builder.entries.size(); i++) {
            int other = builder.entries.keyAt(i);
            // Other states are hidden before the asked one is shown, so a view listed under both
            // ends up visible.
            if (other != state) {
                for (View view : builder.viewsOf(other)) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        for (View view : builder.viewsOf(state)) {
            boolean wasVisible = view.getVisibility() == View.VISIBLE;
            view.setVisibility(View.VISIBLE);
            // Only views that were not visible fade in, from alpha 0 to 1 over 200 ms. An already
            // visible view keeps its alpha.
            if (animate && !wasVisible) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(200);
            }
        }
    }

    private static Object rootOf(ErrorDisplayBuilder builder) {
        // A builder from the public constructor always has a root reference, so null here means an
        // activity builder or a collected root.
        return builder.root == null ? null : builder.root.get();
    }

    private static boolean sharesState(ErrorDisplayBuilder first, ErrorDisplayBuilder second) {
        for (int i = 0; i < first.entries.size(); i++) {
            // One common state number is enough for a match.
            if (second.entries.indexOfKey(first.entries.keyAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    private static List<ErrorDisplayBuilder> find(Object owner) {
        if (owner == null) {
            return null;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            // A fragment is tried through its view first, so builders on the fragment's layout win
            // over the activity's.
            List<ErrorDisplayBuilder> list = find(fragment.getView());
            return list != null ? list : find(fragment.getActivity());
        }
        if (owner instanceof View) {
            View view = (View) owner;
            Object current = view;
            while (current != null) {
                List<ErrorDisplayBuilder> list = builders.get(current);
                if (list != null && !list.isEmpty()) {
                    return list;
                }
                // getParent can return a parent that is not a View at the top of the hierarchy,
                // and that ends the walk.
                current = current instanceof View ? ((View) current).getParent() : null;
            }
            // When no view up the chain is registered, the view's context is looked up instead.
            return find(view.getContext());
        }
        Object context = owner;
        // ContextWrappers are unwrapped until an Activity, a plain context, or a wrapper that is
        // its own base is reached. The self check prevents an endless loop.
        while (context instanceof ContextWrapper && !(context instanceof Activity)
                && ((ContextWrapper) context).getBaseContext() != context) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When unwrapping reaches a null base, or the owner was never a Context, the original
        // owner is looked up as passed.
        return builders.get(context instanceof Context ? context : owner);
    }
}
