/*
 * Binds the eleven view fields of OperationDetailsActivity to views found by id in the source
 * view. Each lookup throws with the quoted description when the view is missing, and castView
 * checks the view's type. The PDF button view is looked up once and used both for its field and
 * for a ShowPdfClickListener. That listener sends taps to the activity's onShowPdfClicked.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class OperationDetailsActivity_ViewBinding implements Unbinder {
    public OperationDetailsActivity_ViewBinding(OperationDetailsActivity target, View source) {
        target.mValmerioActionBar = Utils.castView(
                Utils.findRequiredView(source, R.id.top_bar,
                        "field 'mValmerioActionBar'"),
                R.id.top_bar,
                "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mTvDate = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_date,
                        "field 'mTvDate'"),
                R.id.tv_date,
                "field 'mTvDate'", TextView.class);
        target.mTvTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title,
                        "field 'mTvTitle'"),
                R.id.tv_title,
                "field 'mTvTitle'", TextView.class);
        target.mTvOperationType = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_operation_type,
                        "field 'mTvOperationType'"),
                R.id.tv_operation_type,
                "field 'mTvOperationType'", TextView.class);
        // The field is declared as a plain View, so the found view is assigned without a castView
        // check; the same holds for the bottom divider.
        target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top,
                "field 'mViewDividerTop'");
        target.mIvArrow = Utils.castView(
                Utils.findRequiredView(source, R.id.iv_arrow,
                        "field 'mIvArrow'"),
                R.id.iv_arrow,
                "field 'mIvArrow'", ImageView.class);
        target.mTvAmount = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_amount,
                        "field 'mTvAmount'"),
                R.id.tv_amount,
                "field 'mTvAmount'", TextView.class);
        target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom,
                "field 'mViewDividerBottom'");
        // The description names both the field and the handler method, so the error raised for a
        // missing button points at both uses.
        View showPdfButton = Utils.findRequiredView(source, R.id.btn_show_pdf,
                        "field 'mBtnShowPdf' and method 'onShowPdfClicked'");
        target.mBtnShowPdf = Utils.castView(showPdfButton,
                R.id.btn_show_pdf,
                "field 'mBtnShowPdf'", ImageView.class);
        // Attaching the listener here is what routes taps on the PDF button to onShowPdfClicked.
        showPdfButton.setOnClickListener(new ShowPdfClickListener(target));
        target.mTvStatement = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_statement,
                        "field 'mTvStatement'"),
                R.id.tv_statement,
                "field 'mTvStatement'", TextView.class);
        target.mTvExplanation = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_explanation,
                        "field 'mTvExplanation'"),
                R.id.tv_explanation,
                "field 'mTvExplanation'", TextView.class);
    }

    /**
     * No references are cleared, so the activity still holds every bound view after unbind.
     */
    @Override
    public void unbind() {
    }
}
