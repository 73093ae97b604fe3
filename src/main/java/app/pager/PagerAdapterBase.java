/*
 * Abstract PagerAdapter base that leaves creating pages, removing them, counting them and matching
 * views to page objects to subclasses.
 */
package app.pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class PagerAdapterBase extends PagerAdapter {

    public PagerAdapterBase() {
        new DataSetObservable();
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public final void syncDataSet() {
        synchronized (this) {
            return;
        }
    }
}
