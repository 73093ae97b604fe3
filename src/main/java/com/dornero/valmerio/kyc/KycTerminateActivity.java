/*
 * Shows the final KYC screen, whose action bar is set up from two intent extras and whose exits
 * lead back to the home screen. onCreate and onNewIntent both rebuild the action bar. That way the
 * latest intent's extras decide whether the back icon and the pass text appear.
 */
package com.dornero.valmerio.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class KycTerminateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_bar)
    protected ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.start_button)
    protected Button mStartButton;

    public final void initActionBar() {
        // Defaults apply when there is no intent: the back icon is shown and the pass text is
        // hidden.
        boolean returnButtonExtra = true;
        boolean z = false;
        Intent intent = getIntent();
        if (intent != null) {
            returnButtonExtra = intent.getBooleanExtra("returnButtonExtra", true);
            z = intent.getBooleanExtra("passButtonExtra", false);
        }
        // The icon is hidden first so that a rebuild after onNewIntent can drop an icon shown
        // earlier.
        mValmerioActionBar.hideStartImage();
        if (returnButtonExtra) {
            mValmerioActionBar.setStartImage(R.drawable.ic_previous, true);
        }
        // The pass text routes its clicks to onClick, which leads home like the start button.
        if (z) {
            mValmerioActionBar.setEndText(getString(R.string.common_generic_pass).toUpperCase());
            ValmerioActionBar valmerioActionBar = mValmerioActionBar;
            valmerioActionBar.setEndTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            mValmerioActionBar.setEndTextSize(14.0f);
            mValmerioActionBar.setEndTextOnClickListener(this);
        }
        mValmerioActionBar.setTitle(R.string.kyc_terminate_title);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Home is restarted after the normal back handling has run.
        HomeActivity.restartHome(this);
    }

    @Override
    public void onClick(View view) {
        // Matches the start button by reference and the pass text by its view id.
        if (view == mStartButton || view.getId() == R.id.valmerio_action_bar_view_end_TextView) {
            HomeActivity.restartHome(this);
        }
    }

    /**
     * The bound start button calls this method, which opens HomeActivity with a plain intent
     * rather than through restartHome.
     */
    @OnClick
    public void onClickStartButton() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kyc_terminate_activity);
        // Binding must come before initActionBar, which uses mValmerioActionBar.
        ButterKnife.bind(this);
        initActionBar();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first makes initActionBar read the new extras.
        setIntent(intent);
        initActionBar();
    }
}
