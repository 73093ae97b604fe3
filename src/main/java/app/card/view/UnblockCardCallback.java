/*
 * Mirrors BlockCardCallback for the unblock request. It closes progressDialog4, records
 * "activated" in the shared CardUserData.cardStatus on a successful response, and otherwise shows
 * the error in a dialog. onComplete applies the stored status to ManageCardView. This turns the
 * toggle back to its block form and restores the card image's full opacity.
 */
package app.card.view;

import android.content.Context;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.BasicResponse;
import valmerio.card.callbacks.CardUserData;
import app.util.ActivityNavigator;
import app.network.ApiCallback;

public final class UnblockCardCallback extends ApiCallback {
    public final ManageCardView manageCardView;

    @Override
    public final void onSuccess(Object obj) {
        BasicResponse basicResponse = (BasicResponse)obj;
        ManageCardView manageCardView = this.manageCardView;
        manageCardView.progressDialog4.dismiss();
        if(basicResponse != null && basicResponse.isSuccess())
        {
            // Once setStatus copies this into currentStatus, the limits button opens the limits
            // screen again, since it only does so for "activated".
            CardUserData.cardStatus = "activated";
        } else
        {
            Context context1 = manageCardView.context;
            String message = ActivityNavigator.getErrorMessage(context1, basicResponse);
            ManageCardView.showErrorDialog(manageCardView, message);
        }
    }

    @Override
    public final void onError(Throwable e) {
        ManageCardView manageCardView = this.manageCardView;
        manageCardView.progressDialog4.dismiss();
        Context context1 = manageCardView.context;
        String message = context1.getString(R.string.common_generic_network_error);
        ManageCardView.showErrorDialog(manageCardView, message);
    }

    @Override
    public final void onComplete() {
        String status = CardUserData.cardStatus;
        manageCardView.setStatus(status);
    }

    public UnblockCardCallback(ManageCardView manageCardView) {
        super();
        this.manageCardView = manageCardView;
    }
}
