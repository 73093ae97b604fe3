/*
 * Handles a choice from the address-proof selection dialog, and only while the activity's current
 * slot is the proof-of-address slot. It sets the holder's upload status from the chosen type, then
 * saves the pending photo into the slot, re-renders the slot and advances the activity's step by
 * two. The activity's currentSlot, documentType, photoFile and currentStep must be set before the
 * dialog fires.
 */
package kyc.callbacks;

import android.view.View;

import com.dornero.valmerio.kyc.KycActivity;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.kyc.utils.dialogs.SelectionDialog;

import kyc.SupportDocumentHolder;

public final class AddressProofSelectListener implements SelectionDialog.OptionListener {

    public final KycActivity activity;
    public final SupportDocumentHolder docHolder;

    public AddressProofSelectListener(final KycActivity activity, final SupportDocumentHolder docHolder) {
        this.activity = activity;
        this.docHolder = docHolder;
    }

    @Override
    public void onOptionSelected(final Object data) {
        final SupportDocument.Type type = (SupportDocument.Type) data;
        final KycActivity context = this.activity;
        // This is a reference comparison, so a selection that arrives while another slot is active
        // is ignored: no photo is saved and the step does not move.
        if (context.currentSlot != context.proofOfAddressSlot) return;

        // The holder takes the activity's stored documentType, not the type picked here; the
        // picked type only decides the upload flag below.
        this.docHolder.setType(context.documentType);
        if (type == SupportDocument.Type.PROOF_OF_ADDRESS) {
            final SupportDocumentHolder docHolder = this.docHolder;
            if (docHolder.document == null)
                docHolder.document = new SupportDocument();
            docHolder.document.uploadStatus = false;
        } else {
            final SupportDocumentHolder docHolder = this.docHolder;
            if (docHolder.document == null)
                docHolder.document = new SupportDocument();
            docHolder.document.uploadStatus = true;

            context.proofOfAddressSlot.frontDocGroup.setVisibility(View.VISIBLE);
            context.proofOfAddressSlot.proofAddressOtherGroup.setVisibility(View.VISIBLE);
        }

        context.savePhotoToSlot(context.currentSlot, context.photoFile, context.currentStep);
        context.proofOfAddressSlot.render();
        // The step advances after the photo is saved, so savePhotoToSlot sees the old value; for
        // example, the photo is saved with step 3 and the step then becomes 5.
        context.currentStep += 2;
    }
}
