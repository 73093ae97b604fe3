/*
 * Handles a beneficiary list response, either from loading the list or from what remains after a
 * delete. A successful response is sorted by name, stored on the view and grouped by initial into
 * the adapter's sections. Every outcome, including a failure or a network error, ends by showing
 * scene 203; on failure the previous list and sections are kept.
 */
package ib;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.RecipientListResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;
import app.recipients.ui.BeneficiaryAdapter;

/**
 * Puts the saved beneficiaries into the transfer's beneficiaries tab, sorted by name under one
 * header per first letter, and shows that tab's scene (203). Also receives the list left after a
 * delete.
 */
public final class RecipientListObserver extends ApiCallback<RecipientListResponse> {
    public final BeneficiaryView beneficiaryView;

    public RecipientListObserver(BeneficiaryView beneficiaryView) {
        this.beneficiaryView = beneficiaryView;
    }

    @Override
    public void onSuccess(RecipientListResponse response) {
        if (response == null || !response.isSuccess()) {
            Toast.makeText(beneficiaryView.getContext(), R.string.common_generic_error, Toast.LENGTH_SHORT).show();
            ErrorDialogs.show(203, beneficiaryView, true);
            return;
        }
        ArrayList<TransferRecipient> recipients = response.getBeneficiaries() != null
                ? new ArrayList<>(response.getBeneficiaries()) : new ArrayList<TransferRecipient>();
        Collections.sort(recipients, new Comparator<TransferRecipient>() {
            @Override
            public int compare(TransferRecipient a, TransferRecipient b) {
                return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
            }
        });
        // The view's beneficiaries list is replaced by the sorted copy, so it follows the same
        // order as the sections.
        beneficiaryView.beneficiaries = recipients;
        BeneficiaryAdapter adapter = beneficiaryView.beneficiaryAdapter;
        // Clearing first means a reload after a delete rebuilds the sections instead of adding to
        // the old ones.
        adapter.sections.clear();
        BeneficiaryAdapter.BeneficiarySection section = null;
        for (TransferRecipient recipient : recipients) {
            String title = initial(recipient.getName());
            // A new header starts each time the initial changes; sorting keeps each letter's names
            // together.
            if (section == null || !section.title.equals(title)) {
                section = new BeneficiaryAdapter.BeneficiarySection();
                section.title = title;
                section.recipients = new ArrayList();
                adapter.sections.add(section);
            }
            section.recipients.add(recipient);
        }
        adapter.notifyAllSectionsDataSetChanged();
        ErrorDialogs.show(203, beneficiaryView, true);
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(beneficiaryView.getContext(), R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(203, beneficiaryView, true);
    }

    /**
     * The upper-case first letter of a name, "#" for a name without one.
     */
    public static String initial(String name) {
        // Blank or null names go under "#". Any other first character is kept as it is: "  bob"
        // gives "B" and "1st" gives "1".
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        return name.trim().substring(0, 1).toUpperCase();
    }
}
