/*
 * Moves the sign-up flow past the PIN setup step when run; PinSetupClickListener posts it on the
 * view with a 500 ms delay.
 */
package app.signup.callbacks;

import com.dornero.valmerio.signup.managers.PinSetupStepViewManager;

/**
 * Pin Setup continue runnable
 */
public final class PinSetupContinueRunnable implements Runnable {

    public final PinSetupStepViewManager manager;

    public PinSetupContinueRunnable(PinSetupStepViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Change to next step
        manager.listener.onStepChanged(manager);
    }

}
