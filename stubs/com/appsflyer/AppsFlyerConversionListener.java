// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener (the code passes none).
package com.appsflyer;

/**
 * Declares none of the SDK's conversion callback methods.
 */
public interface AppsFlyerConversionListener {
}
