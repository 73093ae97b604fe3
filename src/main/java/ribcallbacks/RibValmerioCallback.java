/*
 * Handles the RIB information request for ShowRibActivity and chains into the PDF download. The
 * response is always stored on the activity, even when it is null or refused. Only a successful
 * response triggers loadPdfThroughSuper with the activity's fileUrl. Every other outcome, network
 * failures included, calls onPdfDownloaded(null).
 */
package ribcallbacks;

import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.user_menu.rib.ShowRibActivity;

import app.network.ApiCallback;

/**
 * Once the RIB information has answered, the RIB PDF itself is loaded through the parent PDF
 * screen; a refusal or a failure shows that screen's error text instead.
 */
public final class RibValmerioCallback extends ApiCallback<RibValmerioResponse> {
    public final ShowRibActivity activity;

    public RibValmerioCallback(ShowRibActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(RibValmerioResponse response) {
        // The response is stored before the check, so the activity keeps the last answer whatever
        // it was.
        activity.ribResponse = response;
        if (response != null && response.isSuccess()) {
            ShowRibActivity.loadPdfThroughSuper(activity, activity.fileUrl);
        } else {
            activity.onPdfDownloaded(null);
        }
    }

    @Override
    public final void onError(Throwable t) {
        activity.onPdfDownloaded(null);
    }
}
