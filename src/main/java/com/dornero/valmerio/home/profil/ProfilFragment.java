/*
 * Builds the user profile screen: three UserMenuItemsView sections whose item presets depend on
 * the KYC state, an action bar, and buttons to disconnect, go back and edit the profile. A menu
 * item click either starts another screen directly or runs a network call whose callback class
 * receives this fragment. onCreateView registers two views with ErrorDialogs under ids 1056 and
 * 1057, and onActivityResult later shows state 1057 from that registration. onResume reloads the
 * user data every time the screen comes back.
 */
package com.dornero.valmerio.home.profil;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.splash.SplashActivity;
import com.dornero.valmerio.user_menu.about.AboutActivity;
import com.dornero.valmerio.user_menu.bank_info.BankInfoActivity;
import com.dornero.valmerio.user_menu.financing.AutoFinancingSimulationActivity;
import com.dornero.valmerio.user_menu.profile.EditUserProfileActivity;
import com.dornero.valmerio.user_menu.rib.ShowRibActivity;
import com.dornero.valmerio.user_menu.security.SecurityActivity;
import com.dornero.valmerio.user_menu.ui.UserMenuItemsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;
import com.dornero.valmerio.utils.ui.web.WebViewActivity;

import app.support.ActionDispatcher;

import app.schedulers.IoScheduler;

import app.network.ApiCallback;
import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import app.session.UserState;

import app.util.ActivityNavigator;

import app.profile.delete.DeleteAccountCheckCallback;
import app.profile.delete.ProfilKycCallback;

