/*
 * Receives the result of the completeTransferV2 call that RecapView makes for a TransferRecipient.
 * Every outcome first returns the view to its recap scene; a successful response then notifies the
 * parent TransferHomeView, while a failed or null response, or an error, shows a long toast.
 */
package com.dornero.valmerio.home.transfer.views;

import android.widget.Toast;

import app.network.ApiCallback;
import app.util.ActivityNavigator;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.CompleteTransferResponse;
import com.dornero.valmerio.home.transfer.TransferHomeView;

public final class TransferCompleteHandler extends ApiCallback
{
    public final RecapView recapView;

    public TransferCompleteHandler(RecapView recapView)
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
        this.recapView.showScene( 303 );
        // isSuccess decides between the two branches; a null response takes the toast branch, with
        // getErrorMessage given that null.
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
        this.recapView.showScene( 303 );
        Toast.makeText( this.recapView.getContext(), this.recapView.getContext().getString( R.string.common_generic_error ), Toast.LENGTH_LONG ).show();
    }
}
