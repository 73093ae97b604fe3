package com.dornero.valmerio.login;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import androidx.viewpager.widget.ViewPager;

/**
 * Looks up each bound view in the inflated root and casts it to the field's type. findRequiredView
 * fails when an id is absent and castView fails when the view has another class; both put the
 * quoted field name in the message.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity viewBinding, View view) {
        viewBinding.mProgressBar = Utils.castView(
                Utils.findRequiredView(view, R.id.login_activity_progress_bar, "field 'mProgressBar'"),
                R.id.login_activity_progress_bar, "field 'mProgressBar'", ProgressBar.class);

        viewBinding.mViewpager = Utils.castView(
                Utils.findRequiredView(view, R.id.activity_sign_view_pager, "field 'mViewpager'"),
                R.id.activity_sign_view_pager, "field 'mViewpager'", ViewPager.class);
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}
