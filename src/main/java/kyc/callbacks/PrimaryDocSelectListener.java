/*
 * Handles a choice of primary document type. It records the type on the activity and stores it as
 * the document's previousType, creating the document if the holder has none. It then shows the
 * photo prompt for the holder's kind.
 */
package kyc.callbacks;

import com.dornero.valmerio.kyc.KycActivity;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.kyc.utils.dialogs.SelectionDialog;

import kyc.SupportDocumentHolder;

public final class PrimaryDocSelectListener implements SelectionDialog.OptionListener {

    public final KycActivity activity;
    public final SupportDocumentHolder docHolder;

    public PrimaryDocSelectListener(final KycActivity activity, final SupportDocumentHolder docHolder) {
        this.activity = activity;
        this.docHolder = docHolder;
    }

    @Override
    public void onOptionSelected(final Object data) {
        final SupportDocument.Type type = (SupportDocument.Type) data;
        this.activity.awaitingSelection = false;
        this.activity.documentType = type;
        // The holder may start without a document; creating one here lets previousType be recorded
        // before any photo exists.
        if (this.docHolder.document == null)
            this.docHolder.document = new SupportDocument();
        // Only previousType changes here; the holder's setType is not called.
        this.docHolder.document.previousType = type;

        final SupportDocumentHolder docHolder = this.docHolder;
        this.activity.showTakePhotoForType(docHolder.kind, type);
    }
}
