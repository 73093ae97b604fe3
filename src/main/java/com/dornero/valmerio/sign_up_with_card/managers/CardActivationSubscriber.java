/*
 * Receives the card-check result for the identification step and shows a success or error dialog.
 * It also hides the loader and restores the submit button. The dialog's callback carries the
 * outcome back to the manager, and the manager's fields decide whether the flow moves on.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ActivateCardResponse;

import rx.Subscriber;

public final class CardActivationSubscriber extends Subscriber<Object> {
    public final IdentificationNumberViewManager manager;

    public CardActivationSubscriber(IdentificationNumberViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onCompleted() {
        // onCompleted hides the loader and re-enables submit; onError below hides the loader only.
        manager.mLoader.setVisibility(View.GONE);
        manager.setSubmitEnabled(true);
    }

    @Override
    public final void onNext(Object object) {
        ActivateCardResponse response = (ActivateCardResponse) object;
        // The card counts as accepted only when the response succeeded, has a payload, and its
        // type entry equals tobacco_shop; any missing part gives false. For example, a successful
        // response with type "retail" gives false.
        Boolean tobacco_shop = response.isSuccess() && response.getPayLoad() != null && response.getPayLoad().get("type") != null ? response.getPayLoad().get("type").equals("tobacco_shop") : false;

        Dialog dialog;
        DialogCard.DialogCardParams params = new DialogCard.DialogCardParams();
        params.titleRes = ( tobacco_shop ? R.string.dialog_card_successfully_activated_title : R.string.dialog_card_successfully_error_activated_title);
        params.labelRes = ( tobacco_shop ? R.string.dialog_card_successfully_activated_label : R.string.dialog_card_successfully_error_activated_label );
        params.pictureRes = ( tobacco_shop ? R.drawable.ic_card_valid : 2131230954 );
        // The outcome travels with the callback so the dialog's button can update the manager once
        // the user confirms.
        params.callback = new ActivationDialogCallback(manager, tobacco_shop);
        dialog = new DialogCard(manager.context, params);
        dialog.show();
        // After show() the dialog is resized to full width and content height; the check covers a
        // dialog without a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onError(Throwable t) {
        manager.mLoader.setVisibility(View.GONE);
        // The toast uses manager.context, which showStep sets before the step is shown.
        Toast.makeText(manager.context, manager.context.getString(R.string.common_generic_error), Toast.LENGTH_SHORT)
        .show();
    }
}
