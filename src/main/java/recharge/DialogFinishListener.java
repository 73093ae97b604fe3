/*
 * Finishes the hosting activity when the dialog's main button is pressed, reaching the fragment
 * through the RibCallback that created this listener.
 */
package recharge;

import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

public final class DialogFinishListener implements SimpleDialog.OnMainButtonClickListener {
    public final RibCallback callback;

    @Override
    public final void onClick() {
        this.callback.fragment.getActivity().finish();
    }

    public DialogFinishListener(RibCallback callback) {
        this.callback = callback;
    }
}
