/*
 * Login entry screen hosting a two-page pager, with a home page and a sign-in page held by the
 * adapter. onCreate builds the views and both pages, then init clears the stored session and
 * passes the launching intent to the sign-in page. onNewIntent stores the new intent and reruns
 * init, so a reused instance works from fresh extras rather than the ones it started with.
 */
package com.dornero.valmerio.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

import app.login.pager.LoginPagerAdapter;

import app.util.ActivityNavigator;

import androidx.viewpager.widget.ViewPager;

public class LoginActivity extends BaseActivity {
    /**
     * Created in onCreate; init reads signInPage from it, so init must not run before onCreate has
     * filled it.
     */
    public LoginPagerAdapter pagerState;

    @BindView(R.id.login_activity_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.activity_sign_view_pager)
    ViewPager mViewpager;

    public static void start(Context context, boolean animate) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The email key is present but holds no value from this entry point.
        intent.putExtra("emailExtra", (String) null);
        ActivityNavigator.startActivity(context, intent, animate);
    }

    @Override
    public final boolean isPinRequired() {
        return false;
    }

    public final void init() {
        ActivityNavigator.clearSession(this.getApplication());
        Intent intent = this.getIntent();
        if (intent != null) {
            this.pagerState.signInPage.setEmailIntent(intent);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Value and mask are the same number, so only that one window flag bit is set and every
        // other flag is left as it was.
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        pagerState = new LoginPagerAdapter(this, this);
        mViewpager.setAdapter(pagerState);
        pagerState.viewPager = mViewpager;
        // Pages are created only when the adapter has not already made them.
        if (pagerState.homePage == null) {
            pagerState.homePage = new SignHomePageView(pagerState.context);
        }

        if (pagerState.signInPage == null) {
            pagerState.signInPage = new SignInPageView(pagerState.context, this);
        }

        this.init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.init();
    }
}
