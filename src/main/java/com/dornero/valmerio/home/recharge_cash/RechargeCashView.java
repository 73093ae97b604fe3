/*
 * Hosts the cash top-up fragment in a FrameLayout and refreshes it when the home screen asks.
 * setActivity must run first: it finds the fragment by id and gives it the activity. refresh then
 * requests the contest game, with a ContestGameCallback that receives the fragment, and sets the
 * geoloc and barcode button listeners. refresh dereferences the fragment, its hostActivity and its
 * view, so all three must exist by then.
 */
package com.dornero.valmerio.home.recharge_cash;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;

import app.base.BaseActivity;

import app.recharge.cash.BribeTorClickListener;
import app.recharge.cash.ContestGameCallback;
import app.recharge.cash.StoreLocationClickListener;

import app.schedulers.IoScheduler;

/**
 * The view hosting the cash top-up fragment
 */
public class RechargeCashView extends FrameLayout implements HomeActivity.Refreshable {

    /** The fragment */
    public RechargeCashFragment fragment;

    public RechargeCashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.home_activity_recharge_cash_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Set the activity
     * @param activity The activity
     */
    public void setActivity(BaseActivity activity) {
        // findFragmentById gives null if the fragment is not in the activity yet. hostActivity
        // then stays unset and refresh cannot run.
        fragment = (RechargeCashFragment)activity.getSupportFragmentManager().findFragmentById(R.id.fragment_recharge_cash);
        Log.d("checkFragment", "test check myCard" + (fragment != null));
        if (fragment != null) {
            fragment.hostActivity = activity;
        }
    }

    /** Loads the contest game and binds the top-up buttons */
    @Override
    public final void refresh() {
        Log.d("checkFragment", "" + (fragment != null));
        // The request runs on the IO scheduler, and its result goes to the ContestGameCallback
        // built with the current fragment.
        ValmerioApplication.apiService.getContestGame().subscribeOn(IoScheduler.getInstance()).subscribe(new ContestGameCallback(fragment));

        if (fragment.hostActivity.getIntent() != null) {
            // Each refresh looks the buttons up again and replaces their listeners with new
            // instances.
            fragment.geolocButton = (Button) fragment.getView().findViewById(R.id.btn_geoloc);
            fragment.barcodeButton = (Button) fragment.getView().findViewById(R.id.cash_topup_btn_barcode);
            fragment.geolocButton.setOnClickListener(new StoreLocationClickListener(fragment));
            fragment.barcodeButton.setOnClickListener(new BribeTorClickListener(fragment));

        }
    }
}
