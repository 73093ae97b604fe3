/*
 * Handles the bank details response for the top-up screen. A successful response shows a dialog
 * with the IBAN and BIC, and its main button finishes the activity through DialogFinishListener. A
 * null or unsuccessful response, or a network error, shows a toast and finishes the activity at
 * once.
 */
package recharge;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.ActivityNavigator;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.home.recharge_cb.RechargeCBFragment;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.network.ApiCallback;

public final class RibCallback extends ApiCallback {
    public final RechargeCBFragment fragment;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSuccess(Object result) {
        RibValmerioResponse response = (RibValmerioResponse) result;
        Fragment fragment = this.fragment;
        if (response != null && response.isSuccess()) {
            String iban = response.getIban();
            String bic = response.getBic();
            // If either value is missing, both become empty, so the message never shows one
            // without the other.
            if (iban == null || bic == null) {
                iban = "";
                bic = "";
            }

            SimpleDialog.Builder builder = new SimpleDialog.Builder(fragment.getContext());
            builder.message = fragment.getString(R.string.top_up_activity_error_hipay, iban, bic);
            // The listener keeps this callback to reach the fragment, so finishing waits until the
            // user presses the button.
            builder.mainButtonListener = (new DialogFinishListener(this));
            builder.create().show();
        } else {
            // The response may be null here, and getErrorMessage receives it unchanged.
            Toast toast = Toast.makeText(fragment.getContext(), ActivityNavigator.getErrorMessage(fragment.getContext(), response), Toast.LENGTH_SHORT);
            toast.show();
            fragment.getActivity().finish();
        }
    }

    @Override
    public final void onError(Throwable error) {
        Fragment fragment = this.fragment;
        Toast toast = Toast.makeText(fragment.getContext(), fragment.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT);
        toast.show();
        fragment.getActivity().finish();

    }

    public RibCallback(RechargeCBFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
