/*
 * Shows the screen for a card waiting on KYC validation, with a different card image when the
 * user's card type is premium. It has no click handling.
 */
package app.card.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import app.session.UserState;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.valmerio_card.presenter.BaseCardPresenter;

public final class WaitingKycView extends BaseCardPresenter {
    public WaitingKycView(Context context, ViewGroup view) {
        super(context, R.layout.valmerio_card_waiting_kyc_validation_view, view);

        if (UserState.getInstance().userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
            ((ImageView) view.findViewById(R.id.wait_kyc_valid_card_iv)).setImageResource(2131230930);
        }

        // Runs after the image swap and binds the inflated view to itself.
        ButterKnife.bind(view, view);
    }
}
