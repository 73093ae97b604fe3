/*
 * Runnable that DeleteAccountCheckCallback posts to the UI thread when ongoing lendings or
 * borrowings block deletion. It builds a simple dialog in the callback's fragment activity with
 * the error title, the deletion-impossible message and a single main button, then shows it.
 */
package app.profile.delete;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

public final class LendingErrorDialogTask implements Runnable {
    public final DeleteAccountCheckCallback owner;

    public LendingErrorDialogTask(DeleteAccountCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(owner.profilFragment.getActivity());
        builder.title = owner.profilFragment.getString(R.string.user_menu_error_dialog_title);
        builder.message = owner.profilFragment.getString(R.string.user_menu_error_delete_account_impossible);
        builder.mainButtonText = owner.profilFragment.getString(R.string.user_menu_error_dialog_yes_button);
        builder.create().show();
    }
}
