/*
 * Handles the result of updating the user's details. On a non-null successful response it sets
 * RESULT_OK with the activity's own intent and calls ErrorDialogs with 1057. It then starts the
 * document validation request, whose result goes to ValidateDocsCallback, and opens
 * KycTerminateActivity with both button extras set to false. A null or failed response shows the
 * server's error message, and an error shows a generic network message; each is followed by
 * ErrorDialogs with 1056.
 */
package kyc.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import com.dornero.valmerio.kyc.KycTerminateActivity;
import com.dornero.valmerio.kyc.KycValidateUserDetailsActivity;

import app.schedulers.IoScheduler;
import app.errors.ErrorDialogs;
import rx.android.schedulers.AndroidSchedulers;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

public final class UpdateUserDetailsCallback extends ApiCallback {

    public final KycValidateUserDetailsActivity activity;

    public UpdateUserDetailsCallback(final KycValidateUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(final Object data) {
        final KycValidateUserDetailsActivity context = this.activity;
        final UpdateUserResponse response = (UpdateUserResponse) data;
        if (response != null && response.isSuccess()) {
            // The result is set before the next screen starts, so the caller receives RESULT_OK
            // when this activity finishes, unless the result is set again later.
            context.setResult(Activity.RESULT_OK, context.getIntent());
            ErrorDialogs.show(1057, context, true);
            // validateDocs runs on the IO scheduler and delivers its result on the main thread.
            // KycTerminateActivity is started without waiting for it, so ValidateDocsCallback may
            // run after that screen has opened.
            ValmerioApplication.apiService.validateDocs().subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ValidateDocsCallback(context));
            context.startActivity(new Intent(context, KycTerminateActivity.class)
                    .putExtra("returnButtonExtra", false)
                    .putExtra("passButtonExtra", false));
        } else {
            Toast.makeText(context, ActivityNavigator.getErrorMessage(context, response), Toast.LENGTH_SHORT).show();
            ErrorDialogs.show(1056, context, true);
        }
    }

    @Override
    public void onError(final Throwable e) {
        final KycValidateUserDetailsActivity context = this.activity;
        Toast.makeText(context, context.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, context, true);
    }
}
