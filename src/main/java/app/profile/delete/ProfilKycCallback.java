/*
 * When a documents response arrives and reports success, starts KycLivenessWebviewActivity from
 * the profile fragment. A null or unsuccessful response, an error and completion all do nothing.
 */
package app.profile.delete;

import android.content.Intent;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.home.profil.ProfilFragment;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;

import app.network.ApiCallback;

public final class ProfilKycCallback extends ApiCallback {
    public final ProfilFragment profilFragment;

    public ProfilKycCallback(ProfilFragment profilFragment) {
        this.profilFragment = profilFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException for any other non-null type; a null response passes
        // the cast and is then filtered out by the check below.
        AbstractResponse response = (GetDocsResponse) obj;
        if (response != null && response.isSuccess()) {
            Intent intent = new Intent(profilFragment.getActivity(), KycLivenessWebviewActivity.class);
            profilFragment.startActivity(intent);
        }
    }

    @Override
    public final void onError(Throwable t) {
    }

    @Override
    public final void onComplete() {

    }
}
