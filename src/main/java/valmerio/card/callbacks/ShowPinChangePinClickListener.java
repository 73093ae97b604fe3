/*
 * Click handler for the show-PIN screen that opens the change-PIN screen on top of it, leaving the
 * show-PIN screen on the back stack so Back returns to it.
 */
package valmerio.card.callbacks;

import android.content.Intent;
import android.view.View;

import com.dornero.valmerio.valmerio_card.ValmerioCardChangePinCardActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardShowPinActivity;

public final class ShowPinChangePinClickListener implements View.OnClickListener {

    public final ValmerioCardShowPinActivity activity;

    public ShowPinChangePinClickListener(ValmerioCardShowPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ValmerioCardChangePinCardActivity.class));
    }
}
