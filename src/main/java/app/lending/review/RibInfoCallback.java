/*
 * Handles a reply carrying bank details and shows them in a simple dialog that starts with
 * titlePrefix. The IBAN and BIC are read from the reply's payload map, and they appear only when
 * KYC is complete. ErrorDialogs.show(1056, activity, true) runs on every path, including success,
 * where it follows the details dialog.
 */
package app.lending.review;

import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.lendings.create.ReviewLendingActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.network.ApiCallback;
import app.session.UserState;
import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;

public final class RibInfoCallback extends ApiCallback
{
    public final ReviewLendingActivity activity;
    public final String titlePrefix;

    public RibInfoCallback(ReviewLendingActivity activity, String titlePrefix)
    {
        this.activity = activity;
        this.titlePrefix = titlePrefix;
    }

    @Override
    public void onSuccess(Object o)
    {
        RibValmerioResponse response = (RibValmerioResponse) o;
        ReviewLendingActivity activity = this.activity;

        if (response == null || !response.isSuccess())
        {
            ErrorDialogs.show(1056, activity, true);
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // A successful reply must have a payload; a null map throws NullPointerException here.
            Object ibanValue = response.getPayLoad().get("iban");
            String iban = ibanValue != null ? ibanValue.toString() : null;
            Object bicValue = response.getPayLoad().get("bic");
            String bic = bicValue != null ? bicValue.toString() : null;

            // When either value is missing, both are blanked so that half a pair is never shown.
            // For example, an IBAN with no BIC gives "" and "".
            if (iban == null || bic == null)
            {
                iban = "";
                bic = "";
            }

            //KYC validated
            String string;

            // No separator is added after the prefix: prefix "P", IBAN "A" and BIC "B" give "PA
            // B". Without complete KYC, only the prefix is shown.
            if (UserState.getInstance().isKycComplete())
                string = titlePrefix + iban + " " + bic;
            else
                string = titlePrefix;
            SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
            builder.message = string;
            builder.create().show();
            ErrorDialogs.show(1056, activity, true);
        }
    }

    @Override
    public void onComplete()
    {

    }

    @Override
    public void onError(Throwable e)
    {
        Log.e("Geronimo", "onError: ", e);
        ErrorDialogs.show(1056, activity, true);
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}
