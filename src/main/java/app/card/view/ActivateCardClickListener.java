/*
 * Checks and submits the card-activation form when its button is tapped. It reads the card id
 * typed into the presenter's edit field and the card token held in UserState. With a non-empty id
 * it shows a progress dialog and sends an ActivateCardRequest on the IO scheduler, and
 * ActivateCardCallback handles the reply. With an empty id it only shows a toast asking for all
 * fields.
 */
package app.card.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.session.UserState;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ActivateCardRequest;
import com.dornero.valmerio.valmerio_card.presenter.CardActivatePresenter;
import app.schedulers.IoScheduler;

public final class ActivateCardClickListener
        implements View.OnClickListener {

    public final CardActivatePresenter presenter;

    public ActivateCardClickListener(CardActivatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        CardActivatePresenter presenter = this.presenter;
        String cardId = presenter.cardIdEdit.getText().toString();
        String cardToken = UserState.getInstance().userInfo.getCardToken();

        if(!TextUtils.isEmpty(cardId)){
            // A dialog still open from an earlier tap is closed before a new one replaces the
            // field. Without this, dialogs would stack, and the callback would dismiss only the
            // newest one.
            if(presenter.progressDialog != null && presenter.progressDialog.isShowing()){
                presenter.progressDialog.dismiss();
            }
            presenter.progressDialog = ProgressDialog.show(presenter.view.getContext(), null, presenter.view.getContext().getString(R.string.common_generic_loading_2));
            ValmerioApplication.apiService.activateCard(new ActivateCardRequest(cardToken, cardId))
            .subscribeOn(IoScheduler.getInstance())
            .subscribe(new ActivateCardCallback(presenter));

        } else {
            Context context = presenter.context;
            Toast.makeText(presenter.context, context.getString(R.string.common_generic_all_fields_required), Toast.LENGTH_SHORT).show();
        }
    }

}
