/*
 * On tap, accepts a PIN of at least four characters. It shows a dialog through ErrorDialogs, saves
 * the PIN in the session store, and half a second later moves to the next step through
 * PinSetupContinueRunnable.
 */
package app.signup.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.signup.managers.PinSetupStepViewManager;

import app.errors.ErrorDialogs;
import app.session.SessionStore;

public final class PinSetupClickListener implements View.OnClickListener {

    public final PinSetupStepViewManager manager;

    public PinSetupClickListener(PinSetupStepViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        // A null or shorter PIN is ignored without feedback.
        if (manager.pin != null && manager.pin.length() >= 4) {
            ErrorDialogs.show(3, (ViewGroup) manager.view, true);

            // Store pin code
            SessionStore.init(manager.context);
            SessionStore.instance.savePinCode(manager.pin);

            // Wait half a second, then call runnable
            manager.view.postDelayed(new PinSetupContinueRunnable(manager), 500);
        }
    }
}
