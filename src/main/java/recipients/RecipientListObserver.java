/*
 * Refills the recipients adapter of SelectRecipientActivity from a beneficiaries response. Each
 * outcome starts with the same ErrorDialogs.show(1056, activity, true) call. A null or refused
 * response then only toasts a generic error and keeps the old rows. A success replaces the list,
 * drops the selection and redraws.
 */
package recipients;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.RecipientListResponse;
import com.dornero.valmerio.transfers.list.SelectRecipientActivity;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;

/**
 * Lists the saved beneficiaries in the recipient picker, after loading and after a delete, and
 * shows the list (state 1056). A new list drops the selection made on the old one.
 */
public final class RecipientListObserver extends ApiCallback<RecipientListResponse> {
    public final SelectRecipientActivity activity;

    public RecipientListObserver(SelectRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecipientListResponse response) {
        ErrorDialogs.show(1056, activity, true);
        if (response == null || !response.isSuccess()) {
            Toast.makeText(activity, R.string.common_generic_error, Toast.LENGTH_SHORT).show();
            return;
        }
        RecipientsAdapter adapter = activity.recipientsAdapter;
        // The list is replaced, not merged: a null beneficiaries field leaves it empty rather than
        // keeping the old rows.
        adapter.recipients.clear();
        if (response.getBeneficiaries() != null) {
            adapter.recipients.addAll(response.getBeneficiaries());
        }
        // Selections are stored as row positions, so they must go: after a delete, position 2 of
        // the old list would point at whichever recipient moved up into it.
        adapter.selectedPositions.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorDialogs.show(1056, activity, true);
        Toast.makeText(activity, R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
    }
}
