/*
 * Handles a selection for a holder that already has a document. It clears the activity's awaiting
 * flag, copies the document's stored type into the activity, and shows the photo prompt for the
 * holder's kind with the newly picked type.
 */
package kyc.callbacks;

import com.dornero.valmerio.kyc.KycActivity;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.kyc.utils.dialogs.SelectionDialog;

import kyc.SupportDocumentHolder;

public final class ExistingDocSelectListener implements SelectionDialog.OptionListener {

    public final KycActivity activity;
    public final SupportDocumentHolder docHolder;

    public ExistingDocSelectListener(final KycActivity activity, final SupportDocumentHolder docHolder) {
        this.activity = activity;
        this.docHolder = docHolder;
    }

    @Override
    public void onOptionSelected(final Object data) {
        final SupportDocument.Type type = (SupportDocument.Type) data;
        this.activity.awaitingSelection = false;
        // docHolder.document must be non-null here; this listener does not create one.
        this.activity.documentType = this.docHolder.document.type;
        this.activity.showTakePhotoForType(this.docHolder.kind, type);
    }
}
