package com.dornero.valmerio.login;

import android.view.View;
import android.widget.ProgressBar;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import paging.PagerHost;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity viewBinding, View view) {
        viewBinding.mProgressBar = ButterKnifeUtils.castRequiredView(
                ButterKnifeUtils.findRequiredView(view, R.id.login_activity_progress_bar, "field 'mProgressBar'"),
                R.id.login_activity_progress_bar, "field 'mProgressBar'", ProgressBar.class);

        viewBinding.mViewpager = ButterKnifeUtils.castRequiredView(
                ButterKnifeUtils.findRequiredView(view, R.id.activity_sign_view_pager, "field 'mViewpager'"),
                R.id.activity_sign_view_pager, "field 'mViewpager'", PagerHost.class);
    }
}
