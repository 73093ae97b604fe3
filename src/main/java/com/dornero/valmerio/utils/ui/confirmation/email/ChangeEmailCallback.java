/*
 * Handles the result of the change-email request sent from ConfirmEmailAskEmailView, working
 * directly on the public fields of the ConfirmEmailActivity it was built with. On success it
 * replaces the activity's content with a new ConfirmEmailCheckVerification for the submitted
 * address and starts listening for the local verification broadcast. On a failed or null response,
 * or a stream error, it puts an error on the ask-email view instead.
 */
package com.dornero.valmerio.utils.ui.confirmation.email;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.IntentFilter;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.ChangeEmailResponse;

import app.util.ActivityNavigator;
import rx.Subscriber;

public final class ChangeEmailCallback extends Subscriber<Object> {

    public final ConfirmEmailActivity activity;

    public ChangeEmailCallback(ConfirmEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object t) {
        // The cast assumes the changeEmail stream emits ChangeEmailResponse objects; any other
        // type throws ClassCastException here.
        ChangeEmailResponse response = (ChangeEmailResponse) t;

        if (response != null && response.isSuccess()) {

            activity.checkVerificationView = new ConfirmEmailCheckVerification(activity);
            activity.checkVerificationView.setActionBarTitle(activity.getString(R.string.confirm_email_check_confirmation_title));
            activity.checkVerificationView.setActionBarOnClickListener(activity.backClickListener);
            activity.checkVerificationView.setConfirmEmailCheckVerificationListener(activity);
            // The ask-email view stored newEmail just before sending the request, so this shows
            // the address just submitted.
            activity.checkVerificationView.setEmail(activity.newEmail);
            activity.setContentView(activity.checkVerificationView);

            // Uses the same receiver and action string as ConfirmEmailActivity.onResume, which
            // registers it again after each pause; the receiver finishes the activity with a
            // verified result.
            LocalBroadcastManager.getInstance(activity).registerReceiver(activity.emailVerifiedReceiver,
                    new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.EMAIL_VERIFICATION_ACTION_BROADCAST"));

        } else {
            activity.askEmailView.setError(ActivityNavigator.getErrorMessage(activity, response));
        }
    }

    @Override
    public final void onError(Throwable e) {
        activity.askEmailView.setError(activity.getString(R.string.common_generic_network_error));
    }

    @Override
    public final void onCompleted() {

    }
}
