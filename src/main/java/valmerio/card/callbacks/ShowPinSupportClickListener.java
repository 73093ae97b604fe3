/*
 * Click handler for the show-PIN screen that starts a support email through
 * ActivityNavigator.sendEmail, addressed to the support address string resource.
 */
package valmerio.card.callbacks;

import android.view.View;

import com.dornero.valmerio.R;
import com.dornero.valmerio.valmerio_card.ValmerioCardShowPinActivity;
import app.session.UserState;
import app.util.ActivityNavigator;

public final class ShowPinSupportClickListener implements View.OnClickListener {

    public final ValmerioCardShowPinActivity activity;

    public ShowPinSupportClickListener(ValmerioCardShowPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The subject is the support-subject resource with the current user id from UserState
        // appended directly; no separator is added here.
        ActivityNavigator.sendEmail(activity,
                activity.getString(R.string.valmerio_email_support),
                activity.getString(R.string.valmerio_card_item_support_email_object)
                        + UserState.getInstance().getUserId());
    }
}
