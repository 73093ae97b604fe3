/*
 * Handles the response to a documents request on the KYC screen. A null or failed response goes to
 * onError. onError shows a generic network-error toast and clears the valid state, URLs and
 * contents of the current slot's document. It then re-renders that slot, refreshes the submit
 * state and calls ErrorDialogs with 1056. A successful response makes only that ErrorDialogs call.
 */
package kyc.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.kyc.KycActivity;
import com.dornero.valmerio.kyc.model.SupportDocument;

import app.errors.ErrorDialogs;
import kyc.SupportDocumentHolder;
import app.network.ApiCallback;

public final class SupportDocsCallback extends ApiCallback {

    public final KycActivity activity;

    public SupportDocsCallback(KycActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(final Object data) {
        final KycActivity context = this.activity;
        final GetDocsResponse response = (GetDocsResponse) data;
        if (response == null || !response.isSuccess()) {
            onError(null);
            return;
        }
        ErrorDialogs.show(1056, context, true);
    }

    @Override
    public void onError(final Throwable e) {
        final KycActivity context = this.activity;
        Toast.makeText(context, context.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        // Works on whichever slot is current when the response arrives, so currentSlot must be
        // non-null.
        SupportDocumentHolder currentHolder = context.currentSlot;
        SupportDocument document = currentHolder.document;
        // Reset the primary part of the document
        if (document != null) {
            // After the reset the document keeps its type but has no front or back URL or content,
            // and its validState is 0.
            document.validState = 0;
            document.frontUrl = null;
            document.frontContent = null;
        }

        // Reset the secondary part of the document
        if (document != null) {
            document.validState = 0;
            document.backUrl = null;
            document.backContent = null;
        }

        // The slot is rendered and the submit state refreshed only after the reset, so the screen
        // shows the cleared document.
        context.currentSlot.render();
        context.updateSubmitState();

        ErrorDialogs.show(1056, context, true);
    }
}
