// Stand-in for the Places compat library's Place.
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only getLatLng here; the library's Place also has getName, getAddress and more.
 */
public interface Place {
    LatLng getLatLng();
}
