/*
 * Applies window insets to a ViewPager and each of its pages, then reports upward only the
 * system-window inset that every page left unconsumed on each side. onApplyWindowInsets lets the
 * pager handle the insets first and stores what remains in the shared childInsets rectangle. It
 * then dispatches those insets to each child in turn, lowering each side of the rectangle to the
 * smallest value any child returned. The rectangle is reused across calls, so each call overwrites
 * it before folding in the children.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class ChildInsetsListener implements OnApplyWindowInsetsListener {
    public final Rect childInsets;
    public final ViewPager parentView;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The pager's own handling comes first; if it consumes the insets, the children are never
        // visited and the result goes straight back up.
        WindowInsetsCompat inset = ViewCompat.onApplyWindowInsets(v, insets);
        if (inset.isConsumed()) return inset;
        // Seeding with the pager's values means that with zero children the insets pass through
        // unchanged.
        childInsets.left = inset.getSystemWindowInsetLeft();
        childInsets.top = inset.getSystemWindowInsetTop();
        childInsets.right = inset.getSystemWindowInsetRight();
        childInsets.bottom = inset.getSystemWindowInsetBottom();
        int index = 0;
        int count = parentView.getChildCount();
        // Keep the smallest inset that any child reports on each side
        for (; index < count; ++index) {
            View childParent = parentView.getChildAt(index);
            // Every child receives the same remaining insets, not what earlier children left; e.g.
            // if one page returns top 24 and another top 0, the reported top is 0.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(childParent, inset);
            this.childInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), this.childInsets.left);
            this.childInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), this.childInsets.top);
            this.childInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), this.childInsets.right);
            this.childInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), this.childInsets.bottom);
        }

        return inset.replaceSystemWindowInsets(this.childInsets.left, this.childInsets.top, this.childInsets.right, this.childInsets.bottom);
    }

    public ChildInsetsListener(ViewPager parentView) {
        super();
        this.parentView = parentView;
        childInsets = new Rect();
    }
}
