/*
 * Handles the result of the profile load for a ProfilFragment. Success counts only when the user
 * info and the user status are both present and each reports success. In that case both are stored
 * in the UserState singleton and read back into the fragment. The code then shows a dialog, loads
 * the picture, sets the name and rating, and sets up the second item of the profile menu from the
 * KYC status. In every other case, and in onError, the loader text shows a generic network error,
 * while onComplete does nothing.
 */
package com.dornero.valmerio.home.profil;

import android.text.TextUtils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.kyc.utils.KycStatus;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

import app.support.ActionDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;



import app.session.UserState;

public final class ProfilLoadCallback extends ApiCallback {
    public final ProfilFragment profilFragment;

    @Override
    public final void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here, and this method does not
        // catch it.
        ActionDispatcher.BankInfoData response = (ActionDispatcher.BankInfoData) result;
        ProfilFragment fragment = this.profilFragment;
        // If any one of the four checks fails, the whole screen update is skipped and the else
        // branch shows the error text instead.
        if (response != null && response.userInfo != null && response.userInfo.isSuccess() &&
                response.userStatus != null && response.userStatus.isSuccess()) {
            UserState.getInstance().setUserInfo(response.userInfo);
            UserState.getInstance().setUserStatus(response.userStatus);
            // The fragment takes the values back from UserState, not from the response, so its
            // fields match whatever the singleton returns.
            fragment.userInfo = UserState.getInstance().getUserInfo();
            fragment.userStatus = UserState.getInstance().getUserStatus();
            ErrorDialogs.show(1056, fragment.getActivity(), true);
            if(fragment.userInfo != null) {
                String url = fragment.userInfo.getProfilePicture();
                // skipMemoryCache(true) makes each load go to the disk cache or the network
                // instead of the memory cache. The placeholder drawable is also used as the error
                // image, so a failed or missing picture looks the same as one still loading.
                Glide.with(fragment).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                        .placeholder(R.drawable.ic_picture_placeholder).error(R.drawable.ic_picture_placeholder)
                        .into(fragment.mProfileImageView);
                // String concatenation turns a null first or last name into the text "null".
                String fullName = fragment.userInfo.getFirstName() + " " + fragment.userInfo.getLastName();
                // A missing rating is shown as "0,0".
                String rate = (fragment.userInfo.getRating() != null) ? fragment.userInfo.getRating() : "0,0";
                fragment.mFixedNameTextView.setText(fullName);
                fragment.mRatingTextView.setText(rate);
            }

            // kycState stays null when the status is missing or its KYC string is null or empty,
            // and fromApiStatus can also give null. The check below covers all of these by falling
            // back to NEW.
            KycStatus kycState = null;
            if (fragment.userStatus != null) {
                String kycStatusApi = fragment.userStatus.getKycStatus();
                if (!TextUtils.isEmpty(kycStatusApi)) {
                    kycState = KycStatus.fromApiStatus(kycStatusApi);
                }
            }

            if (kycState == null) {
                kycState = KycStatus.NEW;
            }

            // The menu view keeps its state from earlier loads, so all four properties are reset
            // first. Each switch case then changes only what differs from this default.
            fragment.mMyProfileUserMenuView.setSecondItemEnabled(true); // Reset enabled state.
            fragment.mMyProfileUserMenuView.setSecondItemErrorVisible(false); // Reset error visibility.
            fragment.mMyProfileUserMenuView.setSecondItemTitle(R.string.user_menu_item_identity_kyc); // Reset title.
            fragment.mMyProfileUserMenuView.setSecondItemArrow(2131230944); // Reset arrow.

            // For example, DECLINED keeps the item enabled with the default title and arrow and
            // only shows the error marker. NEW and any unlisted value fall to default and keep the
            // reset state.
            switch (kycState) {
                case DECLINED:
                    fragment.mMyProfileUserMenuView.setSecondItemErrorVisible(true);
                    break;
                case VALIDATED:
                    fragment.mMyProfileUserMenuView.setSecondItemEnabled(false); // Disable button.
                    fragment.mMyProfileUserMenuView.setSecondItemArrow(R.drawable.ic_check_alt); // Change arrow.
                    break;
                // Both pending states get the same look: disabled, a pending title and no arrow.
                case PENDING_TREEZOR_VALIDATION:
                    // FALLTHROUGH
                case PENDING_VALMERIO_VALIDATION:
                    fragment.mMyProfileUserMenuView.setSecondItemEnabled(false); // Disable button.
                    fragment.mMyProfileUserMenuView.setSecondItemTitle(R.string.user_menu_item_identity_kyc_pending); // Change title.
                    fragment.mMyProfileUserMenuView.setSecondItemArrow(-1); // Remove arrow.
                    break;
                default:
                    break;
            }

        } else {
                fragment.mLoaderTextView.setText(R.string.common_generic_network_error);
        }
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        // A failed request gets the same error text as an unsuccessful response.
        profilFragment.mLoaderTextView.setText(R.string.common_generic_network_error);
    }

    public ProfilLoadCallback(ProfilFragment fragment) {
        super();
        this.profilFragment = fragment;
    }
}
