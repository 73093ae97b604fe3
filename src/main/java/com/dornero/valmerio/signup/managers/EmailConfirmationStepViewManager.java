/*
 * Shows the email-confirmation step of sign-up and moves on once the address is verified.
 * createView inflates the layout, binds views through ButterKnife and builds a message in which
 * the session's sign-up email is shown in the accent colour and in bold. resume registers a local
 * broadcast receiver and asks the API whether the email is already verified, handing the result to
 * EmailVerifiedCallback. pause unregisters the receiver, so resume and pause must alternate. A
 * broadcast, or a successful check from the resend button, calls listener.onStepChanged; otherwise
 * the resend button asks the API to send the mail again.
 */
package com.dornero.valmerio.signup.managers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.IsEmailVerifiedRequest;
import com.dornero.valmerio.api.valmerio.models.profile.IsEmailVerifiedResponse;
import com.dornero.valmerio.api.valmerio.models.signup.ReSendVerificationMailRequest;
import com.dornero.valmerio.signup.StepViewManager;

import app.signup.callbacks.EmailVerifiedCallback;
import app.signup.callbacks.ResendVerificationMailCallback;

import app.session.SessionStore;

import rx.Observer;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

public class EmailConfirmationStepViewManager extends StepViewManager {

    @BindView(R.id.tv_message)
    TextView mInformationTextView;

    /**
     * Sets the inherited step field to 1.
     */
    public EmailConfirmationStepViewManager() {
        step = 1;
    }

    //region View creation

    @Override
    public final View createView(FrameLayout parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.signup_activity_step_email_confirmation, parent, false);
        ButterKnife.bind(this, rootView);

        SessionStore.init(context);
        // The address is formatted into a string resource, so its position in the message depends
        // on the translation; the code below finds it again by searching.
        String email = context.getString(R.string.signup_activity_step_email_confirmation_information, SessionStore.instance.signUpSession.email);
        SessionStore.init(context);
        int positionEmailStart = email.indexOf(SessionStore.instance.signUpSession.email);
        SpannableString spannableString = new SpannableString(email);
        if (positionEmailStart > 0) {
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent));
            SessionStore.init(context);
            // Both spans cover [start, start + email length). The colour span uses flag 0, while
            // the bold span is exclusive at both ends.
            spannableString.setSpan(fcsBlue, positionEmailStart, positionEmailStart + SessionStore.instance.signUpSession.email.length(), 0);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            SessionStore.init(context);
            spannableString.setSpan(boldSpan, positionEmailStart, positionEmailStart + SessionStore.instance.signUpSession.email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mInformationTextView.setText(spannableString);
        return rootView;
    }

    //endregion

    //region Life cycle

    @Override
    public final void resume() {
        // The receiver is registered on every resume and removed in pause. Only broadcasts with
        // this exact action string, sent through LocalBroadcastManager inside this process, reach
        // verificationReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(verificationReceiver,
                new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.EMAIL_VERIFICATION_ACTION_BROADCAST"));

        SessionStore.init(context);
        // Checks on each resume whether the address was verified in the meantime. The request runs
        // on an IO thread and EmailVerifiedCallback gets the result on the main thread.
        ValmerioApplication.apiService
                .isEmailVerified(new IsEmailVerifiedRequest(SessionStore.instance.signUpSession.email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmailVerifiedCallback(this));
    }

    @Override
    public final void pause() {
        // Must follow a matching registerReceiver in resume; while paused, no broadcast can
        // advance the step.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(verificationReceiver);
    }

    //endregion

    //region UI Events

    @OnClick(R.id.btn_resend)
    public void onClickOnNotReceivedMailButton() {
        SessionStore.init(context);
        // Before resending, this re-checks verification, so an address that is already verified
        // moves on instead of getting another mail.
        ValmerioApplication.apiService
                .isEmailVerified(new IsEmailVerifiedRequest(SessionStore.instance.signUpSession.email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public final void onCompleted() {
                    }

                    // Errors are ignored: no mail is resent and nothing is shown.
                    @Override
                    public final void onError(Throwable e) {
                    }

                    @Override
                    public final void onNext(Object response) {
                        // A null response and a response whose isSuccess() is false both lead to
                        // the resend request. The cast assumes the Observable emits an
                        // IsEmailVerifiedResponse.
                        if (response != null && ((IsEmailVerifiedResponse) response).isSuccess()) {
                            listener.onStepChanged(EmailConfirmationStepViewManager.this);
                        } else {
                            SessionStore.init(context);
                            // ResendVerificationMailCallback receives the resend result on the
                            // main thread.
                            ValmerioApplication.apiService.reSendVerificationMail(new ReSendVerificationMailRequest(SessionStore.instance.signUpSession.email))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ResendVerificationMailCallback(EmailConfirmationStepViewManager.this));
                        }
                    }
                });
    }

    //endregion

    //region Service callback

    public final BroadcastReceiver verificationReceiver = new BroadcastReceiver() {
        // Advances the step on any matching broadcast without reading the intent's extras.
        @Override
        public final void onReceive(Context context, Intent intent) {
            listener.onStepChanged(EmailConfirmationStepViewManager.this);
        }
    };

    //endregion
}
