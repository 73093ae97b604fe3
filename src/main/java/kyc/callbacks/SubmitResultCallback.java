/*
 * Last step of the chain that ValidateDocsCallback starts. It receives the reloaded user data and,
 * when ActionDispatcher reports that both parts succeeded, stores the data as the profile in
 * UserState. Any other result goes to onError, which calls ErrorDialogs with 1056 and shows a
 * generic network-error toast.
 */
package kyc.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.kyc.KycValidateUserDetailsActivity;

import app.errors.ErrorDialogs;
import app.support.ActionDispatcher;
import app.network.ApiCallback;
import app.session.UserState;

public final class SubmitResultCallback extends ApiCallback {

    public final KycValidateUserDetailsActivity activity;

    public SubmitResultCallback(final KycValidateUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onSuccess(final Object data) {
        final ActionDispatcher.BankInfoData res = (ActionDispatcher.BankInfoData) data;
        if (ActionDispatcher.isBothSuccessful(res)) {
            UserState.getInstance().setProfile(res);
        } else {
            // onError is called with null, so it must not use the throwable, and it does not.
            onError(null);
        }
    }

    @Override
    public void onError(final Throwable e) {
        final KycValidateUserDetailsActivity activity = this.activity;
        ErrorDialogs.show(1056, activity, true);
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}
