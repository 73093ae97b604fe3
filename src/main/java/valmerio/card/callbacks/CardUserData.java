/*
 * Holds the card-order data as static fields shared across the card screens: user id and phone,
 * delivery address, chosen PIN and card status. fetchUserInfo and fetchUserStatus fill the
 * identity and status fields from the API on an IO scheduler and announce results on the default
 * EventBus, so screens listen for CardEvent and UiEvent codes instead of getting return values.
 * saveCardAddress checks and stores the address that PremiumConfirmCardCallback later reads to
 * build a profile update. Being static, the values last for the life of the process until
 * overwritten.
 */
package valmerio.card.callbacks;

import android.text.TextUtils;
import android.util.Log;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.valmerio_card.ValmerioCardConfirmationActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardDeliveryActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardPayForPremium;
import com.dornero.valmerio.valmerio_card.ValmerioCardPinExplanationsActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardPinSetupActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardReviewActivity;

import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.events.UiEvent;
import app.events.CardEvent;
import app.schedulers.IoScheduler;
import app.network.ApiCallback;

import java.util.Arrays;
import java.util.List;

public final class CardUserData {

    /**
     * Filled by fetchUserInfo; while it is null or empty, each fetchUserInfo call goes to the
     * network again.
     */
    public static String userId;

    public static String phone;

    // card address
    public static String postalAddress;
    public static String postalCode;
    public static String postalCity;
    public static String country;
    /**
     * Optional parts of the address: saveCardAddress stores them without a check, so they may be
     * null or empty, and PremiumConfirmCardCallback sends each one that is non-null.
     */
    public static String apartmentNumber;
    public static String stairsNumber;
    public static String buildingNumber;

    /**
     * The card PIN chosen in the order flow, sent when the card order is confirmed.
     */
    public static String pin;

    /**
     * Set by fetchUserStatus before CardEvent 2461 is posted, so a listener for that event can
     * read it.
     */
    public static String cardStatus;

    /**
     * Card-order screens in order, from PIN explanation to confirmation; the double cast through
     * Class<?> lets classes of BaseActivity subtypes sit in a List<Class<BaseActivity>>.
     * Arrays.asList gives a fixed-size list, so add or remove throws.
     */
    public static final List<Class<BaseActivity>> cardFlowActivities = Arrays.asList(
            (Class<BaseActivity>) (Class<?>) ValmerioCardPinExplanationsActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardPinSetupActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardDeliveryActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardReviewActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardPayForPremium.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardConfirmationActivity.class);

    public static final List<Class<BaseActivity>> cardFlowActivitiesAlt = Arrays.asList(
            (Class<BaseActivity>) (Class<?>) ValmerioCardPinExplanationsActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardPinSetupActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardDeliveryActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardReviewActivity.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardPayForPremium.class,
            (Class<BaseActivity>) (Class<?>) ValmerioCardConfirmationActivity.class);

    /**
     * Posts CardEvent 1579 once userId and phone are known: at once if both are already non-empty,
     * otherwise after a successful getUserInfo call stores them. After a fetch the event is posted
     * only when the new userId is non-empty, so a successful response with an empty id posts
     * nothing.
     */
    public static void fetchUserInfo() {
        if (userId == null || userId.isEmpty() || phone == null || phone.isEmpty()) {
            ValmerioApplication.apiService
                    .getUserInfo()
                    .subscribeOn(IoScheduler.getInstance())
                    .subscribe(new ApiCallback() {
                        @Override
                        public final void onSuccess(Object data) {
                            GetUserInfoResponse response = (GetUserInfoResponse) data;
                            if (response != null && response.isSuccess()) {
                                userId = response.getUserId();
                                phone = response.getPhone();
                                if (userId != null && !userId.isEmpty()) {
                                    EventBus.getDefault().post(new CardEvent(1579));
                                }
                            } else {
                                // Failure is reported as UiEvent 3461; a network error posts
                                // nothing at all.
                                Log.d("valmerio card", "failed retrieving user info!");
                                UiEvent event = new UiEvent(3461);
                                event.message = "failed retrieving user info";
                                EventBus.getDefault().post(event);
                            }
                        }

                        @Override
                        public final void onError(Throwable t) {
                            // no-op
                        }

                        @Override
                        public final void onComplete() {
                            // no-op
                        }
                    });
        } else {
            EventBus.getDefault().post(new CardEvent(1579));
        }
    }

    public static void fetchUserStatus() {
        // UiEvent 1543 goes out before the request and 2769 on both success and error, so
        // listeners can pair them around the call.
        EventBus.getDefault().post(new UiEvent(1543));
        ValmerioApplication.apiService
                .getUserStatus()
                .subscribeOn(IoScheduler.getInstance())
                .subscribe(new ApiCallback() {
                    @Override
                    public final void onSuccess(Object data) {
                        GetUserStatusResponse response = (GetUserStatusResponse) data;
                        EventBus.getDefault().post(new UiEvent(2769));
                        // A null or rejected response leaves cardStatus unchanged and posts no
                        // CardEvent.
                        if (response != null && response.isSuccess()) {
                            cardStatus = response.getCardStatus();
                            EventBus.getDefault().post(new CardEvent(2461));
                        }
                    }

                    @Override
                    public final void onError(Throwable t) {
                        EventBus.getDefault().post(new UiEvent(2769));
                    }

                    @Override
                    public final void onComplete() {
                        // no-op
                    }
                });
    }

    /**
     * Returns false and stores nothing when postalAddress, postalCode, postalCity or country is
     * null or empty; otherwise overwrites all seven fields with what was passed. Example: a call
     * with apartmentNumber null clears an apartment number saved earlier.
     */
    public static boolean saveCardAddress(String postalAddress, String postalCode, String postalCity, String country,
                                           String apartmentNumber, String stairsNumber, String buildingNumber) {
        if (TextUtils.isEmpty(postalAddress)
                || TextUtils.isEmpty(postalCode)
                || TextUtils.isEmpty(postalCity)
                || TextUtils.isEmpty(country)) {
            return false;
        }
        CardUserData.postalAddress = postalAddress;
        CardUserData.postalCode = postalCode;
        CardUserData.postalCity = postalCity;
        CardUserData.country = country;
        CardUserData.apartmentNumber = apartmentNumber;
        CardUserData.stairsNumber = stairsNumber;
        CardUserData.buildingNumber = buildingNumber;
        return true;
    }
}
