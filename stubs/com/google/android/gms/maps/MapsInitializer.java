// Stand-in for Google Maps' MapsInitializer: nothing to set up without a map renderer.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /**
     * Always 0, success; Maps may return an error code.
     */
    public static synchronized int initialize(Context context) { return 0; }
}
