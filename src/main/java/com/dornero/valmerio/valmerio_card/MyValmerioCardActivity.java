/*
 * Shows the user's card screen. onCreate fetches user info and onResume refetches user status, but
 * views are built only in onCardEvent: a 2461 event clears the main container and picks a
 * presenter from CardUserData.cardStatus and, for pending_kyc, from the KYC status. Later refresh
 * events update a ManageCardView in place instead of rebuilding. Presenters given this activity as
 * host call back through the ActionBarHost methods to set the bar's title and subtitle and the
 * scroll view's top margin. A successful phone verification result may save the returned number to
 * the profile before the flow moves on.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.valmerio_card.presenter.BaseCardPresenter;
import com.dornero.valmerio.valmerio_card.presenter.CardActivatePresenter;
import com.dornero.valmerio.valmerio_card.presenter.CardOrderViewPresenter;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import valmerio.card.callbacks.CardUserData;
import valmerio.card.callbacks.UpdateUserRefreshCallback;
import app.card.view.CardDeniedView;
import app.card.view.ManageCardView;
import app.card.view.MissingKycView;
import app.card.view.WaitingKycView;
import app.events.CardEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.session.UserState;
import app.errors.ErrorDialogs;

public class MyValmerioCardActivity extends BaseValmerioCardActivity implements BaseCardPresenter.ActionBarHost {

    @BindView(R.id.top_bar) ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.main_group) protected ViewGroup mainGroup;
    @BindView(R.id.scroll_view) protected ViewGroup scrollView;
    /**
     * Presenter built for the last 2461 event, kept so refresh events can reach a ManageCardView;
     * left unchanged when the status is not recognized.
     */
    public BaseCardPresenter cardPresenter;
    /**
     * Read from the IS_AFTER_SIGN_UP extra in onCreate, false when absent; it can hide the action
     * bar and is passed to CardActivatePresenter.
     */
    public boolean isAfterSignUp;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        StringBuilder stringBuilder = new StringBuilder("onActivityResult : ");
        stringBuilder.append(requestCode);
        stringBuilder.append(" , result = ");
        stringBuilder.append(resultCode);
        System.out.println(stringBuilder.toString());
        // -1 is Activity.RESULT_OK; any other result or request code, or a verification flag that
        // is missing or false, does nothing.
        if (resultCode == -1 && requestCode == 2351) {
            if (intent.getBooleanExtra("phoneVerifiedExtra", false)) {
                String returnedPhoneNumberExtra = intent.getStringExtra("returnedPhoneNumberExtra");
                if (returnedPhoneNumberExtra != null) {
                    UserState.getInstance();
                    // TextUtils.isEmpty is true for both null and "", so the profile is updated
                    // only when no phone is stored yet; an existing number is never overwritten
                    // here.
                    if (TextUtils.isEmpty(UserState.instance.userInfo.getPhone())) {
                        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                        updateUserRequest.setPhone(returnedPhoneNumberExtra);
                        // The request runs on the io scheduler and its callback on the main
                        // thread; nothing waits for it before moving on.
                        ValmerioApplication.apiService.updateUser(updateUserRequest).subscribeOn(rx.schedulers.Schedulers.io()).
                                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new UpdateUserRefreshCallback());
                    }
                }
                // Runs whether or not a number came back or an update was sent.
                proceedToNextActivity();
            }
        }
    }

    // 2461 rebuilds the screen for the current card status; 6453 and 7320 refresh a managed card's status.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardEvent(CardEvent cardEvent) {
        BaseCardPresenter baseCardPresenter = null;
        switch (cardEvent.code) {
            case 2461:
                String cardStatus = CardUserData.cardStatus;
                UserState.getInstance();
                KycStatus from = KycStatus.fromApiStatus(UserState.instance.userStatus.getKycStatus());
                // The old presenter's views go before a new one is chosen, so an unrecognized
                // status returns at the default case with an empty container and cardPresenter
                // still pointing at the previous presenter.
                mainGroup.removeAllViews();
                ValmerioActionBar valmerioActionBar = mValmerioActionBar;
                // 8 and 0 are View.GONE and View.VISIBLE. The bar is hidden only when the status
                // is null or cancelled and isAfterSignUp is true: "cancelled" after sign-up keeps
                // 8, while "ordered" sets 0.
                short s = 8;
                if (!"cancelled".equals(cardStatus) && cardStatus != null) {
                    s = 0;
                } else if (!isAfterSignUp) {
                    s = 0;
                }
                valmerioActionBar.setVisibility(s);
                if (cardStatus != null) {
                    // A string switch matches by equals whatever the order of its cases, so the
                    // default placed mid-switch catches only the statuses not listed.
                    switch (cardStatus) {
                        case "activated":
                        case "blocked":
                        case "default":
                            baseCardPresenter = new ManageCardView(this, mainGroup);
                            break;
                        case "cancelled":
                        case "terminated":
                            baseCardPresenter = new CardOrderViewPresenter(this, mainGroup, this);
                            break;
                        default:
                            return;
                        case "denied":
                            baseCardPresenter = new CardDeniedView(this, mainGroup);
                            break;
                        case "ordered":
                            baseCardPresenter = new CardActivatePresenter(this, mainGroup, isAfterSignUp, this);
                            break;
                        case "pending_kyc":
                            // With validated KYC a pending_kyc card goes to ordering; otherwise
                            // the two pending validation states get the waiting view and any other
                            // KYC status gets the missing-KYC view.
                            if (KycStatus.isValidatedApiStatus(from.getApiStatus())) {
                                baseCardPresenter = new CardOrderViewPresenter(this, mainGroup, this);
                                break;
                            }
                            if ((from == KycStatus.PENDING_VALMERIO_VALIDATION) || (from == KycStatus.PENDING_TREEZOR_VALIDATION)) {
                                baseCardPresenter = new WaitingKycView(this, mainGroup);
                            } else baseCardPresenter = new MissingKycView(this, mainGroup);
                            break;
                    }
                    this.cardPresenter = baseCardPresenter;
                    return;
                }
                // A null status gets the same ordering presenter as cancelled or terminated.
                baseCardPresenter = new CardOrderViewPresenter(this, mainGroup, this);
                this.cardPresenter = baseCardPresenter;
                break;
            case 6453:
            case 7320:
                // Refresh events are ignored unless a ManageCardView is current; null or any other
                // presenter leaves the screen as it is.
                if (this.cardPresenter != null) {
                    BaseCardPresenter baseCardPresenter2 = this.cardPresenter;
                    if (baseCardPresenter2 instanceof ManageCardView) {
                        ((ManageCardView) baseCardPresenter2).setStatus(CardUserData.cardStatus);
                    }
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears any error display before the status is fetched again on each resume.
        ErrorDialogs.hide(this.mainGroup);
        CardUserData.fetchUserStatus();
    }

    @Override
    public final void setActionBarShown(boolean shown) {
        ViewGroup viewGroup = this.scrollView;
        // Shown gives a zero top margin; hidden gives R.dimen.action_bar_height in pixels,
        // truncated by the int cast, so 147.5 becomes 147.
        float margin = shown ? 0.0F : getResources().getDimension(R.dimen.action_bar_height);
        // The cast needs the scroll view's parent to supply MarginLayoutParams, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
        layoutParams.setMargins(0, (int) margin, 0, 0);
        viewGroup.setLayoutParams(layoutParams);
    }

    @Override
    public final void setActionBarTitle(String title) {
        this.mValmerioActionBar.setTitle(title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.my_valmerio_card_activity, R.string.my_valmerio_card_title);
        // Binding must follow setContentWithTitle so the views exist; the bound fields stay null
        // until then.
        ButterKnife.bind(this);
        this.isAfterSignUp = getIntent().getBooleanExtra("IS_AFTER_SIGN_UP", false);
        getIntent().getStringExtra("NAME");
        this.mValmerioActionBar.setTitle(R.string.my_valmerio_card_title);
        this.mValmerioActionBar.hideStartImage();
        // User info is fetched once per creation, whereas user status is refetched on every
        // resume.
        CardUserData.fetchUserInfo();
    }

    @Override
    public final void setActionBarSubtitle(String subtitle) {
        this.mValmerioActionBar.setSubtitle(subtitle);
    }
}
