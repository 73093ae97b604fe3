/*
 * Handles the server's check of the phone-book contacts. On success it copies the registered flag,
 * photo and wallet onto the view's own contact objects, matched by phone. A failed response or a
 * network error skips that merge, but every path ends in showContacts, so the contacts tab is
 * always rebuilt and shown. showContacts sorts a copy, clears the adapter's sections and refills
 * them by initial, using RecipientListObserver.initial.
 */
package ib;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.CheckContactsResponse;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;
import app.recipients.ui.ContactAdapter;
import beneficiary.Beneficiary;

/**
 * Marks each phone-book contact with what the server knows of its number (registered user, photo,
 * wallet), puts the contacts into the contacts tab sorted by name under one header per first
 * letter, and shows that tab's scene (202).
 */
public final class ContactsCheckObserver extends ApiCallback<CheckContactsResponse> {
    public final BeneficiaryView beneficiaryView;

    public ContactsCheckObserver(BeneficiaryView beneficiaryView) {
        this.beneficiaryView = beneficiaryView;
    }

    @Override
    public void onSuccess(CheckContactsResponse response) {
        // The cast needs beneficiaryView.contacts to hold an ArrayList at run time.
        ArrayList<Beneficiary> contacts = (ArrayList<Beneficiary>) beneficiaryView.contacts;
        if (response != null && response.isSuccess() && response.getContacts() != null) {
            HashMap<String, Beneficiary> checked = new HashMap<>();
            for (Beneficiary result : response.getContacts()) {
                // Keyed by phone. If two results share a phone number, the later one wins.
                checked.put(result.phone, result);
            }
            for (Beneficiary contact : contacts) {
                Beneficiary result = checked.get(contact.phone);
                // A contact the server did not return keeps the values it already had.
                if (result != null) {
                    contact.registered = result.registered;
                    contact.photoUrl = result.photoUrl;
                    contact.wallet = result.wallet;
                }
            }
        } else {
            // A failed response only shows a toast; the unchecked contacts are still listed below.
            Toast.makeText(beneficiaryView.getContext(), R.string.common_generic_error, Toast.LENGTH_SHORT).show();
        }
        showContacts(contacts);
    }

    /**
     * Unchecked contacts are still listed; a transfer to them goes by SMS.
     */
    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(beneficiaryView.getContext(), R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
        showContacts((ArrayList<Beneficiary>) beneficiaryView.contacts);
    }

    public void showContacts(ArrayList<Beneficiary> contacts) {
        // Sorts a copy, so the order of the view's own contacts list is left unchanged.
        ArrayList<Beneficiary> sorted = new ArrayList<>(contacts);
        Collections.sort(sorted, new Comparator<Beneficiary>() {
            @Override
            public int compare(Beneficiary a, Beneficiary b) {
                // String.valueOf turns a null name into the text "null", so such a contact sorts
                // as if it were named "null".
                return String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name));
            }
        });
        ContactAdapter adapter = beneficiaryView.contactsAdapter;
        // Clearing first means repeated calls rebuild the sections instead of adding to them.
        adapter.sections.clear();
        ContactAdapter.ContactSection section = null;
        for (Beneficiary contact : sorted) {
            String title = RecipientListObserver.initial(contact.name);
            // A new section starts whenever the initial changes. Because the list is sorted,
            // "alice", "Anna", "Bob" give A:[alice, Anna] and B:[Bob].
            if (section == null || !section.title.equals(title)) {
                section = new ContactAdapter.ContactSection();
                section.title = title;
                section.contacts = new ArrayList();
                adapter.sections.add(section);
            }
            section.contacts.add(contact);
        }
        adapter.notifyAllSectionsDataSetChanged();
        ErrorDialogs.show(202, beneficiaryView, true);
    }
}
