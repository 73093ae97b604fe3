/*
 * Ends the current activity and restarts the home screen when the dialog's main button is pressed.
 */
package recharge;

import androidx.fragment.app.Fragment;

import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.home.recharge_cb.RechargeCBFragment;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

public final class RechargeCloseListener implements SimpleDialog.OnMainButtonClickListener {
    public final RechargeCBFragment fragment;

    @Override
    public final void onClick() {
        Fragment fragment = this.fragment;
        // The context is read after finish(). finish only schedules the activity's end, so the
        // fragment is still attached when restartHome runs.
        fragment.getActivity().finish();
        HomeActivity.restartHome(fragment.getContext());
    }

    public RechargeCloseListener(RechargeCBFragment fragment) {
        this.fragment = fragment;
    }
}
