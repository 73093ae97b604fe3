/*
 * Final screen of the transfer flow: it shows a confirmation sentence naming the amount and the
 * recipient, with both values drawn bold in the accent color, and forwards taps on the
 * new-transfer button to the parent TransferHomeView. setTransferAmount must be called before
 * setBeneficiary, because the message is built once inside setBeneficiary from the amount stored
 * at that moment.
 */
package com.dornero.valmerio.home.transfer.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import beneficiary.Beneficiary;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import androidx.core.content.ContextCompat;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.transfer.TransferHomeView;

public class ConfirmationView extends FrameLayout {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    /**
     * Expected to be a TransferRecipient or a Beneficiary; any other type leaves both the template
     * and the name empty in setBeneficiary.
     */
    public Object     beneficiary;
    public double transferAmount;

    public ConfirmationListener listener;

    public ConfirmationView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        inflate( getContext(), R.layout.transfer_confirmation_view, this );
        ButterKnife.bind( this, this );
    }

    public void setBeneficiary( Object beneficiary ) {
        this.beneficiary = beneficiary;

        // String.valueOf on the double gives its plain Java form, so 50 becomes "50.0", and that
        // exact text is what gets searched for and highlighted below.
        String amount = String.valueOf( transferAmount );
        String userName = "";
        String messageTemplate = "";

        // The template depends on the recipient kind: a TransferRecipient, a wallet Beneficiary
        // and a non-wallet Beneficiary each use their own string.
        if ( this.beneficiary instanceof TransferRecipient )
        {
            messageTemplate = getContext().getString( R.string.new_transfer_confirmation_iban_message );
            userName = ((TransferRecipient)beneficiary).getName();
        }
        else if ( this.beneficiary instanceof Beneficiary )
        {
            Beneficiary b = (Beneficiary) beneficiary;

            userName = b.name;
            if ( b.wallet )
            {
                messageTemplate = getContext().getString( R.string.new_transfer_confirmation_wallet_message );
            }
            else
            {
                messageTemplate = getContext().getString( R.string.new_transfer_confirmation_sms_message );
            }
        }

        String message    = String.format( messageTemplate, amount, userName );
        // indexOf finds only the first occurrence, so if the amount text or the name also appears
        // earlier in the formatted message, that earlier spot is the one highlighted.
        int amountLocation                 = message.indexOf( amount );
        int userNameLocation               = message.indexOf( userName );

        SpannableString str = new SpannableString( message );
        if ( amountLocation > 0 )
        {
            str.setSpan( new ForegroundColorSpan( ContextCompat.getColor( getContext(), R.color.colorAccent ) ), amountLocation, (amountLocation + amount.length()), 0 );
            str.setSpan( new StyleSpan( Typeface.BOLD ), amountLocation, amountLocation + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
        if ( userNameLocation > 0 )
        {
            str.setSpan( new ForegroundColorSpan( ContextCompat.getColor( getContext(), R.color.colorAccent ) ), userNameLocation, (userNameLocation + userName.length()), 0 );
            str.setSpan( new StyleSpan( Typeface.BOLD ), userNameLocation, userNameLocation + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        }

        mTvMessage.setText( str );
    }

    /**
     * No ids are given here; the binding class attaches this handler to btn_new_transfer through a
     * debouncing listener.
     */
    @OnClick
    public void onNewTransferClicked()
    {
        if ( listener != null )
        {
            ((TransferHomeView) listener).onNewTransferClicked();
        }
    }

    public void setListener( ConfirmationListener listener )
    {
        this.listener = listener;
    }

    public void setTransferAmount( double transferAmount )
    {
        this.transferAmount = transferAmount;
    }

    public interface ConfirmationListener {
    }
}
