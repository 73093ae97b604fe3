/*
 * Reacts to window insets by offsetting the delegate's action mode view and managing a status
 * guard view whose height tracks that view's top margin. While the action mode view is shown, its
 * top, left and right margins follow the insets as adjusted by a reflective fit-system-windows
 * call, and the guard is created lazily in the decor view or resized to match. When the action
 * mode view is hidden, its top margin returns to 0 and the guard is hidden. Unless keepTopInset is
 * set, an existing guard consumes the top inset before the insets are dispatched to the view.
 */
package app.appcompat.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ViewUtils;

import app.content.ContextColors;
import app.view.OnApplyInsetsListener;
import app.view.ViewSupport;
import app.view.WindowInsetsSupport;

import com.dornero.valmerio.R;

import java.lang.reflect.Method;

public final class DecorInsetsListener implements OnApplyInsetsListener {
    /**
     * Holds all the state this listener reads and mutates: the action mode view, the decor view,
     * the reusable rects, the status guard, the context and the keepTopInset flag.
     */
    public final WindowDelegate delegate;

    public DecorInsetsListener(WindowDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsSupport onApplyWindowInsets(final View view, WindowInsetsSupport insets) {
        // The incoming top is kept so that the insets object is rebuilt only when newTop ends up
        // different.
        final int originalTop = insets.getTop();
        int newTop = insets.getTop();
        boolean showStatusGuard;
        // Only margin layout parameters can carry the offsets; without them the guard is hidden
        // and the insets pass through unchanged.
        if (delegate.actionModeView != null
                && delegate.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean marginsChanged;
            if (delegate.actionModeView.isShown()) {
                // Both rects are allocated once, on first use, and are then reused on every insets
                // pass.
                if (delegate.insetsRect == null) {
                    delegate.insetsRect = new Rect();
                    delegate.localInsetsRect = new Rect();
                }
                final Rect insetsRect = delegate.insetsRect;
                final Rect localInsetsRect = delegate.localInsetsRect;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                final ViewGroup decorView = delegate.decorView;
                // If the reflective method is unavailable, insetsRect keeps the raw inset values.
                // A failing invocation is only logged, and processing continues with whatever
                // insetsRect then holds.
                final Method computeFitSystemWindows = ViewUtils.a;
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(decorView, insetsRect, localInsetsRect);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                // Margins are read from insetsRect after the reflective call, so they include any
                // change it made; the bottom value is not used for the margins.
                final int top = insetsRect.top;
                final int left = insetsRect.left;
                final int right = insetsRect.right;
                WindowInsetsSupport rootInsets;
                // Root insets are fetched from the decor view in a way that depends on the API
                // level. They supply only the guard's side margins, and both are 0 when none are
                // available.
                if (Build.VERSION.SDK_INT >= 23) {
                    rootInsets = ViewSupport.Api23Impl.getRootWindowInsets(delegate.decorView);
                } else {
                    rootInsets = ViewSupport.LegacyImpl.getRootWindowInsets(delegate.decorView);
                }
                final int rootLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                final int rootRight = rootInsets == null ? 0 : rootInsets.getRight();
                // marginsChanged records whether setLayoutParams is needed, so repeated identical
                // insets cause no new layout request.
                if (params.topMargin == top && params.leftMargin == left && params.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    params.topMargin = top;
                    params.leftMargin = left;
                    params.rightMargin = right;
                    marginsChanged = true;
                }
                final Context context = delegate.context;
                // The guard is created only when a positive top offset exists. It starts GONE,
                // with a height equal to the new top margin, and is appended as the decor view's
                // last child; for example, a top of 63 with no guard yields a guard 63 high.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = new View(context);
                    delegate.statusGuard.setVisibility(View.GONE);
                    final FrameLayout.LayoutParams guardParams =
                            new FrameLayout.LayoutParams(-1, params.topMargin, 51);
                    guardParams.leftMargin = rootLeft;
                    guardParams.rightMargin = rootRight;
                    delegate.decorView.addView(delegate.statusGuard, -1, guardParams);
                } else if (delegate.statusGuard != null) {
                    final ViewGroup.MarginLayoutParams guardParams =
                            (ViewGroup.MarginLayoutParams) delegate.statusGuard.getLayoutParams();
                    if (guardParams.height != params.topMargin || guardParams.leftMargin != rootLeft
                            || guardParams.rightMargin != rootRight) {
                        guardParams.height = params.topMargin;
                        guardParams.leftMargin = rootLeft;
                        guardParams.rightMargin = rootRight;
                        delegate.statusGuard.setLayoutParams(guardParams);
                    }
                }
                // Once the guard has been created, it counts as shown whenever the action mode
                // view is shown, even if its height is 0.
                showStatusGuard = delegate.statusGuard != null;
                // The colour is picked only while the guard's visibility differs from 0, so it is
                // set on the pass that switches the guard, not on every pass.
                if (showStatusGuard && delegate.statusGuard.getVisibility() != 0) {
                    final View statusGuard = delegate.statusGuard;
                    // 0x2000: light status bar flag selects the light guard colour
                    statusGuard.setBackgroundColor(ContextColors.getColor(context,
                            (ViewSupport.SystemUiImpl.getWindowSystemUiVisibility(statusGuard) & 0x2000) != 0
                                    ? R.color.abc_decor_view_status_guard_light
                                    : R.color.abc_decor_view_status_guard));
                }
                // With keepTopInset false and a guard present, views receiving the dispatched
                // insets see a top of 0; for example, a top of 63 becomes 0.
                if (!delegate.keepTopInset && showStatusGuard) {
                    newTop = 0;
                }
            } else {
                // A hidden action mode view gives up only its top margin; its left and right
                // margins are left as they were.
                if (params.topMargin != 0) {
                    params.topMargin = 0;
                    marginsChanged = true;
                } else {
                    marginsChanged = false;
                }
                showStatusGuard = false;
            }
            if (marginsChanged) {
                delegate.actionModeView.setLayoutParams(params);
            }
        } else {
            showStatusGuard = false;
        }
        // Visibility is set from showStatusGuard on every pass, including when the action mode
        // view is missing or lacks margin parameters.
        if (delegate.statusGuard != null) {
            delegate.statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // replaceInsets runs only when the top actually changed; otherwise the original insets
        // object is passed on.
        if (originalTop != newTop) {
            insets = insets.replaceInsets(insets.getLeft(), newTop, insets.getRight(), insets.getBottom());
        }
        return ViewSupport.dispatchApplyWindowInsets(view, insets);
    }
}