public class ProfilFragment extends Fragment implements UserMenuItemsView.OnUserMenuItemClickListener {

    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.tv_rating)
    TextView mRatingTextView;
    @BindView(R.id.tv_username)
    TextView mFixedNameTextView;
    @BindView(R.id.iv_avatar)
    ImageView mProfileImageView;

    @BindView(R.id.user_menu_activity_loader_TextView)
    TextView mLoaderTextView;
    @BindView(R.id.user_menu_activity_my_profile_userMenu)
    UserMenuItemsView mMyProfileUserMenuView;
    @BindView(R.id.user_menu_activity_about_us_userMenu)
    UserMenuItemsView mAboutUsUserMenuView;
    @BindView(R.id.user_menu_activity_my_account_userMenu)
    UserMenuItemsView mMyAccountUserMenuView;

    /**
     * Both fields start null and nothing in this class assigns them. They are public so that code
     * outside the class can fill them, and EditUserProfileActivity receives whatever they hold.
     */
    public GetUserInfoResponse userInfo;
    public GetUserStatusResponse userStatus;

    /**
     * Asks for confirmation in a yes/no dialog. Only the yes button acts, because no listener is
     * set here for the no button.
     */
    @OnClick(R.id.user_menu_activity_disconnect_button)
    public void onDisconnectClicked() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getContext());
        builder.message = getString(R.string.user_menu_disconnect_popup_text);
        builder.mainButtonText = getString(R.string.common_generic_yes);
        builder.secondaryButtonText = getString(R.string.common_generic_no);
        // finish() only schedules the end of the activity, so the getActivity() calls after it
        // still return the host.
        builder.mainButtonListener = () -> {
            ActivityNavigator.clearSession(getActivity().getApplication());
            getActivity().finish();
            ActivityNavigator.startActivity(getActivity(), new Intent(getActivity(), SplashActivity.class), true);
        };
        builder.create().show();
    }

    /**
     * Finishes the host activity itself, not only this fragment.
     */
    @OnClick(R.id.valmerio_action_bar_view_start_ImageView)
    public void onClickOnReturnButton() {
        getActivity().finish();
    }

    /**
     * Opens the same destination as the personal information menu item, with the same two user
     * objects.
     */
    @OnClick(R.id.iv_avatar)
    public void onClickOnProfileImageView() {
        EditUserProfileActivity.start(getActivity(), userInfo, userStatus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_menu_activity, container, false);
        // Binding must happen before any of the @BindView fields below are touched.
        ButterKnife.bind(this, view);

        // add loader view
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.user_menu_activity_nestedScrollView);
        LinearLayout loaderLinearLayout = (LinearLayout) view.findViewById(R.id.user_menu_activity_loader_LinearLayout);
        // Maps 1056 to the scrolling content and 1057 to the loader layout, and names 1056 the
        // default state.
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(getActivity());
        errorDisplayBuilder.addView(nestedScrollView, 1056);
        errorDisplayBuilder.addView(loaderLinearLayout, 1057);
        errorDisplayBuilder.defaultState = 1056;
        ErrorDialogs.register(errorDisplayBuilder);

        // The preset for the first section is chosen once each time the view is created, so a
        // change in KYC state takes effect only when the view is built again.
        if (UserState.getInstance().isKycIncomplete()) {
            mMyProfileUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.profileMenuItems);
        } else {
            mMyProfileUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.accountMenuItems);
        }
        mAboutUsUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.infoMenuItems);
        mMyAccountUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.deleteAccountMenuItems);

        // All three sections report to onItemClick, which tells them apart by item id.
        mMyProfileUserMenuView.setOnClickOnUserMenuItem(this);
        mAboutUsUserMenuView.setOnClickOnUserMenuItem(this);
        mMyAccountUserMenuView.setOnClickOnUserMenuItem(this);

        mValmerioActionBar.setStyle(2);
        mValmerioActionBar.hideStartImage();
        mValmerioActionBar.setTitle(R.string.user_menu_my_profile_title);

        return view;
    }

    /**
     * Runs every time the screen comes back, not only the first time, so the user data is loaded
     * again after each child screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActionDispatcher.loadUserData(new ProfilLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 90 with a non-null result whose profileUpdatedExtra flag is true
        // empties the loader text and shows state 1057, the loader layout registered in
        // onCreateView. Any other result leaves the screen as it is.
        if (requestCode == 90) {
            if (data != null) {
                boolean isDeleted = data.getBooleanExtra("profileUpdatedExtra", false);
                if (isDeleted) {
                    mLoaderTextView.setText("");
                    ErrorDialogs.show(1057, getActivity(), true);
                }
            }
        }
    }

    /**
     * Most items start a screen directly. The supporting documents and delete account items
     * instead set networkCall and subscriber, which are subscribed together after the switch. For
     * any other id both stay null and nothing is sent.
     */
    @Override
    public void onItemClick(UserMenuItemsView.UserMenuItem userMenuItem) {
        Observable networkCall = null;
        ApiCallback subscriber = null;
        switch (userMenuItem.itemId) {
            case R.id.user_menu_ids_personal_information:
                EditUserProfileActivity.start(getActivity(), userInfo, userStatus);
                break;
            case R.id.user_menu_ids_auto_financing:
                ActivityNavigator.startActivity(getActivity(), new Intent(getActivity(), AutoFinancingSimulationActivity.class), false);
                break;
            case R.id.user_menu_ids_my_valmerio_rib:
                ShowRibActivity.start(getActivity());
                break;
            case R.id.user_menu_ids_banking_information:
                ActivityNavigator.startActivity(getActivity(), new Intent(getActivity(), BankInfoActivity.class), false);
                break;
            case R.id.user_menu_ids_supporting_documents:
                // The call's work runs on IoScheduler and its results come back on the main
                // thread, where ProfilKycCallback receives them.
                networkCall = ValmerioApplication.apiService.getDocs()
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread());
                subscriber = new ProfilKycCallback(this);
                break;
            case R.id.user_menu_ids_security:
                ActivityNavigator.startActivity(getActivity(), new Intent(getActivity(), SecurityActivity.class), false);
                break;
            case R.id.user_menu_ids_general_conditions:
                ShowPdfActivity.start(getContext(), getString(R.string.general_conditions_title));
                break;
            case R.id.user_menu_ids_about:
                // The version text is built from values written in the code, not read from the
                // installed package.
                String text2 = getString(R.string.about_activity_app_version, "2.0.35-release", String.valueOf(150));
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                aboutIntent.putExtra("extraTitle", R.string.about_title);
                aboutIntent.putExtra("extraText1", R.string.about_text);
                aboutIntent.putExtra("extraText2", text2);
                ActivityNavigator.startActivity(getActivity(), aboutIntent, false);
                break;
            case R.id.user_menu_ids_faq:
                WebViewActivity.launch(getContext(), getString(R.string.valmerio_faq_url), getString(R.string.user_menu_item_faq));
                break;
            case R.id.user_menu_ids_invite_fiends:
                ActivityNavigator.inviteFriends(getContext());
                break;
            case R.id.user_menu_ids_support:
                ActivityNavigator.sendEmail(getContext(), getString(R.string.valmerio_email_support), getString(R.string.user_menu_item_support_email_object));
                break;
            case R.id.user_menu_ids_delete_my_account:
                // Unlike the documents call, no main-thread observeOn is set, so
                // DeleteAccountCheckCallback may run off the main thread.
                networkCall = ValmerioApplication.apiService.getLendingsAndBorrowings()
                        .subscribeOn(IoScheduler.getInstance());
                subscriber = new DeleteAccountCheckCallback(this);
                break;
            default:
                break;
        }
        if (networkCall != null) {
            networkCall.subscribe(subscriber);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
