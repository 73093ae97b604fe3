/*
 * Reacts to the result of a card top-up order on behalf of RechargeCBFragment. Both callbacks call
 * cancelOperation on the fragment's token client. A failure also logs the exception, shows the
 * provider error dialog and restores the form. A success either launches the verification screen
 * with a themed bundle or falls back to a dialog.
 */
package recharge;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.hipay.fullservice.core.client.interfaces.callbacks.OrderRequestCallback;
import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.screen.activity.ForwardWebViewActivity;
import com.hipay.fullservice.screen.model.CustomTheme;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.recharge_cb.RechargeCBFragment;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;


/**
 * Handles a top-up order result. A forward URL opens the verification web view. Otherwise an error
 * dialog is shown and the form is restored.
 */
public final class PaymentOrderCallback extends OrderRequestCallback {
    public final RechargeCBFragment fragment;

    @Override
    public final void onFailure(ApiException exception) {
        RechargeCBFragment fragment = this.fragment;
        // In onFailure the token operation is cancelled first, before the log, the dialog and the
        // restore.
        fragment.tokenClient.cancelOperation(fragment.getContext());
        Log.e("Gelog", "TopUpActivity - onOrderRequestCallback onError: ", exception);
        SimpleDialog.Builder builder = new SimpleDialog.Builder(fragment.getContext());
        builder.message = fragment.getString(R.string.top_up_activity_hipay_error);
        SimpleDialog simpleDialog = builder.create();
        simpleDialog.show();
        fragment.restoreViewState();
    }

    @Override
    public final void onSuccess(Transaction result) {
        int defaultValue = RechargeCBFragment.DEFAULT_VALUE;
        RechargeCBFragment fragment = this.fragment;
        // When forwardUrl is null the no-3DS card message is shown instead of the web view.
        if (result.forwardUrl != null) {
            CustomTheme theme = new CustomTheme();
            // The theme colors are stored as color resource ids, not as resolved color values.
            theme.primaryColor = R.color.colorPrimary;
            theme.accentColor = R.color.colorAccent;
            theme.textColor = R.color.blackTextColor;
            // No PIN prompt is asked for when coming back from the web view.
            fragment.activity.pinRequired = false;
            FragmentActivity activity = fragment.getActivity();
            String statusUrl = result.forwardUrl.toString();
            String title = fragment.getString(R.string.top_up_activity_3ds_verification);
            // The theme travels as a Bundle, and the form is not restored on this branch.
            ForwardWebViewActivity.start(activity, statusUrl, title, theme.toBundle());
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(fragment.getContext());
            builder.message = fragment.getString(R.string.top_up_activity_no_3ds_card_error);
            SimpleDialog simpleDialog = builder.create();
            simpleDialog.show();
            fragment.restoreViewState();
        }

        // This runs on both branches, after the web view has been started or the dialog shown.
        fragment.tokenClient.cancelOperation(fragment.getContext());
    }

    public PaymentOrderCallback(RechargeCBFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
