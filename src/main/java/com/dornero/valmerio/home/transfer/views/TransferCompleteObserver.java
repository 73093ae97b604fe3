/*
 * Receives the result of the smsTransferV2 call that RecapView makes for a Beneficiary. It returns
 * the view to the recap scene, notifies TransferHomeView on a successful response, and otherwise
 * shows a long toast.
 */
package com.dornero.valmerio.home.transfer.views;

import android.widget.Toast;

import app.network.ApiCallback;
import app.util.ActivityNavigator;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.CompleteTransferResponse;
import com.dornero.valmerio.home.transfer.TransferHomeView;

public final class TransferCompleteObserver extends ApiCallback
{
    public final RecapView recapView;

    public TransferCompleteObserver(RecapView recapView)
    {
        this.recapView = recapView;
    }

    @Override
    public final void onComplete()
    {

    }

    @Override
    public final void onSuccess(Object value)
    {
        AbstractResponse response = (CompleteTransferResponse) value;
        // Showing scene 303 first resets the swipe slider in every case, so the user can swipe
        // again after a failure.
        this.recapView.showScene( 303 );
        if ((response != null) && response.isSuccess())
        {
            if ((this.recapView.listener != null))
            {
                ((TransferHomeView) this.recapView.listener).onTransferSuccess();
            }
        }
        else
        {
            Toast.makeText(this.recapView.getContext(), ActivityNavigator.getErrorMessage(this.recapView.getContext(), response), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError( Throwable e )
    {
        // Any error from the call gets the generic error string, since there is no response to
        // describe it.
        this.recapView.showScene( 303 );
        Toast.makeText( this.recapView.getContext(), this.recapView.getContext().getString( R.string.common_generic_error ), Toast.LENGTH_LONG ).show();
    }
}
