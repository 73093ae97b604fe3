/*
 * Recap screen shown before a transfer is sent: it displays the recipient, the amount and the
 * balance before and after. sendTransfer either calls the matching transfer API while a loader
 * scene is shown, or, when the phone is not verified or no user id is set, starts the PIN screen
 * for a result instead. The API result returns on the main thread to TransferCompleteObserver or
 * TransferCompleteHandler, which switch back to the recap scene and notify the parent
 * TransferHomeView on success.
 */
package com.dornero.valmerio.home.transfer.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import beneficiary.Beneficiary;
import butterknife.BindView;
import butterknife.ButterKnife;
import rx.android.schedulers.AndroidSchedulers;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import app.session.UserState;
import app.schedulers.IoScheduler;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.CompleteTransferV2Request;
import com.dornero.valmerio.api.valmerio.models.transfers.SmsTransferV2Request;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.views.SwipeButton;

import java.util.Locale;

public class RecapView extends FrameLayout implements SwipeButton.SwipeCompletionListener
{
    public static final int DEFAULT_STATE = 0;
    /**
     * Both must be set, through setPhoneVerified and setFirebaseUserId, before sendTransfer will
     * contact the server.
     */
    public boolean phoneVerified = false;
    public String firebaseUserId = null;
    public final Context context;

    @BindView(R.id.swipe_button)
    SwipeButton mSwipeButton;
    @BindView(R.id.tv_amount)
    TextView    mTvAmount;
    @BindView(R.id.tv_name)
    TextView    mTvName;
    @BindView(R.id.tv_amount_before)
    TextView    mTvAmountBefore;
    @BindView(R.id.tv_amount_after)
    TextView    mTvAmountAfter;
    @BindView(R.id.et_description)
    EditTextLabel mEtDescription;


    public double transferAmount;
    public Object beneficiary;
    public TransferListener listener;


    public RecapView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        this.context = context;

        inflate( getContext(), R.layout.transfer_recap_view, this );
        ButterKnife.bind( this, this );

        // Register the recap and loader scenes
        ErrorDisplayBuilder b = new ErrorDisplayBuilder( this, this );
        // State 303 maps to the recap layout and 304 to the loader, with 303 as the starting
        // state; showScene switches between these two ids through ErrorDialogs.
        b.addView( 303, R.id.scene_recap );
        b.addView( 304, R.id.transfer_recap_view_loader );
        b.defaultState = 303;
        ErrorDialogs.register( b );

        mEtDescription.setLabel( getContext().getString( R.string.new_transfer_recap_description ) );
        mEtDescription.setHint( getContext().getString( R.string.new_transfer_recap_description_hint ) );

        mSwipeButton.setOnActiveListener( this );
        mSwipeButton.setInnerTextEndDrawable( R.drawable.ic_next );
        mSwipeButton.setInnerTextDrawablePadding( 26 );
        mSwipeButton.setInnerTextTypeFace( Typeface.createFromAsset( getContext().getAssets(), "fonts/noirpro_regular.otf" ) );
    }

    public final void sendTransfer()
    {
        // The amount is sent as String.valueOf(transferAmount), for example "25.5", together with
        // the recipient data and firebaseUserId; a beneficiary of any other type sends nothing and
        // leaves the scene unchanged.
        if(phoneVerified && firebaseUserId != null) {
            if ( beneficiary instanceof Beneficiary )
            {
                // The loader is shown before subscribing so it covers the whole network call; the
                // result callbacks return to 303 whether the call succeeds or fails.
                showScene( 304 );
                ValmerioApplication.apiService.smsTransferV2( new SmsTransferV2Request( String.valueOf( transferAmount ), (Beneficiary)beneficiary, firebaseUserId ) )
                        .subscribeOn( IoScheduler.getInstance() )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .subscribe( new TransferCompleteObserver( this ) );
            }
            else if ( beneficiary instanceof TransferRecipient )
            {
                showScene( 304 );
                ValmerioApplication.apiService.completeTransferV2(
                        new CompleteTransferV2Request(
                                String.valueOf( transferAmount ),
                                ((TransferRecipient)beneficiary).getId(), firebaseUserId ) )
                        .subscribeOn( IoScheduler.getInstance() )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .subscribe( new TransferCompleteHandler( this ) );
            }
        }
        else {
            // The context must be an Activity, since the PIN screen is started for a result with
            // request code 997 and the extra flag set to true.
            Intent pinIntent = new Intent((Activity)context, LoginPinActivity.class);
            pinIntent.putExtra("startForPinVerificationExtraForTransfer", true);
            ((Activity)context).startActivityForResult(pinIntent, 997);
        }
    }

    public final void showScene( int state )
    {
        // Switching back to the recap scene also snaps the swipe slider to its start and restores
        // the center text, so another swipe is possible after a finished or failed transfer.
        if ( state == 303 )
        {
            // Put the swipe button back in its initial position
            mSwipeButton.slidingButton.setX( 0.0F );
            mSwipeButton.centerText.setAlpha( 1.0F );
        }

        ErrorDialogs.show( state, this, true );
    }

    /**
     * Sets the different info that we want to display
     */
    public void setBeneficiary( Object beneficiary )
    {
        this.beneficiary = beneficiary;

        if ( this.beneficiary instanceof Beneficiary )
        {
            mTvName.setText( ((Beneficiary)beneficiary).name );
        }
        else if ( this.beneficiary instanceof TransferRecipient )
        {
            mTvName.setText( ((TransferRecipient)beneficiary).getName() );
        }
    }

    public void setTransferAmount( double transferAmount )
    {
        // Clears any previous description whenever a new amount arrives. Balances use the French
        // locale, so with a balance of 100 and an amount of 25.5 the before and after labels read
        // "100,00€" and "74,50€", while the amount label uses plain Java text, "25.5€".
        mEtDescription.setText( "" );
        this.transferAmount = transferAmount;

        String availableAmount = String.format( Locale.FRANCE, "%.2f€", UserState.getInstance().userStatus.getAuthorizedBalanceAsDouble() );
        String balanceAmount   = String.format( Locale.FRANCE, "%.2f€", UserState.getInstance().userStatus.getAuthorizedBalanceAsDouble() - transferAmount );
        mTvAmount.setText( String.format( "%s€", String.valueOf( transferAmount ) ) );
        mTvAmountBefore.setText( availableAmount );
        mTvAmountAfter.setText( balanceAmount );
    }

    public void setFirebaseUserId(String firebaseToken) {
        this.firebaseUserId = firebaseToken;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setTransferListener( TransferListener listener )
    {
        this.listener = listener;
    }

    public interface TransferListener
    {
    }
}
