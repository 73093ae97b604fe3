/*
 * Handles the response to a lendings-and-borrowings request made from the profile fragment before
 * account deletion. Ongoing lendings or borrowings block deletion first, then a positive balance
 * blocks it, and each block posts its own dialog task to the UI thread. Otherwise an email is
 * started with a fixed body and a subject containing the user's id. Request errors show a short
 * toast, and completion does nothing.
 */
package app.profile.delete;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetLendingsAndBorrowingsResponse;
import com.dornero.valmerio.home.profil.ProfilFragment;

import app.network.ApiCallback;
import app.session.UserState;
import app.util.ActivityNavigator;

public final class DeleteAccountCheckCallback extends ApiCallback {
    public final ProfilFragment profilFragment;

    public DeleteAccountCheckCallback(ProfilFragment profilFragment) {
        this.profilFragment = profilFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        final GetLendingsAndBorrowingsResponse lendingsResponse = (GetLendingsAndBorrowingsResponse) obj;
        // Lendings and borrowings are summed, so a single ongoing one of either kind blocks
        // deletion; for example, 0 lendings and 1 borrowing give 1 and the lending dialog.
        if ((lendingsResponse.getOngoingLendings() + lendingsResponse.getOngoingBorrowings()) > 0) {
            //error
            profilFragment.getActivity().runOnUiThread(new LendingErrorDialogTask(this));
        } else {
            // The balance is a string from the cached user state: "12.50" parses to 12.5 and
            // blocks deletion, while "0" or a negative value reaches the email path. A non-numeric
            // string makes parseDouble throw NumberFormatException.
            final double userBalance = Double.parseDouble(UserState.getInstance().userStatus.getBalance());
            if (userBalance > 0) {
                //error
                profilFragment.getActivity().runOnUiThread(new TransferErrorDialogTask(this));
            } else {
                //ok
                final String emailMessage = profilFragment.
                        getString(
                R.string.valmerio_email_resiliation);
                final String userId = UserState.getInstance().userInfo.getUserId();
                // The subject resource is formatted with the user id as its argument, and the
                // email is started from the fragment's activity.
                ActivityNavigator.sendEmail(profilFragment.getActivity(), emailMessage,
                        profilFragment.getString(R.string.user_menu_item_delete_my_account_email_subject, userId));
            }
        }

    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(profilFragment.getActivity(), profilFragment.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {

    }
}
