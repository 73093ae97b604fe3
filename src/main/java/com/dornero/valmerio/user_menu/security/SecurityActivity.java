/*
 * Shows the security menu, and each of its two rows opens a separate screen, one to change the
 * password and one to change the PIN. Binding sets the action bar, and the click handlers attached
 * in the view binding start the matching activity through ActivityNavigator.
 */
package com.dornero.valmerio.user_menu.security;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.util.ActivityNavigator;

public class SecurityActivity extends BaseActivity
{
    public static final int DEFAULT_FLAG = 0;

    // Views
    @BindView(R.id.security_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    /* --------------------------------------------------------- */
    /* > Life cycle < */
    /* --------------------------------------------------------- */

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_activity);

        // Use ButterKnife to init views
        ButterKnife.bind(this);

        // The action bar is used after ButterKnife.bind, which is what sets mValmerioActionBar.
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.security_title);
    }

    @OnClick(R.id.security_activity_change_password_Layout)
    public void onClickOnChangePasswordLayout()
    {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        // Both rows pass false as ActivityNavigator's third argument and differ only in the
        // activity class they start.
        ActivityNavigator.startActivity(this, intent, false);
    }

    @OnClick(R.id.security_activity_change_pin_Layout)
    public void onClickOnChangePinLayout()
    {
        Intent intent = new Intent(this, ChangePinActivity.class);
        ActivityNavigator.startActivity(this, intent, false);
    }
}
