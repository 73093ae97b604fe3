/*
 * Dismisses the dialog on any button. It also finishes the held activity when the code is -1, the
 * code PopupDialog.onClick sends for its yes button.
 */
package app.dialog2;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (i == -1) {
            // Destroy activity
            activity.finish();
        }

    }
}
