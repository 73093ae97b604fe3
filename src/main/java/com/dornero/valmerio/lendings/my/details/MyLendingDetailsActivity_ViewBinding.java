/*
 * Connects MyLendingDetailsActivity to its inflated layout. Each required view is looked up in the
 * source view, type-checked and assigned to the activity's field. The download and share views
 * also get click listeners that call back into the activity. Binding fails when a listed view id
 * is missing from the layout.
 */
package com.dornero.valmerio.lendings.my.details;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.lendings.my.MyLendingContentItemView;
import com.dornero.valmerio.lendings.views.BottomLendingView;
import com.dornero.valmerio.lendings.views.ListAmountTextViewLabelsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class MyLendingDetailsActivity_ViewBinding implements Unbinder {
    public MyLendingDetailsActivity_ViewBinding(final MyLendingDetailsActivity target, final View source) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.my_lending_details_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.my_lending_details_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mLendingResumeListAmountTextViewLabelsView = Utils.castView(Utils.findRequiredView(source, R.id.my_lending_details_activity_lending_resume_ListAmountTextViewLabelsView, "field 'mLendingResumeListAmountTextViewLabelsView'"), R.id.my_lending_details_activity_lending_resume_ListAmountTextViewLabelsView, "field 'mLendingResumeListAmountTextViewLabelsView'", ListAmountTextViewLabelsView.class);
        // One lookup serves both the button field and its click listener, and the description
        // names both for the failure message.
        View view = Utils.findRequiredView(source, R.id.my_lending_details_activity_download_contracts_Button, "field 'mDownloadContractsButton' and method 'onClickOnDownloadMyContracts'");
        target.mDownloadContractsButton = Utils.castView(view, R.id.my_lending_details_activity_download_contracts_Button, "field 'mDownloadContractsButton'", Button.class);
        // Clicks go through DownloadContractsClickListener, which forwards them to
        // onClickOnDownloadMyContracts.
        view.setOnClickListener(new DownloadContractsClickListener(target));

        target.mMyLendingContentItemView = Utils.castView(Utils.findRequiredView(source, R.id.my_lending_details_activity_lending_MyLendingContentItemView, "field 'mMyLendingContentItemView'"), R.id.my_lending_details_activity_lending_MyLendingContentItemView, "field 'mMyLendingContentItemView'", MyLendingContentItemView.class);
        target.mBottomLendingView = Utils.castView(Utils.findRequiredView(source, R.id.my_lending_details_activity_lending_BottomLendingView, "field 'mBottomLendingView'"), R.id.my_lending_details_activity_lending_BottomLendingView, "field 'mBottomLendingView'", BottomLendingView.class);
        // The share icon is looked up only to attach its listener; no field keeps it.
        Utils
                .findRequiredView(source, R.id.valmerio_action_bar_view_end_ImageView,
                        "method 'onCLickOnActionBarShareButton'")
                .setOnClickListener(new ShareButtonClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
