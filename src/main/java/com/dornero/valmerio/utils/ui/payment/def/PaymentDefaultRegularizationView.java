/*
 * A FrameLayout that lets a user in payment default start regularizing. It inflates its own
 * layout, binds its views and registers two states with ErrorDialogs: 1056 for the main layout and
 * 1057 for the progress bar. When top-up is blocked, the primary button calls getRibValmerio.
 * Otherwise it shows state 1057 and either fetches the user status, when the amount is unknown, or
 * opens TopUpActivity with the amount and request code 9845. The host must pass results to
 * handleActivityResult, which notifies the listener, shows state 1056 and shows a toast.
 */
package com.dornero.valmerio.utils.ui.payment.def;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.top_up.TopUpActivity;

import app.schedulers.IoScheduler;

import regularization.TopUpBlockedSubscriber;
import regularization.UserStatusSubscriber;

import rx.Observable;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import rx.android.schedulers.AndroidSchedulers;

public class PaymentDefaultRegularizationView extends FrameLayout {
    @BindView(R.id.payment_default_regularization_explanation_TextView)
    TextView mExplanationTextView;
    @BindView(R.id.payment_default_regularization_header_ImageView)
    ImageView mHeaderImageView;
    @BindView(R.id.payment_default_regularization_primary_Button)
    Button mPrimaryButton;
    @BindView(R.id.payment_default_regularization_secondary_Button)
    Button mSecondaryButton;
    @BindView(R.id.payment_default_regularization_subtitle_TextView)
    TextView mSubtitleTextView;
    /**
     * Listener provided to monitor the regularization workflow.
     */
    public PaymentDefaultRegularizationListener listener;

    /**
     * Original payment default amount provided for the regularization of a connected user situation.
     */
    public double paymentDefaultAmount = -1.0D;

    /**
     * Listener for the payment default regularization view to inform the framework, if the regularization request has started.
     */
    public interface PaymentDefaultRegularizationListener {
        /**
         * Framework has been informed, that the user took action to regularize the outstanding default payment amount.
         */
        void onPrimaryActionStarted();

        /**
         * Framework has been informed, that the user has no intention to regularize the outstanding default payment for now.
         */
        void onNotNowClicked();

        /**
         * Framework has received an information of a regularization result.
         *
         * @param isRegularized if true, amount regularization succeeded.
         */
        void onRegularizationResult(boolean isRegularized);
    }

    public PaymentDefaultRegularizationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with attachToRoot true makes this FrameLayout the parent of the layout, so
        // bind(this, this) can find the child views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.payment_default_regularization_view, this, true);
        ButterKnife.bind(this, this);

