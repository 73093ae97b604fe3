package app.dialog2;

import android.content.DialogInterface;

/**
 * Close dialog on answer
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Every button does the same thing, so the button id is ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dont' care about the answer
        dialogInterface.dismiss();
    }
}
