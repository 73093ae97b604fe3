/*
 * Handles the reply to the block-card request sent from ManageCardView. Each outcome first closes
 * the view's progressDialog4. A successful response records "blocked" in the shared
 * CardUserData.cardStatus. A failed response or a network error is shown through
 * ManageCardView.showErrorDialog and leaves the stored status as it was. onComplete then applies
 * whatever status is stored to the view.
 */
package app.card.view;

import android.content.Context;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.BasicResponse;
import valmerio.card.callbacks.CardUserData;
import app.util.ActivityNavigator;
import app.network.ApiCallback;

public final class BlockCardCallback extends ApiCallback {

    public final ManageCardView manageCardView;

    public BlockCardCallback(ManageCardView manageCardView) {
        this.manageCardView = manageCardView;
    }

    @Override
    public final void onSuccess(Object obj) {
        BasicResponse basicResponse = (BasicResponse)obj;
        ManageCardView manageCardView = this.manageCardView;
        manageCardView.progressDialog4.dismiss();
        if(basicResponse != null && basicResponse.isSuccess())
        {
            // Only the shared status changes here; the view's icon and texts follow once
            // onComplete passes the status to setStatus.
            CardUserData.cardStatus = "blocked";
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
}
