/*
 * Supplies the login ViewPager's pages. Position 0 builds a SignHomePageView, and any other
 * position builds a SignInPageView tied to the login activity. Each page receives the viewPager
 * field and is added to the container. The page view itself is the item key, so isViewFromObject
 * compares by identity and destroyItem removes that view. viewPager is read when each page is
 * created, so it should be assigned before the pager first requests items.
 */
package app.login.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.login.SignHomePageView;
import com.dornero.valmerio.login.SignInPageView;

import androidx.viewpager.widget.ViewPager;
import app.pager.PagerAdapterBase;

public final class LoginPagerAdapter extends PagerAdapterBase {
    public final Context context;
    public final LoginActivity loginActivity;
    public SignHomePageView homePage;
    public SignInPageView signInPage;
    public ViewPager viewPager;

    public LoginPagerAdapter(Context mContext, LoginActivity activity) {
        context = mContext;
        loginActivity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // getCount reports four, so positions 1, 2 and 3 each get a new sign-in page, and homePage
        // and signInPage hold the most recently created instance of each kind.
        if (position == 0) {
            homePage = new SignHomePageView(collection.getContext());
            homePage.setViewPager(viewPager);
            collection.addView(homePage);
            return homePage;
        } else {
            signInPage = new SignInPageView(collection.getContext(), loginActivity);
            signInPage.setViewPager(viewPager);
            collection.addView(signInPage);
            return signInPage;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
