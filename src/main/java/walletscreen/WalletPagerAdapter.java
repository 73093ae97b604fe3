/*
 * PagerAdapter with exactly two pages, the count coming from a fixed-size array. instantiateItem
 * builds page 0 as an OperationsView and page 1 as a MonthlyReportsView, which the shared
 * variable's type shows is an OperationsView too. host and operationsListener are read when a page
 * is created, so setting them later does not reach pages already built. destroyItem clears the
 * page's slot, letting callers treat a null slot as a page that is not on screen.
 */
package walletscreen;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dornero.valmerio.home.wallet.WalletHomeView;
import com.dornero.valmerio.home.wallet.operations.MonthlyReportsView;
import com.dornero.valmerio.home.wallet.operations.OperationsAdapter;
import com.dornero.valmerio.home.wallet.operations.OperationsView;

/**
 * The wallet's two pages: page 0 lists the operations, page 1 the monthly statements. Each page
 * is kept in pages while it is instantiated, so the wallet can fill it when data arrives.
 */
public final class WalletPagerAdapter extends PagerAdapter {
    public WalletHomeView host;
    public OperationsAdapter.OperationsListener operationsListener;
    public final View[] pages = new View[2];

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OperationsView page = position == 0
                ? new OperationsView(container.getContext())
                : new MonthlyReportsView(container.getContext());
        // Stored before the host is attached: the statements page looks itself up in pages.
        pages[position] = page;
        // Only the operations page gets operationsListener, while the host listener below goes to
        // both pages.
        if (position == 0 && operationsListener != null) {
            page.setViewEventsListener(operationsListener);
        }
        if (host != null) {
            page.setOperationsViewListener(host);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is cleared only if it still holds this object, so a newer instance already
        // created for the same position is not forgotten.
        if (pages[position] == object) {
            pages[position] = null;
        }
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity check is
        // enough.
        return view == object;
    }
}
