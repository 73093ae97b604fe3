/*
 * Runnable that AccountDeletionObserver posts to the UI thread when ongoing lendings or borrowings
 * block deletion. It builds a simple dialog on the observer's activity with the error title, the
 * deletion-impossible message and one main button, and shows it.
 */
package app.usermenu.delete;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

public final class UserMenuLendingErrorTask implements Runnable {
    public final AccountDeletionObserver owner;

    public UserMenuLendingErrorTask(AccountDeletionObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(owner.userMenuActivity);
        builder.title = owner.userMenuActivity.getString(R.string.user_menu_error_dialog_title);
        builder.message = owner.userMenuActivity.getString(R.string.user_menu_error_delete_account_impossible);
        builder.mainButtonText = owner.userMenuActivity.getString(R.string.user_menu_error_dialog_yes_button);
        builder.create().show();
    }
}
