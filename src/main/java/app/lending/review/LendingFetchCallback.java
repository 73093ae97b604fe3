/*
 * Receives the lending details fetched after a lending is created. On a good reply it opens
 * ConfirmLendingActivity, passing the lending amount, the borrower's full name, the lending object
 * and whether KYC is incomplete. On a null or unsuccessful reply, and on a transport error, it
 * toasts the generic network error and returns to the home screen.
 */
package app.lending.review;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.lendings.Lending;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.lendings.create.ConfirmLendingActivity;
import com.dornero.valmerio.lendings.create.ReviewLendingActivity;

import app.network.ApiCallback;
import app.session.UserState;
import app.util.ActivityNavigator;

public final class LendingFetchCallback extends ApiCallback
{
    public final ReviewLendingActivity activity;

    public LendingFetchCallback(ReviewLendingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o)
    {
        // The reply is checked as a Lending but kept as AbstractResponse. Intent.putExtra has no
        // Object overload, so this type must be Serializable or Parcelable for the extra below to
        // compile.
        AbstractResponse lending = (Lending) o;
        ReviewLendingActivity activity = this.activity;

        if (lending == null || !lending.isSuccess())
        {
            Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
            HomeActivity.startHomeScreen(activity);
        }
        else
        {
            int i = ReviewLendingActivity.DEFAULT_CODE;
            // The KYC state is read when the reply arrives, not when the lending was created.
            boolean kycNotValidated = UserState.getInstance().isKycIncomplete();
            String amount = activity.createLendingRequest.getAmount();
            String fullName = activity.borrowingRequest.getFullName();
            Intent intent = new Intent(activity, ConfirmLendingActivity.class);
            intent.putExtra("EXTRA_LENDING_AMOUNT", amount);
            intent.putExtra("EXTRA_LENDING_USERNAME", fullName);
            intent.putExtra("EXTRA_LENDING_OBJECT", lending);
            intent.putExtra("EXTRA_LENDING_KYC_NOT_VALIDATED", kycNotValidated);
            ActivityNavigator.startActivity(activity, intent, false);
        }
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(Throwable th)
    {
        Log.e("Geronimo", "onError: ", th);
        ReviewLendingActivity activity = this.activity;
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        // Errors go home rather than staying on the review screen, the same as a failed reply.
        HomeActivity.startHomeScreen(activity);
    }
}
