/*
 * Shows one lending, passed in the launching intent under "lendingExtra", and loads its details
 * from the server. onCreate inflates the layout and registers the content, loading and error views
 * with ErrorDialogs, starting in the loading state. It then binds the views and calls init.
 * onNewIntent replaces the intent and calls init again. init requests the details on the IO
 * scheduler and hands the result, on the main thread, to a LendingDetailsCallback. The bound
 * fields and lending are not private, so classes in this package can read and fill them.
 */
package com.dornero.valmerio.lendings.my.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.lending.LendingDetailsCallback;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.lendings.Lending;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.lendings.my.MyLendingContentItemView;
import com.dornero.valmerio.lendings.views.BottomLendingView;
import com.dornero.valmerio.lendings.views.ListAmountTextViewLabelsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;

import app.schedulers.IoScheduler;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.android.schedulers.AndroidSchedulers;

public class MyLendingDetailsActivity extends BaseActivity {

    @BindView(R.id.my_lending_details_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.my_lending_details_activity_lending_resume_ListAmountTextViewLabelsView)
    ListAmountTextViewLabelsView mLendingResumeListAmountTextViewLabelsView;

    @BindView(R.id.my_lending_details_activity_download_contracts_Button)
    Button mDownloadContractsButton;

    @BindView(R.id.my_lending_details_activity_lending_MyLendingContentItemView)
    MyLendingContentItemView mMyLendingContentItemView;

    @BindView(R.id.my_lending_details_activity_lending_BottomLendingView)
    BottomLendingView mBottomLendingView;

    /**
     * Kept across onNewIntent when the new intent has no extra, so the previous lending is loaded
     * again.
     */
    public Lending lending;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_lending_details_activity);

        // Keys 1056, 1057 and 1059 identify the content, loading and error views.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(1056, R.id.my_lending_details_activity_NestedScrollView);
        builder.addView(1057, R.id.my_lending_details_activity_ProgressBar);
        builder.addView(1059, R.id.my_lending_details_activity_error_TextView);
        // Starting in the loading state keeps the progress bar showing until a response or error
        // switches views.
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        // Binding comes after setContentView so the required views exist; binding fails if any of
        // them is missing.
        ButterKnife.bind(this);
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setEndIcon(R.drawable.ic_share_blue);

        mBottomLendingView.setSeparatorVisibility(true);

        this.init();
    }

    @Override
    public final void onBackPressed() {
        // When this activity is the only one in its task, back opens the home screen instead of
        // simply finishing.
        if (!isTaskRoot()) {
            super.onBackPressed();
        } else {
            HomeActivity.startHomeScreen(this);
        }
    }

    @OnClick(R.id.valmerio_action_bar_view_end_ImageView)
    public void onCLickOnActionBarShareButton(View view) {
        ActivityNavigator.inviteFriends(MyLendingDetailsActivity.this);
    }

    @OnClick(R.id.my_lending_details_activity_download_contracts_Button)
    public void onClickOnDownloadMyContracts(View view) {
        // Both placeholders are replaced, e.g. id 42 gives the base URL followed by
        // "lending/getLendingContract/42"; lending must already be set when the button is clicked.
        String url = "{server}lending/getLendingContract/{contract}"
                .replace("{server}", getString(R.string.valmerio_api_base_url))
                .replace("{contract}", lending.getId());

        String contractName = getString(R.string.common_generic_valmerio_contract_name_with_id, lending.getId());

        ShowPdfActivity.start(MyLendingDetailsActivity.this,
                url, getString(R.string.common_generic_valmerio_contract),
                false, true, contractName);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that init reads the new extras rather than those of the
        // original intent.
        setIntent(intent);
        init();
    }

    public final void init() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("lendingExtra"))
            lending = (Lending) intent.getSerializableExtra("lendingExtra");

        if (lending != null) {
            // The request runs on the IO scheduler and its result is observed on the main thread,
            // because the callback updates views.
            ValmerioApplication.apiService.
                    getLendingDetails(lending.getId()).
                    subscribeOn(IoScheduler.getInstance()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new LendingDetailsCallback(this));
        } else {
            // Without a lending there is nothing to request, so the error view is shown at once.
            ErrorDialogs.show(1059, this, true);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
