/*
 * Opens the system application details settings screen for this app when clicked, by building a
 * settings intent and starting it from the fragment.
 */
package payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenAppSettingsListener implements View.OnClickListener {
    public final CardFormFragment fragment;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme with the app's own package name gives a URI of the form
        // package:<package name>, which tells the settings screen which app to show.
        Uri packageUri = Uri.fromParts("package", this.fragment.getActivity().getPackageName(), null);
        intent.setData(packageUri);
        this.fragment.startActivity(intent);
    }

    public OpenAppSettingsListener(CardFormFragment fragment) {
        this.fragment = fragment;
    }
}
