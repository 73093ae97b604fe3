// Stand-in for the Places compat library's PlaceAutocomplete: the picker needs Google Play services, which no machine here has, so building its intent reports them unavailable.
package com.google.android.libraries.places.compat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;

public class PlaceAutocomplete {
    public static final int MODE_OVERLAY = 2;

    /** Reads the place a picker returned as "latitude"/"longitude" extras; null when there is none. */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra("latitude") || !intent.hasExtra("longitude")) return null;
        final LatLng latLng = new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
        return () -> latLng;
    }

    public static class IntentBuilder {
        private final int mode;
        private AutocompleteFilter filter;

        public IntentBuilder(int mode) { this.mode = mode; }

        public IntentBuilder setFilter(AutocompleteFilter filter) { this.filter = filter; return this; }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // Always throws here; the library returns the picker intent when Play services are
            // present.
            throw new GooglePlayServicesNotAvailableException(1);
        }
    }
}
