/*
 * Fragment form of the card screen, inflating the same layout and finding its views by hand. It
 * registers on the default EventBus once its view exists and unregisters in onDestroy, and only
 * between those points can card events rebuild its content. A 2461 event clears the main container
 * and builds the presenter for the card and KYC status, while refresh events update a
 * ManageCardView in place. It passes itself as ActionBarHost so presenters can set the title,
 * subtitle and scroll margin, and it never hides the action bar. A successful phone verification
 * can save the returned number and then opens the PIN explanations screen.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.valmerio_card.presenter.BaseCardPresenter;
import com.dornero.valmerio.valmerio_card.presenter.CardActivatePresenter;
import com.dornero.valmerio.valmerio_card.presenter.CardOrderViewPresenter;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import valmerio.card.callbacks.CardUserData;
import valmerio.card.callbacks.UpdateUserBroadcastCallback;
import app.card.view.CardDeniedView;
import app.card.view.ManageCardView;
import app.card.view.MissingKycView;
import app.card.view.WaitingKycView;
import app.events.CardEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.session.UserState;
import app.errors.ErrorDialogs;

public class MyValmerioCardFragment extends Fragment implements BaseCardPresenter.ActionBarHost {

    /**
     * These three view fields are set in onCreateView and stay null until it runs.
     */
    public ViewGroup scrollViewContainer;
    public ViewGroup mainGroup;
    public ValmerioActionBar actionBar;
    /**
     * Presenter from the last 2461 event; refresh events reach it only if it is a ManageCardView.
     */
    public BaseCardPresenter cardPresenter;
    /**
     * Passed to CardActivatePresenter; nothing in this class sets it, so it keeps its default of
     * false.
     */
    public boolean isAfterSignUp;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        StringBuilder stringBuilder = new StringBuilder("onActivityResult1 : ");
        stringBuilder.append(requestCode);
        stringBuilder.append(" , result = ");
        stringBuilder.append(resultCode);
        System.out.println(stringBuilder.toString());
        // Only RESULT_OK (-1) for request 2351 with the verified flag set gets past here.
        if (resultCode == -1 && requestCode == 2351) {
            if (intent.getBooleanExtra("phoneVerifiedExtra", false)) {
                String phoneNumber = intent.getStringExtra("returnedPhoneNumberExtra");
                if (phoneNumber != null) {
                    UserState.getInstance();
                    // Null and "" both count as empty, so a stored phone number is never replaced.
                    if (TextUtils.isEmpty(UserState.instance.userInfo.getPhone())) {
                        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                        updateUserRequest.setPhone(phoneNumber);
                        // Sent without waiting; the result goes to UpdateUserBroadcastCallback on
                        // the main thread.
                        ValmerioApplication.apiService.updateUser(updateUserRequest).
                                subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                                subscribe(new UpdateUserBroadcastCallback());
                    }
                }
                // Started whether or not a number came back or an update was sent.
                startActivity(new Intent(getContext(), ValmerioCardPinExplanationsActivity.class));
            }
        }
    }

    // 2461 rebuilds the screen for the current card status; 6453 and 7320 refresh a managed card's status.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardEvent(CardEvent cardEvent) {
        int code = cardEvent.code;
        BaseCardPresenter presenter = null;
        switch (code) {
            case 2461:
                String cardStatus = CardUserData.cardStatus;
                UserState.getInstance();
                KycStatus from = KycStatus.fromApiStatus(UserState.instance.userStatus.getKycStatus());
                // Cleared first, so an unrecognized status returns at the default case and leaves
                // the container empty with the previous presenter still stored.
                this.mainGroup.removeAllViews();
                if (cardStatus != null) {
                    switch (cardStatus) {
                        case "activated":
                        case "blocked":
                        case "default":
                            presenter = new ManageCardView(getContext(), this.mainGroup);
                            break;
                        case "cancelled":
                        case "terminated":
                            presenter = new CardOrderViewPresenter(getContext(), this.mainGroup, this);
                            break;
                        default:
                            return;
                        case "denied":
                            presenter = new CardDeniedView(getContext(), this.mainGroup);
                            break;
                        case "ordered":
                            presenter = new CardActivatePresenter(getContext(), this.mainGroup, isAfterSignUp, this);
                            break;
                        case "pending_kyc":
                            // Validated KYC means the card can be ordered; the two pending
                            // validation states show the waiting view and any other KYC status
                            // shows the missing-KYC view.
                            if (KycStatus.isValidated(from)) {
                                presenter = new CardOrderViewPresenter(getContext(), this.mainGroup, this);
                            } else {
                                if ((from == KycStatus.PENDING_VALMERIO_VALIDATION) || (from == KycStatus.PENDING_TREEZOR_VALIDATION)) {
                                    presenter = new WaitingKycView(getContext(), this.mainGroup);
                                } else presenter = new MissingKycView(getContext(), this.mainGroup);
                            }
                            break;
                    }
                    this.cardPresenter = presenter;
                }
                else {
                    // A null status is treated like cancelled or terminated.
                    presenter = new CardOrderViewPresenter(getContext(), this.mainGroup, this);
                    this.cardPresenter = presenter;
                }
                break;
            case 6453:
            case 7320:
                // Any other presenter, or none, ignores refresh events.
                if ((this.cardPresenter != null) && ((this.cardPresenter instanceof ManageCardView))) {
                    ((ManageCardView)this.cardPresenter).setStatus(CardUserData.cardStatus);
                }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mainGroup is already set, because onCreateView runs before onViewCreated.
        ErrorDialogs.hide(mainGroup);
        actionBar.setTitle(R.string.my_valmerio_card_title);
        actionBar.hideStartImage();
        EventBus bus = EventBus.getDefault();
        // onViewCreated runs again whenever the view is recreated while the fragment lives, and
        // EventBus throws if an already registered subscriber registers again; the only unregister
        // is in onDestroy.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        CardUserData.fetchUserInfo();
    }

    @Override
    public final void setActionBarShown(boolean shown) {
        // Shown gives a zero top margin; hidden gives the action bar height in pixels, truncated
        // by the int cast.
        float margin = shown ? 0.0F : getResources().getDimension(R.dimen.action_bar_height);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollViewContainer.getLayoutParams();
        layoutParams.setMargins(0, (int) margin, 0, 0);
        scrollViewContainer.setLayoutParams(layoutParams);
    }

    @Override
    public final void setActionBarTitle(String title) {
        actionBar.setTitle(title);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the returned root view gets no layout params from the container; the
        // child views found below keep those from the layout.
        View view = inflater.inflate(R.layout.my_valmerio_card_activity, null);
        scrollViewContainer = (ViewGroup) view.findViewById(R.id.scroll_view);
        mainGroup = (ViewGroup) view.findViewById(R.id.main_group);
        actionBar = (ValmerioActionBar) view.findViewById(R.id.top_bar);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated and lasts until the fragment itself is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void setActionBarSubtitle(String subtitle) {
        actionBar.setSubtitle(subtitle);
    }


    public interface CardFragmentView {
    }
}
