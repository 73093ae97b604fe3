/*
 * Shows one partner's stores on a Google map. onCreate picks a starting position: the device's
 * last known location, or fixed fallback coordinates. It then asks for the map, and onMapReady
 * centres the camera and calls loadStores. loadStores runs PartnerFetchTask on the thread pool,
 * waits for it on a plain thread, and hands the task to showStores on the UI thread. showStores
 * rebuilds storesById and the markers, and a tap on a store marker's info window fills the four
 * detail views from that map. The static context, partnerId and partnerName must be set before
 * launch.
 */
package com.dornero.valmerio.partners;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.PartnerFetchTask;
import com.dornero.valmerio.partners.model.CashbackPartnerStore;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PartnerStoreLocationMapActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    /**
     * Used for the permission checks, the progress dialog, the fetch task and the LocationManager
     * lookup.
     */
    public static Context context;
    /**
     * Passed to PartnerFetchTask on each load to choose which partner's stores are fetched.
     */
    public static int partnerId;
    public static String partnerName;
    /**
     * Keys are store ids as decimal strings, the same strings set as marker tags, so
     * onInfoWindowClick can look a store up by tag. It holds every fetched store, including those
     * with no marker.
     */
    public HashMap<String, CashbackPartnerStore> storesById;
    /**
     * Only one loading dialog is kept; loadStores dismisses an earlier one before showing a new
     * one.
     */
    public ProgressDialog progressDialog3;
    public TextView nameView, addressView, cityZipView, distanceView;
    /**
     * Kept as strings and read with Float.parseFloat in onMapReady and showStores, so they must
     * always hold decimal numbers. Float keeps only about seven significant digits.
     */
    public String latitude, longitude;
    /**
     * A raw list of every marker currently added, cleared together with the map on each reload.
     */
    public ArrayList markers;
    public GoogleMap map;
    public SupportMapFragment mapFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_cashback_partner_store_location);
        ButterKnife.bind(this);
        markers = new ArrayList();
        ValmerioActionBar actionBar = (ValmerioActionBar) findViewById(R.id.cashback_store_ValmerioActionBar);
        actionBar.setStyle(2);
        actionBar.setTitle("Points de vente " + partnerName);
        actionBar.setSubtitle("Les bons plans Valmerio");
        actionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnerStoreLocationMapActivity.this.finish();
            }
        });
        nameView = (TextView) findViewById(R.id.store_name_text_view);
        addressView = (TextView) findViewById(R.id.store_address_text_view);
        cityZipView = (TextView) findViewById(R.id.store_city_zip_text_view);
        distanceView = (TextView) findViewById(R.id.store_distance_text_view);
        // Either permission is enough here; the lookup then tries every enabled provider.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
        ){
            // Any exception from the location lookup falls back to the same fixed coordinates as
            // the no-permission branch.
            try {
                Location location = findLastKnownLocation();
                if (location != null) {
                    latitude = location.getLatitude() + "";
                    longitude = location.getLongitude() + "";
                } else {
                    latitude = "48.8530";
                    longitude = "2.3499";
                }
            } catch (Exception e) {
                e.printStackTrace();
                latitude = "48.8530";
                longitude = "2.3499";
            }
        } else {
            latitude = "48.8530";
            longitude = "2.3499";
        }
        // The map callback onMapReady() starts the store loading, so nothing is fetched until the
        // map exists.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.store_loc_map_view);
        // getMapAsync calls onMapReady on the main thread once the map is usable.
        mapFragment.getMapAsync(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent asks for the map again, and onMapReady() then reloads the stores.
        mapFragment.getMapAsync(this);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // Every marker added in showStores has a String tag: "-1" for the user's position, or a
        // store id.
        Object tag = marker.getTag();
        String tagString = tag.toString();
        // "-1" tags the marker of the user's own position
        if (!tagString.equals("-1")) {
            CashbackPartnerStore store = storesById.get(tagString);
            nameView.setText(store.getName());
            // Only the first address label is shown.
            addressView.setText(store.getAddress().getLabels()[0]);
            cityZipView.setText(store.getAddress().getPostcode() + " " + store.getAddress().getCity());
            distanceView.setText(store.getDistance() + " km");
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.setOnInfoWindowClickListener(this);
        UiSettings mapSettings = map.getUiSettings();
        MapsInitializer.initialize(this);
        // Zoom 8 frames a wide area around the starting position.
        LatLng center = new LatLng(Float.parseFloat(latitude), Float.parseFloat(longitude));
        CameraUpdate moveToNewCenterCmrUpDate = CameraUpdateFactory.newLatLngZoom(center, 8f);
        map.moveCamera(moveToNewCenterCmrUpDate);
        loadStores();
    }

    /**
     * Fetches the partner's stores and rebuilds every marker. The get() call waits on a worker
     * thread until the fetch finishes. On a failure or an interrupt, an alert is shown and
     * pressing OK closes the activity.
     */
    public final void loadStores() {
        // loadStores can run again from onNewIntent or a permission result, so an earlier dialog
        // is dismissed to keep dialogs from stacking.
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            progressDialog3.dismiss();
        }
        progressDialog3 = ProgressDialog.show(context, null, context.getString(R.string.common_generic_loading_2));
        PartnerFetchTask fetchTask = new PartnerFetchTask(context, partnerId);
        // Running on THREAD_POOL_EXECUTOR lets this fetch run alongside other AsyncTasks instead
        // of waiting in the serial queue.
        fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null);
        // The blocking get() sits on its own thread so the UI thread never waits on the network
        // fetch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchTask.get();
                } catch (InterruptedException | ExecutionException e) {
                    // showStores reads the same outcome from the task and reports it.
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showStores(fetchTask);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the UI thread once the fetch has finished, so its get() returns at once.
     */
    public final void showStores(PartnerFetchTask fetchTask) {
        final CashbackPartnerStore[] stores;
        try {
            fetchTask.get();
            // A task can finish without an exception yet still report failed; both paths lead to
            // the same alert.
            if (fetchTask.failed) {
                if (progressDialog3 != null && progressDialog3.isShowing()) {
                    progressDialog3.dismiss();
                }
                new AlertDialog.Builder(this)
                        .setTitle("Erreur")
                        .setMessage("Impossible de récupérer les points de vente. Veuillez réessayer plus tard.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return;
            }
            // The task's partners result is cast to the store array; everything below reads this
            // local copy.
            stores = (CashbackPartnerStore[]) fetchTask.partners;
        } catch (InterruptedException | ExecutionException e) {
            if (progressDialog3 != null && progressDialog3.isShowing()) {
                progressDialog3.dismiss();
            }
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer les points de vente. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            // The log line comes after the alert is shown, so the user sees the error first.
            Log.e(getLocalClassName(), e.getMessage());
            return;
        }
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            progressDialog3.dismiss();
        }
        try {
            storesById = new HashMap<>();
            // Resets the detail views so details from an earlier load do not stay on screen.
            clearStoreDetails();
            // showStores already runs on the UI thread, so runOnUiThread runs each Runnable at
            // once, in order. This clears the map before any marker is added.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        map.clear();
                        markers.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // storesById gets every store, whatever its latitude, so lookups by id work for all
            // fetched stores.
            for (int i = 0 ; i < stores.length ; i++) {
                if (stores[i].getLocation().getLatitude() != 0.0f) {
                    double Latitude = stores[i].getLocation().getLatitude();
                    double Longitude = stores[i].getLocation().getLongitude();
                }
                storesById.put(stores[i].getId() + "", stores[i]);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Marker marker;
                    // The user marker uses the same position that centred the camera in onMapReady
                    // or onRequestPermissionsResult.
                    LatLng point = new LatLng(Float.parseFloat(latitude), Float.parseFloat(longitude));
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(point);
                    markerOption.icon(BitmapDescriptorFactory.fromResource(2131230934));
                    marker = map.addMarker(markerOption);
                    marker.setTitle("Ma position");
                    // The "-1" tag is what onInfoWindowClick() uses to tell this marker from a
                    // store marker.
                    marker.setTag("-1");
                    markers.add(marker);
                    CameraUpdate moveToNewCenterCmrUpDate = CameraUpdateFactory.newLatLngZoom(point, 8f);
                    map.moveCamera(moveToNewCenterCmrUpDate);
                }
            });
            for (int i = 0 ; i < stores.length ; i++) {
                // Stores without a latitude get no marker
                if (stores[i].getLocation().getLatitude() != 0.0f) {
                    double Latitude = stores[i].getLocation().getLatitude();
                    double Longitude = stores[i].getLocation().getLongitude();
                    final LatLng point = new LatLng(Latitude, Longitude);
                    // The Runnable needs final copies, so the loop index is captured here; stores
                    // is already final.
                    final int index = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Marker marker;
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(point);
                            markerOption.icon(BitmapDescriptorFactory.fromResource(2131230933));
                            marker = map.addMarker(markerOption);
                            marker.setTag(stores[index].getId() + "");
                            marker.setTitle(stores[index].getName());
                            markers.add(marker);
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the placeholder text that tells the user to tap a marker and empties the other three
     * views.
     */
    public final void clearStoreDetails() {
        nameView.setText(R.string.store_click_marker_text_view);
        addressView.setText("");
        cityZipView.setText("");
        distanceView.setText("");
    }

    /**
     * Returns the most accurate cached fix across enabled providers, judged by the smallest
     * getAccuracy radius. For example, GPS at 12 m beats network at 40 m. It returns null when no
     * provider has a fix or the list is empty. If neither location permission is held, it asks for
     * fine location and returns null.
     */
    public final Location findLastKnownLocation() {
        LocationManager lm = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 0 is not checked in onRequestPermissionsResult, which handles any
                // result.
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
                return null;
            }
            Location l = lm.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The fallback is set first, so a grant with no cached fix still leaves usable
        // coordinates. On a denial, stores are not reloaded here.
        latitude = "48.8530";
        longitude = "2.3499";
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                ){
            Location location = findLastKnownLocation();
            if (location != null) {
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
            }
            // Reloads the stores so the position marker and camera move to the newly found
            // location.
            loadStores();
        }

    }

}
