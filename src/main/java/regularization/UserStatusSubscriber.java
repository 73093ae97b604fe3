/*
 * Handles a fresh user status during payment default regularization. A successful response is
 * stored as UserState's userStatus. Its payment default amount, read with a default of 0D, is then
 * pushed to the view. A positive amount starts TopUpActivity for that amount with request code
 * 9845. Any other amount ends the regularization and reports success to the view's listener. A
 * null or refused response takes the onError path.
 */
package regularization;

import android.app.Activity;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;
import app.session.UserState;
import app.util.ActivityNavigator;

/**
 * Reloads the user status when the amount owed is not known yet: an amount owed starts the top-up
 * of that amount (request 9845, answered in handleActivityResult); nothing owed ends the
 * regularization as done.
 */
public final class UserStatusSubscriber extends ApiCallback<GetUserStatusResponse> {
    public final PaymentDefaultRegularizationView view;

    public UserStatusSubscriber(PaymentDefaultRegularizationView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(GetUserStatusResponse response) {
        if (response == null || !response.isSuccess()) {
            // onError does not read its argument, so null works here, and refusals and network
            // failures end the same way.
            onError(null);
            return;
        }
        UserState.getInstance().userStatus = response;
        double amount = ActivityNavigator.toDouble(0D, response.getPaymentDefaultAmount());
        view.setPaymentDefaultAmount(amount);
        // For example, an amount of 12.5 starts a top-up of 12.5, while 0 or a negative value
        // lands in the else branch.
        if (amount > 0) {
            TopUpActivity.start((Activity) view.getContext(), 9845, amount, R.string.payment_default_top_up_explanation, false);
        } else {
            ErrorDialogs.show(1056, view, true);
            // The listener is optional; without one, the view is only updated.
            if (view.listener != null) {
                view.listener.onRegularizationResult(true);
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        ErrorDialogs.show(1056, view, true);
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.common_generic_error), Toast.LENGTH_SHORT).show();
    }
}
