/*
 * Hosts a money-transfer flow as scenes in one layout: amount entry, payment-default
 * regularization, beneficiary choice, recap, confirmation, a placeholder and a loader. Each step's
 * child view reports back through a listener interface this view implements. The matching handler
 * stores that step's data and calls showScene, which records currentScene and lets ErrorDialogs
 * switch the visible child. transferAmount comes from the amount step and beneficiary from the
 * recap step, and both are handed to the recap and confirmation views. refresh fetches KYC limits
 * through KycLimitsCallback and caches them in kycLimits.
 */
package com.dornero.valmerio.home.transfer;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;
import com.dornero.valmerio.home.transfer.views.ConfirmationView;
import com.dornero.valmerio.home.transfer.views.RecapView;
import com.dornero.valmerio.home.transfer.views.SelectAmountView;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;

import app.base.BaseActivity;
import app.dialog2.RateAppDialog;
import app.session.SessionStore;
import app.session.UserState;

import app.schedulers.IoScheduler;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import rx.android.schedulers.AndroidSchedulers;

public class TransferHomeView extends FrameLayout implements HomeActivity.Refreshable, SelectAmountView.SelectAmountListener, BeneficiaryView.PermissionListener, BeneficiaryView.PurposeListener, RecapView.TransferListener, ConfirmationView.ConfirmationListener, PaymentDefaultRegularizationView.PaymentDefaultRegularizationListener {
   public BeneficiaryView.PermissionListener permissionListener;
   /**
    * Null until KycLimitsCallback stores a result; after that, refresh goes straight to the amount
    * screen without fetching again.
    */
   public KycLimitsResponse kycLimits;
   public double transferAmount;
   public Object beneficiary;
   @BindView(R.id.top_bar)
   ValmerioActionBar mValmerioActionBar;
   @BindView(R.id.select_amount_view)
   SelectAmountView mSelectAmountView;
   @BindView(R.id.beneficiary_view)
   BeneficiaryView mBeneficiaryView;
   @BindView(R.id.recap_view)
   RecapView mRecapView;
   @BindView(R.id.confirmation_view)
   ConfirmationView mConfirmationView;
   @BindView(R.id.payment_regularization_view)
   PaymentDefaultRegularizationView mPaymentDefaultView;
   /**
    * Last scene code passed to showScene. It starts at 0, which refresh treats like any scene
    * outside the beneficiary, recap and confirmation steps.
    */
   public int currentScene;

