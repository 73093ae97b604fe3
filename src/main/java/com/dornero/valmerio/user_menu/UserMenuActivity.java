/*
 * Shows the signed-in user's menu: profile picture, name and rating, three groups of menu rows, a
 * KYC row whose look follows the user's verification status, and a disconnect action. The data
 * comes from the UserState singleton: refreshUserData copies its userInfo and userStatus into
 * fields, and bindUserInfo and updateKycStatus then paint the views from those fields, both at
 * creation and on each new intent. Every menu group reports taps to onItemClick, which dispatches
 * on the item id to other screens, a web page, an email, or API calls whose results go to
 * dedicated observers. onResume also asks ActionDispatcher to reload user data each time the
 * screen comes back.
 */
package com.dornero.valmerio.user_menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.kyc.utils.KycStatus;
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
import com.dornero.valmerio.utils.ui.ratings.UserRatingsResumeActivity;
import com.dornero.valmerio.utils.ui.web.WebViewActivity;

import app.usermenu.delete.AccountDeletionObserver;
import app.usermenu.delete.DocumentsObserver;
import app.base.BaseActivity;
import app.support.ActionDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;
import app.util.ActivityNavigator;
import app.session.UserState;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class UserMenuActivity extends BaseActivity implements UserMenuItemsView.OnUserMenuItemClickListener {

    public static final int defaultCode = 0;
    /**
     * Snapshots of UserState taken in refreshUserData; they may be null before user data has
     * loaded, and they are passed unchanged to EditUserProfileActivity.
     */
    public GetUserInfoResponse userInfo;
    public GetUserStatusResponse userStatus;

    /**
     * Bound fields are package-visible so that ButterKnife can assign them.
     */
    @BindView(R.id.user_menu_activity_my_profile_userMenu)
    UserMenuItemsView mMyProfileUserMenuView;

    @BindView(R.id.user_menu_activity_about_us_userMenu)
    UserMenuItemsView mAboutUsUserMenuView;

    @BindView(R.id.user_menu_activity_my_account_userMenu)
    UserMenuItemsView mMyAccountUserMenuView;

    @BindView(R.id.tv_rating)
    TextView mRatingTextView;

    @BindView(R.id.iv_avatar)
    ImageView mProfileImageView;

    @BindView(R.id.tv_username)
    TextView mFixedNameTextView;

    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.user_menu_activity_loader_TextView)
    TextView mLoaderTextView;

    /**
     * Both values are read before painting, because bindUserInfo and updateKycStatus look only at
     * the fields and never at UserState itself.
     */
    public final void refreshUserData() {
        UserState.getInstance();
        userInfo = UserState.getInstance().userInfo;
        UserState.getInstance();
        userStatus = UserState.getInstance().userStatus;
        bindUserInfo();
        updateKycStatus();
    }

    public final void bindUserInfo() {
        // With no user info loaded, the picture, name and rating keep whatever the layout shows.
        if (userInfo != null) {
            final String profilePicture = userInfo.getProfilePicture();
            // Loads the picture into a circular crop; the placeholder shows while loading and also
            // when loading fails.
            Glide.with(this)
                .load(profilePicture)
                .apply(RequestOptions.centerCropTransform())
                .circleCrop()
                .placeholder(R.drawable.ic_picture_placeholder)
                .error(R.drawable.ic_picture_placeholder)
                .into(mProfileImageView);

            // A null first or last name appears as "null" through string concatenation.
            final String fullUserName = userInfo.getFirstName() + " " + userInfo.getLastName();
            // The rating falls back to the text "0,0" when the API gives none; otherwise the API
            // string is shown unchanged.
            String rating = "0,0";
            if (userInfo.getRating() != null) {
                rating = userInfo.getRating();
            }
            mFixedNameTextView.setText(fullUserName);
            mRatingTextView.setText(rating);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set on every returned result, whatever the request code, before the profile check.
        pinRequired = true;
        // Only request code 90 with data whose profileUpdatedExtra flag is true clears the loader
        // text and switches to the loader key registered in onCreate; a missing flag counts as
        // false.
        if (requestCode == 90 && data != null) {
            if (data.getBooleanExtra("profileUpdatedExtra", false)) {
                mLoaderTextView.setText("");
                ErrorDialogs.show(1057, this, true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_menu_activity);

        ButterKnife.bind(this);

        final NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.user_menu_activity_nestedScrollView);

        // Unlike the recipient screen, the default key here belongs to the scroll content, so the
        // menu shows at once; onActivityResult switches to the loader layout's key after a profile
        // update.
        final ErrorDisplayBuilder errorBuilder = ErrorDisplayBuilder.create(this);
        errorBuilder.addView(nestedScrollView, 1056);
        errorBuilder.addView(1057, R.id.user_menu_activity_loader_LinearLayout);
        errorBuilder.defaultState = 1056;
        ErrorDialogs.register(errorBuilder);

        UserState.getInstance();
        // Users with incomplete KYC get the profile preset for the first group and all others get
        // the account preset; this choice is made once per creation and refreshUserData does not
        // revisit it.
        if (UserState.isKycIncomplete()) {
            mMyProfileUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.profileMenuItems);
        } else {
            mMyProfileUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.accountMenuItems);
        }
        mAboutUsUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.infoMenuItems);
        mMyAccountUserMenuView.setUserMenuItems(UserMenuItemsView.UserMenuItemPresets.deleteAccountMenuItems);

        // All three groups share one listener, so item ids must be distinct across groups for
        // onItemClick to tell them apart.
        mMyProfileUserMenuView.setOnClickOnUserMenuItem(this);
        mAboutUsUserMenuView.setOnClickOnUserMenuItem(this);
        mMyAccountUserMenuView.setOnClickOnUserMenuItem(this);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setStyle(2);
        mValmerioActionBar.setTitle(R.string.user_menu_my_profile_title);

        // Paints from whatever UserState already holds; onResume, which runs after onCreate, then
        // requests a reload.
        this.refreshUserData();
    }

    @OnClick
    public void onDisconnectClicked() {
        // Asks for confirmation before logging out.
        final SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(this);
        dialogBuilder.message = getString(R.string.user_menu_disconnect_popup_text);
        dialogBuilder.mainButtonText = getString(R.string.common_generic_yes);
        dialogBuilder.secondaryButtonText = getString(R.string.common_generic_no);
        dialogBuilder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
            @Override
            public void onClick() {
                // Clears the session, closes this screen and opens SplashActivity through
                // ActivityNavigator with its flag set to true.
                ActivityNavigator.clearSession(getApplication());
                finish();
                ActivityNavigator.startActivity(UserMenuActivity.this, new Intent(UserMenuActivity.this, SplashActivity.class), true);
            }
        };
        dialogBuilder.create().show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start, and gives
        // ActionDispatcher a UserMenuRefreshTask tied to this activity.
        ActionDispatcher.loadUserData(new UserMenuRefreshTask(this));
    }

    @Override
    public final void onItemClick(UserMenuItemsView.UserMenuItem itemClick) {
        // Assigned only in the about branch.
        final Intent intent;
        // Ids with no matching case are ignored.
        switch (itemClick.itemId) {
            case R.id.user_menu_ids_invite_fiends:
                ActivityNavigator.inviteFriends(this);
                break;
            case R.id.user_menu_ids_personal_information:
                EditUserProfileActivity.start(this, userInfo, userStatus);
                break;
            case R.id.user_menu_ids_my_valmerio_rib:
                ShowRibActivity.start(this);
                break;
            case R.id.user_menu_ids_banking_information:
                ActivityNavigator.startActivity(this, new Intent(this, BankInfoActivity.class), false);
                break;
            case R.id.user_menu_ids_auto_financing:
                ActivityNavigator.startActivity(this, new Intent(this, AutoFinancingSimulationActivity.class), false);
                break;
            case R.id.user_menu_ids_security:
                ActivityNavigator.startActivity(this, new Intent(this, SecurityActivity.class), false);
                break;
            case R.id.user_menu_ids_supporting_documents:
                // Requests the document list on the IO scheduler and hands it to DocumentsObserver
                // on the main thread.
                ValmerioApplication.apiService.getDocs()
                    .subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DocumentsObserver(this));
                break;
            case R.id.user_menu_ids_faq:
                WebViewActivity.launch(this, getString(R.string.valmerio_faq_url), getString(R.string.user_menu_item_faq));
                break;
            case R.id.user_menu_ids_general_conditions:
                ShowPdfActivity.start(this, getString(R.string.general_conditions_title));
                break;
            case R.id.user_menu_ids_support:
                ActivityNavigator.sendEmail(this, getString(R.string.valmerio_email_support), getString(R.string.user_menu_item_support_email_object));
                break;
            case R.id.user_menu_ids_privacy_policy:
                WebViewActivity.launch(this, getString(R.string.valmerio_privacy_policy_url), getString(R.string.user_menu_item_privacy_policy));
                break;
            case R.id.user_menu_ids_about:
                // The title and first text are sent as string resource ids (ints), while the
                // second text is an already formatted String, so AboutActivity must read each with
                // the matching type.
                intent = new Intent(this, AboutActivity.class);
                intent.putExtra("extraTitle", R.string.about_title);
                intent.putExtra("extraText1", R.string.about_text);
                // Fills the version placeholders with a fixed text and the number 150 converted to
                // a string.
                intent.putExtra("extraText2", getString(R.string.about_activity_app_version, "2.0.35-release", String.valueOf(150)));
                ActivityNavigator.startActivity(this, intent, false);
                break;
            case R.id.user_menu_ids_delete_my_account:
                // This chain has no observeOn, so unlike the documents request it does not move
                // AccountDeletionObserver onto the main thread.
                ValmerioApplication.apiService.getLendingsAndBorrowings()
                    .subscribeOn(IoScheduler.getInstance())
                    .subscribe(new AccountDeletionObserver(this));
                break;
        }
    }

    public final void updateKycStatus() {
        KycStatus status = null;

        final String kycStatus;
        // The assignment inside the condition runs only when userStatus exists; a null userStatus,
        // an empty status string or a null from fromApiStatus all end as NEW below.
        if (userStatus != null && !TextUtils.isEmpty((kycStatus = userStatus.getKycStatus()))) {
            status = KycStatus.fromApiStatus(kycStatus);
        }

        // This fallback means the switch never receives null, which would throw a
        // NullPointerException.
        if (status == null) {
            status = KycStatus.NEW;
        }

        // Resets the second row to its default look before the switch, because this method runs
        // again on each new intent and an earlier status such as VALIDATED would otherwise leave
        // the row disabled.
        mMyProfileUserMenuView.setSecondItemEnabled(true);
        mMyProfileUserMenuView.setSecondItemErrorVisible(false);
        mMyProfileUserMenuView.setSecondItemTitle(R.string.user_menu_item_identity_kyc);
        mMyProfileUserMenuView.setSecondItemArrow(2131230944);

        // For example, PENDING_TREEZOR_VALIDATION disables the row, shows the pending title and
        // passes -1 as the arrow; VALIDATED disables it and swaps in the check icon but keeps the
        // default title; NEW falls to the default branch and keeps the reset look.
        switch (status) {
            case DECLINED:
                // There is still an problem
                mMyProfileUserMenuView.setSecondItemErrorVisible(true);
                break;
            case PENDING_VALMERIO_VALIDATION:
            case PENDING_TREEZOR_VALIDATION:
                mMyProfileUserMenuView.setSecondItemEnabled(false);
                mMyProfileUserMenuView.setSecondItemTitle(R.string.user_menu_item_identity_kyc_pending);
                mMyProfileUserMenuView.setSecondItemArrow(-1);
                break;
            case VALIDATED:
                mMyProfileUserMenuView.setSecondItemEnabled(false);
                mMyProfileUserMenuView.setSecondItemArrow(R.drawable.ic_check_alt);
                break;
            default:
                break;
        }
    }

    @OnClick
    public void onClickOnProfileImageView() {
        // Same target as the personal information menu item, with the same cached snapshots.
        EditUserProfileActivity.start(this, userInfo, userStatus);
    }

    /**
     * The rating opens its resume: how to raise it.
     */
    @OnClick
    public void onClickOnRatingTextView() {
        ActivityNavigator.startActivity(this, new Intent(this, UserRatingsResumeActivity.class), false);
    }

    @OnClick
    public void onClickOnReturnButton() {
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onCreate does not run again when an existing instance receives a new intent, so the
        // views are repainted from UserState here.
        refreshUserData();
    }
}
