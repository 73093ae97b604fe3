/*
 * Handles the reply to the card-activation request that ActivateCardClickListener sends, and works
 * entirely through the presenter it was given. Each outcome first closes the presenter's progress
 * dialog, which the click listener opened before subscribing. A successful response starts the
 * activated-card activity, and also calls HomeActivity.startHomeScreen when the presenter's
 * initialFlag is set. A failed response or a network error shows a short toast instead.
 */
package app.card.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ActivateCardResponse;
import com.dornero.valmerio.valmerio_card.ValmerioCardActivatedActivity;
import com.dornero.valmerio.valmerio_card.presenter.CardActivatePresenter;
import com.dornero.valmerio.home.HomeActivity;
import app.util.ActivityNavigator;
import app.network.ApiCallback;

public final class ActivateCardCallback extends ApiCallback {

    /**
     * Shared presenter that supplies the context, view, progress dialog and initialFlag that every
     * callback method reads.
     */
    public final CardActivatePresenter presenter;

    public ActivateCardCallback(CardActivatePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object obj){
        ActivateCardResponse activateCardResponse = (ActivateCardResponse)obj;
        CardActivatePresenter presenter = this.presenter;
        // The dialog field can be null or already closed, so both are checked before dismissing.
        if(presenter.progressDialog != null && presenter.progressDialog.isShowing()){
            presenter.progressDialog.dismiss();
        }

        if(activateCardResponse == null || activateCardResponse.isSuccess())
        {
            Context context1 = presenter.context;
            Intent intent = new Intent(context1, ValmerioCardActivatedActivity.class);
            context1.startActivity(intent);
            if(presenter.initialFlag)
            {
                HomeActivity.startHomeScreen(context1);
            }
        } else {
            Context context = presenter.view.getContext();
            // ActivityNavigator turns the response's error into the toast text, using the view's
            // context for string lookup.
            String message = ActivityNavigator.getErrorMessage(context, activateCardResponse);
            Toast.makeText(presenter.view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Throwable e) {
        CardActivatePresenter presenter = this.presenter;

        if(presenter.progressDialog != null && presenter.progressDialog.isShowing()){
            presenter.progressDialog.dismiss();
        }

        Toast.makeText(presenter.view.getContext(), presenter.view.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

}
