/*
 * Click handler that closes the SelectionDialog it was built with, so a view in that dialog can
 * dismiss it when tapped.
 */
package app.dialog;

import android.view.View;

import com.dornero.valmerio.kyc.utils.dialogs.SelectionDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final SelectionDialog dialog;

    public DismissClickListener(SelectionDialog selectionDialog) {
        this.dialog = selectionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
