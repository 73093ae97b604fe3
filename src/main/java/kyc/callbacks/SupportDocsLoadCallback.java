/*
 * Loads the saved documents into the KYC screen. On a successful response it keeps the response on
 * the activity and assigns its primary 1, primary 2, address 2 and selfie documents to the four
 * slots. It then renders each slot and updates the progress and submit state before calling
 * ErrorDialogs with 1056. A null or failed response shows the server's error message, and a
 * network error finishes the activity.
 */
package kyc.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.kyc.KycActivity;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

public final class SupportDocsLoadCallback extends ApiCallback {

    public final KycActivity activity;

    public SupportDocsLoadCallback(KycActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(final Object data) {
        final GetDocsResponse response = (GetDocsResponse) data;
        final KycActivity context = this.activity;
        if (response != null && response.isSuccess()) {
            context.docsResponse = response;
            // Slots are filled from the stored docsResponse; a getter that returns null leaves
            // that slot without a document.
            context.primarySlot.document = context.docsResponse.getSupportDocumentPrimary1();
            context.secondarySlot.document = context.docsResponse.getSupportDocumentPrimary2();
            context.proofOfAddressSlot.document = context.docsResponse.getSupportDocumentAddress2();
            context.selfieSlot.document = context.docsResponse.getSupportDocumentSelfie();
            // All four documents are assigned before any slot is rendered. Progress and submit
            // state are updated after every slot is rendered, so they see the full set.
            context.primarySlot.render();
            context.secondarySlot.render();
            context.proofOfAddressSlot.render();
            context.selfieSlot.render();
            context.updateProgressBar();
            context.updateSubmitState();
            ErrorDialogs.show(1056, context, true);
        } else {
            // The response may be null here; the text comes from
            // ActivityNavigator.getErrorMessage.
            Toast.makeText(context, ActivityNavigator.getErrorMessage(context, response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(final Throwable e) {
        final KycActivity context = this.activity;
        // A network error closes the screen, whereas a failed response keeps it open.
        context.finish();
        Toast.makeText(context, context.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}
