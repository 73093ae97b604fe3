/*
 * Advances the email confirmation step once the verification check reports success. Failures are
 * ignored, as are null or unsuccessful responses, so the user stays on the current step.
 */
package app.signup.callbacks;

import com.dornero.valmerio.api.valmerio.models.profile.IsEmailVerifiedResponse;
import com.dornero.valmerio.signup.managers.EmailConfirmationStepViewManager;

import app.network.ApiCallback;

/**
 * Checks if email has been verified successfully
 */
public final class EmailVerifiedCallback extends ApiCallback {

    public final EmailConfirmationStepViewManager manager;

    public EmailVerifiedCallback(EmailConfirmationStepViewManager manager) {
        this.manager = manager;
    }
    @Override
    public final void onComplete() {

    }

    /**
     * A failed check shows nothing to the user and leaves the step as it is.
     */
    @Override
    public final void onError(Throwable e) {
        // Do nothing
    }

    @Override
    public final void onSuccess(Object responseObject) {
        IsEmailVerifiedResponse response = (IsEmailVerifiedResponse) responseObject;
        if (response != null && response.isSuccess()){
            manager.listener.onStepChanged(manager);
        }
    }
}
