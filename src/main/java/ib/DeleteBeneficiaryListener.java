/*
 * Deletes one saved beneficiary when the dialog's main button is clicked. It shows scene 204
 * first, then sends a one-id delete request, and hands the server's reply (the list that remains)
 * to RecipientListObserver, which redraws the beneficiaries tab.
 */
package ib;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.transfers.DeleteRecipientsRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.errors.ErrorDialogs;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "Yes" of the delete dialog: deletes the beneficiary on the server, showing the loader (204),
 * and lists the beneficiaries the server keeps.
 */
public final class DeleteBeneficiaryListener implements SimpleDialog.OnMainButtonClickListener {
    public final BeneficiaryView beneficiaryView;
    public final TransferRecipient recipient;

    public DeleteBeneficiaryListener(BeneficiaryView beneficiaryView, TransferRecipient recipient) {
        this.beneficiaryView = beneficiaryView;
        this.recipient = recipient;
    }

    @Override
    public void onClick() {
        // The loader scene is shown before the request starts, so it stays up until
        // RecipientListObserver replaces it.
        ErrorDialogs.show(204, beneficiaryView, true);
        // The id string is parsed to an int on the click, and a non-numeric id throws
        // NumberFormatException there, before any request. The call runs on an io thread, and the
        // result comes back on the main thread because the observer touches views.
        ValmerioApplication.apiService
                .deleteBeneficiary(new DeleteRecipientsRequest(new int[]{Integer.parseInt(recipient.getId())}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecipientListObserver(beneficiaryView));
    }
}