   public TransferHomeView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Children must be inflated before ButterKnife.bind, which looks them up by ID to fill the
      // @BindView fields used below.
      inflate(this.getContext(), R.layout.home_activity_transfer_view, this);
      ButterKnife.bind(this, this);
      // Maps each scene code to the child it shows; code 106, the loader, is the default until a
      // scene is chosen.
      ErrorDisplayBuilder sceneBuilder = new ErrorDisplayBuilder(this, this);
      sceneBuilder.addView(101, R.id.select_amount_view);
      sceneBuilder.addView(102, R.id.payment_regularization_view);
      sceneBuilder.addView(103, R.id.beneficiary_view);
      sceneBuilder.addView(104, R.id.recap_view);
      sceneBuilder.addView(105, R.id.confirmation_view);
      sceneBuilder.addView(107, R.id.scene_placeholder);
      sceneBuilder.addView(106, R.id.home_activity_transfer_view_loader);
      sceneBuilder.defaultState = 106;
      ErrorDialogs.register(sceneBuilder);
      this.mValmerioActionBar.setStyle(2);
      this.mValmerioActionBar.setTitle(R.string.new_transfer_activity_title);
      this.mValmerioActionBar.hideStartImage();
      this.mPaymentDefaultView.setImage(2131230854);
      this.mPaymentDefaultView.setTexts(this.mPaymentDefaultView.getContext().getString(R.string.new_transfer_activity_payment_default_regularization_subtitle), this.mPaymentDefaultView.getContext().getString(R.string.new_transfer_activity_payment_default_regularization_explanation), this.mPaymentDefaultView.getContext().getString(R.string.common_generic_regularize_my_situation));
      this.mPaymentDefaultView.setPaymentDefaultRegularizationViewListener(this);
      this.mSelectAmountView.setListener(this);
      this.mBeneficiaryView.setPermissionListener(this);
      this.mBeneficiaryView.setBeneficiaryListener(this);
      this.mRecapView.setTransferListener(this);
      this.mConfirmationView.setListener(this);
   }

   public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
      System.out.println("TransferHomeActivity.onActivityResult : " + requestCode + ", " + resultCode);
      String userId;
      // A resultCode of -1 is Activity.RESULT_OK, and for every code except 9845 any other result
      // does nothing.
      if (requestCode == 9876) {
         if (resultCode == -1) {
            this.mBeneficiaryView.showBeneficiaries(true);
         }
      } else if (requestCode == 9845) {
         this.mPaymentDefaultView.handleActivityResult(requestCode, resultCode);
      } else if (requestCode == 998) {
         // Codes 998 and 997 take the same path and differ only in the extra key the user ID is
         // read from; the phone is marked verified and the user ID set before sendTransfer runs.
         if (resultCode == -1) {
            this.mRecapView.setPhoneVerified(true);
            userId = data.getStringExtra("firuid");
            System.out.println("firUid : " + userId);
            this.mRecapView.setFirebaseUserId(userId);
            this.mRecapView.sendTransfer();
         }
      } else if (requestCode == 997) {
         if (resultCode == -1) {
            this.mRecapView.setPhoneVerified(true);
            userId = data.getStringExtra("authuid");
            System.out.println("authUid : " + userId);
            this.mRecapView.setFirebaseUserId(userId);
            this.mRecapView.sendTransfer();
         }
      }

   }

   public final void showRecap(Object beneficiary) {
      this.beneficiary = beneficiary;
      this.mValmerioActionBar.setSubtitleAlpha(0.0F);
      this.mValmerioActionBar.setStartImage(R.drawable.ic_previous_white, true);
      this.mRecapView.setTransferAmount(this.transferAmount);
      this.mRecapView.setBeneficiary(this.beneficiary);
      this.showScene(104, true);
   }

   /**
    * A beneficiary or contact row was tapped: its recap is shown.
    */
   public final void onPurposeChosen(Object beneficiary) {
      showRecap(beneficiary);
   }

   public final void onTransferSuccess() {
      showConfirmation();
   }

   /**
    * From the confirmation: back to an empty amount screen, as back does.
    */
   public final void onNewTransferClicked() {
      showFirstTimeHint();
   }

   public final void showFirstTimeHint() {
      this.mSelectAmountView.clearAmount();
      this.showAmountScreen();
      // SessionStore.instance is read right after this, so init has to run first. A missing
      // preference reads as false, so the RateAppDialog shows whenever that key is not stored as
      // true.
      SessionStore.init(this.getContext());
      if (!SessionStore.instance.prefs.getBoolean("SP_KEY_CHECK_FIRST_TRANSFER", false)) {
         RateAppDialog dialog = new RateAppDialog(this.getContext());
         dialog.selectedButton = 1;
         dialog.show();
      }

   }

   @Override
   public final void refresh() {
      int scene = this.currentScene;
      // While on the beneficiary (103), recap (104) or confirmation (105) scene a refresh does
      // nothing, so a flow in progress is kept. For example, with currentScene 104 the method
      // returns at once, while at 101 or 0 it re-checks KYC.
      if (scene != 103 && scene != 104 && scene != 105) {
         UserState.getInstance();
         // Without a KYC status, or with one whose API status is not validated, only the
         // placeholder scene is shown and no limits are requested.
         if (UserState.getKycStatus() == null || !KycStatus.isValidatedApiStatus(UserState.getKycStatus().getApiStatus())) {
            this.showScene(107, false);
            this.mValmerioActionBar.setStyle(1);
            this.mValmerioActionBar.hideStartImage();
            this.mValmerioActionBar.setSubtitleAlpha(0.0F);
            return;
         }

         if (this.kycLimits == null) {
            // The loader stays up while the request runs on the IO scheduler; KycLimitsCallback is
            // called on the main thread, where it can update views.
            this.showScene(106, false);
            ValmerioApplication.apiService.getKycLimits()
               .subscribeOn(IoScheduler.getInstance())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new KycLimitsCallback(this));
         } else {
            this.showAmountScreen();
         }
      }

   }

   public final void handlePermissionResult(int[] grantResults) {
      // An empty array means the request was interrupted. 0 is PackageManager.PERMISSION_GRANTED,
      // and only the first result is checked.
      if (grantResults.length > 0 && grantResults[0] == 0) {
         this.mBeneficiaryView.onContactsPermissionGranted();
      }
   }

   public final void showConfirmation() {
      this.mValmerioActionBar.setStyle(1);
      this.mValmerioActionBar.setStartImage(R.drawable.ic_close_blue, true);
      this.mConfirmationView.setTransferAmount(this.transferAmount);
      this.mConfirmationView.setBeneficiary(this.beneficiary);
      this.showScene(105, false);
   }

   public final void showBeneficiary() {
      this.mValmerioActionBar.setSubtitleAlpha(0.0F);
      this.mValmerioActionBar.setStartImage(R.drawable.ic_previous_white, true);
      this.mBeneficiaryView.onContactsTabClicked();
      this.showScene(103, true);
   }

   public final void showAmountScreen() {
      // The context must be a BaseActivity. The two branches below exclude each other: true shows
      // the regularization scene, and false shows amount entry with the authorized balance
      // formatted into the subtitle.
      boolean handled = ((BaseActivity)this.getContext()).handlePaymentDefault(false);
      if (handled) {
         this.showScene(102, false);
         this.mValmerioActionBar.setStyle(1);
         this.mValmerioActionBar.hideStartImage();
         this.mValmerioActionBar.setSubtitleAlpha(0.0F);
      }

      if (!handled) {
         UserState.getInstance();
         String authorizedBalance = UserState.getInstance().userStatus.getAuthorizedBalance();
         String subtitle = String.format(this.getContext().getString(R.string.new_transfer_amount_available), authorizedBalance);
         this.mValmerioActionBar.setStyle(2);
         this.mValmerioActionBar.setSubtitle(subtitle);
         this.mValmerioActionBar.setSubtitleAlpha(0.5F);
         this.mValmerioActionBar.hideStartImage();
         this.showScene(101, true);
      }

   }

   public final void showScene(int scene, boolean animate) {
      // Scene changes in this view go through here, which keeps currentScene in step with what
      // refresh checks.
      this.currentScene = scene;
      ErrorDialogs.show(scene, this, animate);
   }

   @Override
   public final void requestContactsPermission() {
      // The call goes straight to permissionListener, so setPermissionListener must have been
      // called before BeneficiaryView asks for the contacts permission.
      this.permissionListener.requestContactsPermission();
   }

   /**
    * The amount is kept for the recap and confirmation steps and is also handed to the beneficiary
    * view before that view is shown.
    */
   public final void onAmountSelected(double amount) {
      this.transferAmount = amount;
      this.mBeneficiaryView.setAmount(amount);
      this.showBeneficiary();
   }

   @Override
   public final void onRegularizationResult(boolean regularized) {
      // A false result leaves the regularization scene in place.
      if (regularized) {
         this.showAmountScreen();
      }

   }

   public void setPermissionListener(BeneficiaryView.PermissionListener permissionListener) {
      this.permissionListener = permissionListener;
   }

   @Override
   public void onPrimaryActionStarted() {
   }

   @Override
   public void onNotNowClicked() {
   }

}
