// Stand-in for Google Maps' UiSettings (no setting is read or changed by the code).
package com.google.android.gms.maps;

/**
 * None of the Maps setters exist here.
 */
public final class UiSettings {
    UiSettings() {}
}
