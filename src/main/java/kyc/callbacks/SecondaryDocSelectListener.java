/*
 * Handles a choice of secondary document type. It makes sure the holder has a document and records
 * the choice through setSelectedType. It then stores the type as the activity's documentType and
 * shows the photo prompt for the holder's kind.
 */
package kyc.callbacks;

import com.dornero.valmerio.kyc.KycActivity;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.kyc.utils.dialogs.SelectionDialog;

import kyc.SupportDocumentHolder;

public final class SecondaryDocSelectListener implements SelectionDialog.OptionListener {

    public final KycActivity activity;
    public final SupportDocumentHolder docHolder;

    public SecondaryDocSelectListener(final KycActivity activity, final SupportDocumentHolder docHolder) {
        this.activity = activity;
        this.docHolder = docHolder;
    }

    @Override
    public void onOptionSelected(final Object data) {
        final SupportDocument.Type type = (SupportDocument.Type) data;
        this.activity.awaitingSelection = false;
        final SupportDocumentHolder docHolder = this.docHolder;
        // The document is created if missing so that setSelectedType has a target; the activity is
        // updated only after the document.
        if (docHolder.document == null)
            docHolder.document = new SupportDocument();
        docHolder.document.setSelectedType(type);

        this.activity.documentType = type;
        this.activity.showTakePhotoForType(this.docHolder.kind, type);
    }
}
