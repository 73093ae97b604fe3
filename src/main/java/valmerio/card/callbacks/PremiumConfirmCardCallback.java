/*
 * After a card confirmation in ValmerioCardPayForPremium succeeds, copies the address fields
 * stored in CardUserData into an UpdateUserRequest. If any were set it sends a profile update
 * whose result goes to PremiumUpdateUserCallback, and with none it moves straight to the next
 * step. A null or rejected confirmation, or a network error, finishes the screen without a
 * message.
 */
package valmerio.card.callbacks;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardResponse;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.valmerio_card.ValmerioCardPayForPremium;
import app.network.ApiCallback;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class PremiumConfirmCardCallback extends ApiCallback {

    public final ValmerioCardPayForPremium activity;

    public PremiumConfirmCardCallback(ValmerioCardPayForPremium activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        ConfirmCardResponse response = (ConfirmCardResponse) data;
        if (response != null && response.isSuccess()) {
            ValmerioCardPayForPremium activity = this.activity;
            // Becomes true once any of the six fields below is non-null; each check stands alone,
            // so only the non-null fields are set on the request. Example: with only postalCode
            // and postalCity stored, the request carries those two and the update is sent.
            boolean harObetAddressaChange = false;
            UpdateUserRequest request = new UpdateUserRequest();
            if (CardUserData.stairsNumber != null) {
                request.setStairsNumber(CardUserData.stairsNumber);
                harObetAddressaChange = true;
            }
            if (CardUserData.buildingNumber != null) {
                request.setBuildingNumber(CardUserData.buildingNumber);
                harObetAddressaChange = true;
            }
            if (CardUserData.apartmentNumber != null) {
                request.setApartmentNumber(CardUserData.apartmentNumber);
                harObetAddressaChange = true;
            }
            if (CardUserData.postalAddress != null) {
                request.setPostalAddress(CardUserData.postalAddress);
                harObetAddressaChange = true;
            }
            if (CardUserData.postalCode != null) {
                request.setPostalCode(CardUserData.postalCode);
                harObetAddressaChange = true;
            }
            if (CardUserData.postalCity != null) {
                request.setGetPostalCity(CardUserData.postalCity);
                harObetAddressaChange = true;
            }
            if (harObetAddressaChange) {
                ValmerioApplication.apiService
                        .updateUser(request)
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PremiumUpdateUserCallback(activity));
            } else {
                activity.proceedToNextActivity();
            }
        } else {
            onError(null);
        }
    }

    @Override
    public final void onError(Throwable t) {
        activity.finish();
    }

    @Override
    public final void onComplete() {
        // no-op
    }
}
