/*
 * Starts BribeTorActivity from the fragment's activity, so the result with request code 101
 * arrives at the activity's onActivityResult rather than the fragment's.
 */
package app.recharge.cash;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dornero.valmerio.cash_top_up.BribeTorActivity;
import com.dornero.valmerio.home.recharge_cash.RechargeCashFragment;

/**
 * Opens the partner's page where the user gets the code to pay cash in at an outlet, as the
 * wallet's cash top-up button does.
 */
public final class BribeTorClickListener implements View.OnClickListener {
    public final RechargeCashFragment fragment;

    public BribeTorClickListener(RechargeCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.getActivity();
        // The static field is filled before startActivityForResult, so it already holds this
        // activity when the new screen starts.
        BribeTorActivity.activity = activity;
        activity.startActivityForResult(new Intent(activity, BribeTorActivity.class), 101);
    }
}
