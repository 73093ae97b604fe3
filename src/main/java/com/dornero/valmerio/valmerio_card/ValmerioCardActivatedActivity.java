/*
 * Final confirmation screen after card activation. It titles its action bar, and the continue
 * button finishes this screen and restarts the home screen through HomeActivity.restartHome, using
 * the application context.
 */
package com.dornero.valmerio.valmerio_card;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;

public class ValmerioCardActivatedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_bar) protected ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.discover_button) protected View continueButton;

    @Override
    public void onClick(View v) {
        // The activity is registered as listener only on continueButton, and this check ignores
        // clicks from any other view.
        if (v == continueButton) {
            finish();
            HomeActivity.restartHome(getApplicationContext());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_activated_activity);
        ButterKnife.bind(this);

        mValmerioActionBar.setTitle(R.string.card_activated);
        continueButton.setOnClickListener(this);
    }
}
