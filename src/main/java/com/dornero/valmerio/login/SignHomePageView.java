/*
 * First pager page of the login screen; it inflates its layout into itself and offers sign-up and
 * sign-in buttons. Sign-up launches the tobacco question screen. Sign-in moves the shared
 * ViewPager to its second page, so setViewPager must be called before that button is tapped, or
 * onConnectClick meets a null pager.
 */
package com.dornero.valmerio.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.signup.TobaccoQuestionActivity;

import app.util.ActivityLauncher;

import androidx.viewpager.widget.ViewPager;

public class SignHomePageView extends FrameLayout {
    public ViewPager viewPager;

    public SignHomePageView(Context context) {
        super(context);
        LayoutInflater.from(this.getContext()).inflate(R.layout.page_view_sign_home, this, true);

        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.page_view_sign_home_sign_up_button)
    public void onSignupClick() {
        Context context = this.getContext();
        int defaultCode = TobaccoQuestionActivity.DEFAULT_CODE;
        ActivityLauncher.launch(context, com.dornero.valmerio.signup.TobaccoQuestionActivity.class, context, false);
    }

    @OnClick(R.id.page_view_sign_home_sign_in_button)
    public void onConnectClick() {
        this.viewPager.setCurrentItem(1);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
