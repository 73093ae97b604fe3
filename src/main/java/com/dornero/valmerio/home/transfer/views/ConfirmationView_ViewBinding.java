/*
 * Wires ConfirmationView to its inflated layout: it assigns the message TextView and routes clicks
 * on btn_new_transfer through a NewTransferClickListener. findRequiredView throws if either id is
 * missing, and unbind releases nothing.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class ConfirmationView_ViewBinding implements Unbinder
{
    public ConfirmationView_ViewBinding( ConfirmationView target, View source )
    {
        target.mTvMessage = Utils.castView( Utils.findRequiredView( source, R.id.tv_message, "field 'mTvMessage'" ), R.id.tv_message, "field 'mTvMessage'", TextView.class );
        Utils.findRequiredView( source, R.id.btn_new_transfer, "method 'onNewTransferClicked'" ).setOnClickListener( new NewTransferClickListener( target ) );
    }

    @Override
    public void unbind() {
    }
}
