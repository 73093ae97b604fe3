/*
 * Calls finish() on the activity held by the given ForgotPasswordCallback when the dialog's main
 * button is clicked.
 */
package login.ui;

import com.dornero.valmerio.login.ForgotPasswordCallback;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

public final class LoginDialogCallback implements SimpleDialog.OnMainButtonClickListener {
    public final ForgotPasswordCallback activity;

    public LoginDialogCallback(ForgotPasswordCallback activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.activity.finish();
    }
}
