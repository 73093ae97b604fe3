/*
 * Confirmation dialog for leaving the flow: any click closes it, and only a click on the view
 * passed to the constructor also finishes the activity.
 */
package kyc.callbacks;

import android.content.Context;
import android.view.View;

import com.dornero.valmerio.kyc.KycActivity;

import app.dialog.MessageDialog;

public final class ExitConfirmDialog extends MessageDialog {

    public final KycActivity activity;
    public final View view;

    public ExitConfirmDialog(final KycActivity activity, final Context context, final View view) {
        super(context);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        dismiss();
        // This is an identity comparison, so any other clicked view just dismisses the dialog.
        if (v == this.view)
            this.activity.finish();
    }
}
