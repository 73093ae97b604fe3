/*
 * Shows the missing-KYC screen, with a different card image when the user's card type is premium.
 * Tapping the validate button requests the user's documents on the IO scheduler. The reply is
 * delivered on the main thread to GetDocsCallback, which opens the liveness check when the request
 * succeeds.
 */
package app.card.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import app.session.UserState;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.valmerio_card.presenter.BaseCardPresenter;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class MissingKycView extends BaseCardPresenter
        implements View.OnClickListener {

    public MissingKycView(Context context, ViewGroup view) {
        super(context, R.layout.valmerio_card_missing_kyc_view, view);
        ButterKnife.bind(view, view);
        view.findViewById(R.id.view_valmerio_card_mising_kyc_validate_Button).setOnClickListener(this);
        if (UserState.getInstance().userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
            ((ImageView) view.findViewById(R.id.card_iv_miss_kyc)).setImageResource(2131230930);
        }
    }

    @Override
    public void onClick(View view) {
        // The id is checked, so only the validate button triggers the request even though this
        // listener receives any click routed to it.
        if (view.getId() == R.id.view_valmerio_card_mising_kyc_validate_Button) {
            ValmerioApplication.apiService.getDocs()
                    .subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetDocsCallback(this));
        }
    }
}