        ErrorDisplayBuilder errorDisplayBuilder = new ErrorDisplayBuilder(this, this);
        // The codes passed to ErrorDialogs.show elsewhere in this class refer to these
        // registrations, and 1056, the main layout, is the default state.
        errorDisplayBuilder.addView(1056, R.id.payment_default_regularization_main_Layout);
        errorDisplayBuilder.addView(1057, R.id.payment_default_regularization_ProgressBar);
        errorDisplayBuilder.defaultState = 1056;
        ErrorDialogs.register(errorDisplayBuilder);
    }

    public final void handleActivityResult(int requestCode, int resultCode) {
        // Only request 9845, the code used when this view opens TopUpActivity, is handled; any
        // other request code does nothing.
        if (9845 == requestCode) {
            // RESULT_OK (-1) counts as success and any other result, such as RESULT_CANCELED, as
            // failure. Both paths notify the listener first, then call show with 1056 and show a
            // toast with the matching message.
            if (-1 == resultCode) {
                if (null != listener) {
                    listener.onRegularizationResult(true);
                }
                ErrorDialogs.show(1056, this, true);
                Toast.makeText(getContext(), getContext().getString(R.string.common_generic_validated_operation), Toast.LENGTH_SHORT).show();
            } else {
                if (null != listener) {
                    listener.onRegularizationResult(false);
                }
                ErrorDialogs.show(1056, this, true);
                Toast.makeText(getContext(), getContext().getString(R.string.common_generic_cancelled_operation), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each non-null text is set and shown with 0 (View.VISIBLE), and a null hides its view with 4
     * (View.INVISIBLE), so the view still takes its space. For example, setTexts(null, "x", null)
     * hides the subtitle and the primary button and shows only the explanation.
     */
    public final void setTexts(String paramString1, String paramString2, String paramString3) {
        TextView localTextView = this.mSubtitleTextView;
        // i is the primary button's visibility and starts at VISIBLE.
        int i = 0;
        int subtitleVisibility;
        if (paramString1 != null) {
            localTextView.setText(paramString1);
            subtitleVisibility = 0;
        } else {
            subtitleVisibility = 4;
        }
        localTextView.setVisibility(subtitleVisibility);
        TextView explanationTextView = this.mExplanationTextView;
        int explanationVisibility;
        if (paramString2 != null) {
            explanationTextView.setText(paramString2);
            explanationVisibility = 0;
        } else {
            explanationVisibility = 4;
        }
        explanationTextView.setVisibility(explanationVisibility);
        Button localButton = this.mPrimaryButton;
        if (paramString3 != null) {
            localButton.setText(paramString3);
        } else {
            i = 4;
        }
        localButton.setVisibility(i);
    }

    @OnClick
    public void onClickOnPrimaryButton() {
        // When top-up is blocked, no progress state is shown and the listener is not told. The
        // getRibValmerio reply goes to TopUpBlockedSubscriber on the main thread, together with
        // the KYC-incomplete flag read at click time.
        if (UserState.getInstance().userStatus.getTopupBlocked()) {
            Observable ribObservable = ValmerioApplication.apiService.getRibValmerio().subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread());
            Boolean kycIncomplete = UserState.getInstance().isKycIncomplete();
            ribObservable.subscribe(new TopUpBlockedSubscriber(this, kycIncomplete));
        } else {
            if (null != this.listener) {
                // The listener hears that the action started before state 1057 is shown.
                this.listener.onPrimaryActionStarted();
            }
            ErrorDialogs.show(1057, this, true);
            // An amount of zero or below, including the initial -1.0, counts as unknown, so the
            // user status is fetched and UserStatusSubscriber gets this view. A positive amount
            // such as 25.0 goes straight to TopUpActivity.
            if (this.paymentDefaultAmount <= 0.0D) {
                ValmerioApplication.apiService.getUserStatus().subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserStatusSubscriber(this));
            } else {
                // The context is cast to Activity, so this view has to be hosted in an Activity or
                // the cast throws; the result then comes back with request code 9845.
                TopUpActivity.start((Activity)getContext(), 9845, this.paymentDefaultAmount, R.string.payment_default_top_up_explanation, false);
            }
        }
    }

    /**
     * Looks up the resource text, sets it on the button and makes the button visible. getString
     * throws Resources.NotFoundException for an unknown id.
     */
    public void setSecondaryButtonText(int textId) {
        Button localButton = this.mSecondaryButton;
        String str = getContext().getString(textId);
        int visibility;
        if (str != null) {
            localButton.setText(str);
            visibility = 0;
        } else {
            visibility = 4;
        }
        localButton.setVisibility(visibility);
    }

    @OnClick
    public void onClickOnSecondaryButton() {
        if (null != this.listener) {
            this.listener.onNotNowClicked();
        }
    }

    public void setImage(int resourceId) {
        // Glide loads the drawable resource into the header, and a newer load into the same
        // ImageView supersedes an earlier one.
        Glide.with(getContext()).load(resourceId).into(this.mHeaderImageView);
    }

    public void setImageAlpha(float alpha) {
        this.mHeaderImageView.setAlpha(alpha);
    }

    public void setImageScale(float scale) {
        // The cast requires LinearLayout.LayoutParams, which means the header has to sit in a
        // LinearLayout. The height is multiplied and truncated to int: 300 * 0.75 gives 225 and
        // 301 * 0.5 gives 150. Each call scales the current height again.
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.mHeaderImageView.getLayoutParams();
        localLayoutParams.height =(int)(localLayoutParams.height * scale);
        this.mHeaderImageView.setLayoutParams(localLayoutParams);
    }

    public void setPaymentDefaultAmount(double amount) {
        // A positive amount lets the primary button skip the user-status request.
        this.paymentDefaultAmount = amount;
    }

    public void setPaymentDefaultRegularizationViewListener(PaymentDefaultRegularizationListener listener) {
        this.listener = listener;
    }

    public void setSecondaryButtonText(String text) {
        // Sets the text only; unlike the int overload, this one leaves the button's visibility
        // unchanged.
        this.mSecondaryButton.setText(text);
    }
}
