/*
 * Screen where the user picks a classic or premium card offer. Each choice sets UserState's
 * premiumCard flag and calls checkPhoneAndProceed. That method sends a user with no phone number
 * to phone confirmation, and a user whose postal country is missing or France on to the PIN
 * explanations screen; anyone else gets a dialog. When phone confirmation returns OK with the
 * verified extra, the user info is fetched again and the same check runs on the fresh data. As an
 * ActionBarHost it also moves the offers scroll view down by the action bar height when the bar is
 * hidden.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.valmerio_card.ValmerioCardPinExplanationsActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.views.ValmerioOffersHorizontalScrollView;

import java.util.Locale;

import app.network.ApiCallback;
import app.base.BaseActivity;
import app.schedulers.IoScheduler;
import app.session.UserState;

public class ChooseOfferPresenter extends BaseActivity implements BaseCardPresenter.ActionBarHost {
    /**
     * Set by CardOrderViewPresenter before this screen opens; the PIN explanations activity is
     * started from this context, not from this activity, so it must be set first.
     */
    public static Context launchContext;
    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;
    public ValmerioOffersHorizontalScrollView offersScrollView;

    public void checkPhoneAndProceed() {
        try {
            // An empty or null phone starts confirmation with request code 2351, the code
            // onActivityResult checks for.
            if (TextUtils.isEmpty(UserState.getInstance().userInfo.getPhone())) {
                ConfirmPhoneNumberActivity.startForResult(this, 2351, null, null, getApplicationContext().getString(R.string.valmerio_card_phone_confirmation_title), getApplicationContext().getString(R.string.valmerio_card_phone_confirmation_description), false, false);
            } else if (UserState.getInstance().userInfo.getPostalCountry() == null || UserState.getInstance().userInfo.getPostalCountry().equals(Locale.FRANCE.getCountry())) {
                launchContext.startActivity(new Intent(launchContext, ValmerioCardPinExplanationsActivity.class));
            } else {
                // Any other country gets a message dialog with a single yes button, and the flow
                // stops here.
                SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
                builder.message = getApplicationContext().getString(R.string.valmerio_card_delivery_not_france_address_error);
                builder.mainButtonText = getApplicationContext().getString(R.string.common_generic_yes);
                builder.create().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("onActivityResult3 : " + requestCode + " , result = " + resultCode);
        // -1 is Activity.RESULT_OK. The extra is read only after both codes match, and a verified
        // flag of false leaves the user on this screen.
        if (resultCode == -1 && requestCode == 2351 && data.getBooleanExtra("phoneVerifiedExtra", false)) {
            // The request runs on the IO scheduler and results arrive on the Android main thread,
            // so the callback can start activities and show dialogs.
            ValmerioApplication.apiService.getUserInfo().subscribeOn(IoScheduler.getInstance()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GetUserInfoResponse>() {

                @Override
                public void onSuccess(GetUserInfoResponse getUserInfoResponse) {
                    UserState.getInstance().userInfo = getUserInfoResponse;
                    // Running the check again with the refreshed info means a phone now present
                    // moves on to the country test instead of prompting again.
                    ChooseOfferPresenter.this.checkPhoneAndProceed();
                }

                @Override
                public void onComplete() {
                }

                // Failures are dropped and the user stays on the offer screen.
                @Override
                public void onError(Throwable th) {
                }
            });
        }
    }

    @OnClick
    public void orderNormalCard() {
        // ReviewPaymentCallback later reads this flag to choose its analytics event and flow list.
        UserState.getInstance().premiumCard = false;
        checkPhoneAndProceed();
    }

    @OnClick
    public void orderPremimCard() {
        UserState.getInstance().premiumCard = true;
        checkPhoneAndProceed();
    }

    @Override
    public void setActionBarShown(boolean shown) {
        float offest;
        // A shown bar means no top margin; a hidden bar means a top margin equal to
        // action_bar_height.
        if (shown) {
            offest = 0.0f;
        } else {
            offest = getResources().getDimension(R.dimen.action_bar_height);
        }
        // The cast requires the scroll view's parent to give it MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.offersScrollView.getLayoutParams();
        params.setMargins(0, (int) offest, 0, 0);
        this.offersScrollView.setLayoutParams(params);
    }

    @OnClick
    public void clickOnReturnButton() {
        finish();
    }

    @Override
    public void setActionBarTitle(String title) {
        this.mValmerioActionBar.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_card_offers_view);
        // ButterKnife.bind wires mValmerioActionBar and the three click handlers through
        // ChooseOfferPresenter_ViewBinding; it must follow setContentView so the views exist.
        ButterKnife.bind(this);
        this.mValmerioActionBar.setTitle(R.string.my_valmerio_card_title);
        this.mValmerioActionBar.setSubtitle(R.string.valmerio_offer_subtitle);
        // offersScrollView is set only here, so setActionBarShown must not run before onCreate.
        this.offersScrollView = (ValmerioOffersHorizontalScrollView) findViewById(R.id.offers_scrollv);
    }

    @Override
    public void setActionBarSubtitle(String subtitle) {
        this.mValmerioActionBar.setSubtitle(subtitle);
    }
}
