/*
 * Shows the user's bank details, with a card section and a RIB section that is visible only when
 * the user's KYC status is validated. onCreate registers three display states and binds the views.
 * It then shows the progress state and asks ActionDispatcher to load user data with a
 * DeleteBankInfoCallback tied to this activity. The card view opens AddNewBankInfoCardActivity.
 * The mandate view opens AddNewBankInfoRibActivity for result with the current bankInfoResponse,
 * and onActivityResult toasts the outcome and closes this screen.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.BankInfoResponse;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.bank.info.DeleteBankInfoCallback;
import app.support.ActionDispatcher;
import app.util.ActivityNavigator;
import app.session.UserState;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class BankInfoActivity extends BaseActivity {
    public static final int NO_RESULT = 0;
    @OnClick
    public void onClickOnEditCardButton(final View view) {
        final Intent intent = new Intent(this, AddNewBankInfoCardActivity.class);
        ActivityNavigator.startActivity(this, intent, false);
    }

    /**
     * Taps are ignored while bankInfoResponse is null. Otherwise the response is passed as the
     * BANK_INFO_EXTRA extra under request code 987, which onActivityResult matches.
     */
    @OnClick
    public void onClickOnDeleteRibButton(final View view) {
        if (bankInfoResponse == null) {
            return;
        }
        final Intent intent = new Intent(this, AddNewBankInfoRibActivity.class);
        intent.putExtra("BANK_INFO_EXTRA", bankInfoResponse);
        startActivityForResult(intent, 987);
    }

    public BankInfoResponse bankInfoResponse;

    @BindView(R.id.bank_info_activity_label_mandate_TextView)
    TextView mLabelMandateTextView;

    @BindView(R.id.bank_info_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.bank_info_activity_rib_LinearLayout)
    LinearLayout mRibLinearLayout;

    @BindView(R.id.bank_info_activity_label_card_TextView)
    TextView mLabelCardTextView;

    @BindView(R.id.bank_info_activity_delete_mandate_ImageView)
    ImageView mDeleteMandateImageView;

    @BindView(R.id.bank_info_activity_edit_card_ImageView)
    ImageView mEditCardImageView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bank_info_activity);

        // Content, progress and error layouts, each keyed by its display state
        final ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        // The state keys 1056, 1057 and 1059 must match those passed to ErrorDialogs.show here
        // and in the callbacks.
        builder.addView(1056, R.id.bank_info_activity_main_Layout);
        builder.addView(1057, R.id.bank_info_activity_ProgressBar);
        builder.addView(1059, R.id.bank_info_activity_error_Layout);
        // The progress layout is the state shown first, before the user data has arrived.
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        // Binding comes after setContentView because the views must already be inflated for
        // ButterKnife to find them.
        ButterKnife.bind(this);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.bank_info_title);

        UserState.getInstance();
        // For example, a KYC status that is not validated hides the RIB section with GONE, so it
        // takes no space. A validated status makes it visible if it is not already.
        if (!KycStatus.isValidatedApiStatus(UserState.instance.userStatus.getKycStatus())) {
            mRibLinearLayout.setVisibility(View.GONE);
        } else if (mRibLinearLayout.getVisibility() != View.VISIBLE) {
            mRibLinearLayout.setVisibility(View.VISIBLE);
        }

        ErrorDialogs.show(1057, this, true);
        ActionDispatcher.loadUserData(new DeleteBankInfoCallback(this));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 987) {
            if((resultCode == Activity.RESULT_OK)){
                Toast.makeText(this, getString(R.string.bank_info_rib_validation_pending), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, getString(R.string.common_generic_cancelled_operation), Toast.LENGTH_SHORT).show();
            }
        }
        // This runs for any request code and result, so returning from any activity started for
        // result also closes this screen.
        finish();
    }
}
