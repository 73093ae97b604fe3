/*
 * Starts the card check when the identification button is pressed, sending the typed card number
 * to the API service.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.bank_info.CheckIfCardValid;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class IdentificationClickListener implements View.OnClickListener {
    public final IdentificationNumberViewManager manager;

    public IdentificationClickListener(IdentificationNumberViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        // The loader is shown first and hidden again by the subscriber on completion or error.
        manager.mLoader.setVisibility(View.VISIBLE);
        // The request runs on the IO scheduler and results arrive on the main thread, since the
        // subscriber changes views. The subscription is kept on the manager.
        manager.cardSubscription = ValmerioApplication.apiService.checkIfCardValid(new CheckIfCardValid(manager.getCardNumber()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CardActivationSubscriber(manager));
    }
}
