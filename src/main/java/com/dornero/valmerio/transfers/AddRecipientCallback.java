/*
 * Handles the add-recipient API result for AddRecipientActivity. A non-null response with
 * isSuccess returns the four entered values as OK result extras and finishes the activity. A
 * failed or null response, or a thrown error, switches back to form state 1056 and shows a dialog,
 * so the user can edit and retry.
 */
package com.dornero.valmerio.transfers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.AddRecipientResponse;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.util.ActivityNavigator;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

public final class AddRecipientCallback extends ApiCallback<AddRecipientResponse> {
    /**
     * Used for its field views, its result and as the dialog context.
     */
    public final AddRecipientActivity activity;

    public AddRecipientCallback(AddRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AddRecipientResponse response) {
        if (response!=null && response.isSuccess()) {
            Intent intent = new Intent();
            // Values are read from the live fields when the response arrives, not from the request
            // that was sent.
            intent.putExtra("returnedName", activity.mNameEditTextLabel.getText());
            intent.putExtra("returnedEmail", activity.mEmailEditTextLabel.getText());
            intent.putExtra("returnedIban", activity.mIbanEditTextLabel.getText());
            intent.putExtra("returnedBic", activity.mBicEditTextLabel.getText());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ErrorDialogs.show(1056, activity, true);
            SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(activity);
            // The message comes from ActivityNavigator.getErrorMessage, which in this branch can
            // receive a null response.
            dialogBuilder.message = ActivityNavigator.getErrorMessage(activity, response);
            dialogBuilder.create().show();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // A network failure gets a fixed generic message instead of one taken from the server
        // response.
        Context context = activity;
        ErrorDialogs.show(1056, context, true);
        SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(context);
        dialogBuilder.message = context.getString(R.string.common_generic_network_error);
        dialogBuilder.create().show();
    }

    @Override
    public final void onComplete() {}
}
