/*
 * Amount entry step of the transfer flow: a keypad writes digits and a comma into the amount
 * TextView, and a text watcher on that TextView enables the confirm button only while it holds
 * text. ConfirmButtonClickListener then checks the amount and passes it on. The parent must supply
 * a listener and the KYC limits before the button is used.
 */
package com.dornero.valmerio.home.transfer.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

public class SelectAmountView extends FrameLayout implements TextWatcher
{
    @BindView(R.id.keypad)
    KeypadView mKeypad;
    @BindView(R.id.tv_amount)
    TextView   mTvAmount;
    @BindView(R.id.tv_currency)
    TextView   mTvCurrency;
    @BindView(R.id.btn_confirm)
    ActionButton mBtnConfirm;

    public SelectAmountListener listener;

    /**
     * Read by ConfirmButtonClickListener for the one-shot outgoing limit.
     */
    public KycLimitsResponse kycLimits;

    public SelectAmountView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        inflate( getContext(), R.layout.transfer_select_amount_view, this );
        ButterKnife.bind( this, this );

        mKeypad.showComma();
        mKeypad.hideTopDivider();
        mKeypad.setTextView( mTvAmount );

        // Starts disabled because the amount field starts empty, and afterTextChanged only runs
        // once the text changes.
        mBtnConfirm.setEnabled( false );
        mBtnConfirm.setOnClickListener(new ConfirmButtonClickListener(this));

        // use textWatcher to update the currency symbol
        mTvAmount.addTextChangedListener( this );
    }

    /**
     * Setting an empty string fires afterTextChanged, which disables confirm and shows "0€".
     */
    public final void clearAmount() {
        mTvAmount.setText("");
    }

    public void setKycLimitsResponse( KycLimitsResponse kycLimits )
    {
        this.kycLimits = kycLimits;
    }

    public void setListener( SelectAmountListener listener )
    {
        this.listener = listener;
    }

    /**
     * Interface to interact with parent (TransferHomeView)
     */
    public interface SelectAmountListener
    {
    }

    /****************************************************************
     *
     * TextWatcher methods
     *
     */
    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after )
    {

    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count )
    {

    }

    @Override
    public void afterTextChanged( Editable s )
    {
        // Any non-empty text, even a lone comma, enables the button; parsing and range checks
        // happen only on click.
        if ( s.toString().isEmpty() )
        {
            mTvCurrency.setText( "0€" );
            mBtnConfirm.setEnabled( false );
        }
        else
        {
            mTvCurrency.setText( "€" );
            mBtnConfirm.setEnabled( true );
        }
    }
}
