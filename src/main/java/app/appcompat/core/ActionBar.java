/*
 * Defines the abstract action bar contract as a set of single-letter methods. A few have fixed
 * defaults (false, null or nothing), and the rest are left to subclasses. It also defines margin
 * layout parameters that carry an extra gravity, and a nested interface with one method. The
 * gravity travels with each child's layout parameters and is set by whichever constructor built
 * them.
 */
package app.appcompat.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.R;

public abstract class ActionBar {

    /**
     * Non-abstract methods here return false or null, or do nothing, unless a subclass overrides
     * them; the abstract ones have no default.
     */
    public boolean a() { return false; }
    public abstract boolean b();
    public abstract void c(boolean enabled);
    public abstract int d();
    public abstract Context e();
    public boolean f() { return false; }
    public abstract void g();
    public void h() { }
    public abstract boolean i(int keyCode, KeyEvent event);
    public boolean j(final KeyEvent event) { return false; }
    public boolean k() { return false; }
    public abstract void l(boolean enabled);
    public abstract void m(boolean enabled);
    public abstract void n();
    public abstract void o(boolean enabled);
    public abstract void p(String text);
    public abstract void q(CharSequence text);
    public ActionMode r(final ActionMode.Callback callback) { return null; }

    /**
     * Every constructor assigns gravity explicitly, so parameters copied from plain layout
     * parameters start with gravity 0 rather than inheriting any value.
     */
    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public ActionBarLayoutParams() {
            super(-2, -2);
            gravity = 8388627;
        }

        public ActionBarLayoutParams(final Context context, final AttributeSet attributeSet) {
            super(context, attributeSet);
            gravity = 0;
            // Gravity is read from index 0 of the ActionBarLayout styleable, and defaults to 0
            // when the attribute is absent from the XML.
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ActionBarLayout);
            gravity = obtainStyledAttributes.getInt(0, 0);
            // The TypedArray is a pooled object, so it is recycled once gravity has been read and
            // must not be touched afterwards.
            obtainStyledAttributes.recycle();
        }

        public ActionBarLayoutParams(final ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            gravity = 0;
        }

        /**
         * The superclass constructor copies only the margins and size, so the gravity is copied
         * separately here.
         */
        public ActionBarLayoutParams(final ActionBarLayoutParams actionBarLayoutParams) {
            super(actionBarLayoutParams);
            gravity = 0;
            gravity = actionBarLayoutParams.gravity;
        }
    }

    public interface b_2 {
        void a();
    }
}
