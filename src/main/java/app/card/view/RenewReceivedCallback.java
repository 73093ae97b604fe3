/*
 * Handles the reply to the card-received confirmation sent from ManageCardView's renewal dialogs.
 * Both outcomes close the view's progressDialog4. An unsuccessful response shows a long toast
 * asking the user to retry later, and a network error shows a short connection-error toast. A
 * successful response changes nothing on screen.
 */
package app.card.view;

import android.content.Context;
import android.widget.Toast;

import com.dornero.valmerio.api.valmerio.models.BasicResponse;
import app.network.ApiCallback;

public final class RenewReceivedCallback extends ApiCallback {
    public final ManageCardView manageCardView;

    public RenewReceivedCallback(ManageCardView manageCardView) {
        super();
        this.manageCardView = manageCardView;
    }

    @Override
    public final void onSuccess(Object obj) {
        BasicResponse basicResponse = (BasicResponse)obj;
        ManageCardView manageCardView = this.manageCardView;
        // The dialog is dismissed before the success check, so it closes whatever the response
        // says.
        manageCardView.progressDialog4.dismiss();
        if (!basicResponse.isSuccess()) {
            Context context = manageCardView.context;
            String message = "Erreur lors de la confirmation de reception de la nouvelle carte. Veuillez réessayer plus tard";
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError(Throwable e) {
        ManageCardView manageCardView = this.manageCardView;
        manageCardView.progressDialog4.dismiss();
        Context context = manageCardView.context;
        String message = "Erreur de connexion";
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }
}
