package recharge;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.screen.activity.ForwardWebViewActivity;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.recharge_cb.RechargeCBFragment;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import styling.PaymentTheme;
import callbacks.OrderCallback;

/**
 * Handles a top-up order result. A q URL opens the verification web view. Otherwise an error
 * dialog is shown and the form is restored.
 */
public final class PaymentOrderCallback extends OrderCallback {
    public final RechargeCBFragment fragment;

    @Override
    public final void onFailure(ApiException exception) {
        RechargeCBFragment fragment = this.fragment;
        // The token client is closed on both outcomes, before the dialog is shown.
        fragment.tokenClient.close(fragment.getContext());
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
        // When q is null the no-3DS card message is shown instead of the web view.
        if (result.q != null) {
            PaymentTheme theme = new PaymentTheme();
            // These theme colors are resource ids, not color values.
            theme.primaryColor = R.color.colorPrimary;
            theme.accentColor = R.color.colorAccent;
            theme.textColor = R.color.blackTextColor;
            // Marks the host activity inactive before the web view opens.
            fragment.activity.active = false;
            FragmentActivity activity = fragment.getActivity();
            String statusUrl = result.q.toString();
            String title = fragment.getString(R.string.top_up_activity_3ds_verification);
            PaymentTheme.PaymentWebViewOptionsBuilder themeBuilder = new PaymentTheme.PaymentWebViewOptionsBuilder(theme);
            ForwardWebViewActivity.F(activity, statusUrl, title, themeBuilder.build());
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(fragment.getContext());
            builder.message = fragment.getString(R.string.top_up_activity_no_3ds_card_error);
            SimpleDialog simpleDialog = builder.create();
            simpleDialog.show();
            fragment.restoreViewState();
        }

        // Runs after either branch, including when the web view was started.
        fragment.tokenClient.close(fragment.getContext());
    }

    public PaymentOrderCallback(RechargeCBFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
