/*
 * Reports the result of resending the verification email with a short toast. Every call to
 * onSuccess shows the success text without reading fields of the response. An error logs the
 * throwable and shows the failure text. Neither path changes the sign-up step.
 */
package app.signup.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.ReSendVerificationMailResponse;
import com.dornero.valmerio.signup.managers.EmailConfirmationStepViewManager;

import app.network.ApiCallback;

/**
 * Show user if email was resent successfully
 */
public final class ResendVerificationMailCallback extends ApiCallback {

    public final EmailConfirmationStepViewManager manager;

    public ResendVerificationMailCallback(EmailConfirmationStepViewManager manager) {
        this.manager = manager;
    }


    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        Log.d("Geronimo", "onError: " + e);
        Toast.makeText(manager.context, R.string.signup_activity_step_email_confirmation_email_resend_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object responseObject) {
        // A non-null object of another type throws ClassCastException here, before the toast is
        // shown.
        ReSendVerificationMailResponse response = (ReSendVerificationMailResponse) responseObject;
        Toast.makeText(manager.context, R.string.signup_activity_step_email_confirmation_email_resend_success, Toast.LENGTH_SHORT).show();
    }
}
