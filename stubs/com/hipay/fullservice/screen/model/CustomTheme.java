// Stand-in for the HiPay Fullservice SDK's CustomTheme: the colour resource ids of the payment screens, as a bundle.
package com.hipay.fullservice.screen.model;

import android.os.Bundle;

public class CustomTheme {
    public int primaryColor;
    public int accentColor;
    public int textColor;

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("primaryColor", primaryColor);
        bundle.putInt("accentColor", accentColor);
        bundle.putInt("textColor", textColor);
        return bundle;
    }
}
