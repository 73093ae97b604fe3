package com.dornero.valmerio.home.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import binding.ButterKnifeUtils;

/**
 * Binds OperationDetailsActivity's views by id; every view here is required, so a layout without
 * one fails at bind time.
 */
public class OperationDetailsActivity_ViewBinding implements Unbinder {
    public OperationDetailsActivity_ViewBinding(OperationDetailsActivity target, View source) {
        target.mValmerioActionBar = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.top_bar,
                        "field 'mValmerioActionBar'"),
                R.ViewIds.top_bar,
                "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mTvDate = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.tv_date,
                        "field 'mTvDate'"),
                R.ViewIds.tv_date,
                "field 'mTvDate'", TextView.class);
        target.mTvTitle = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.tv_title,
                        "field 'mTvTitle'"),
                R.ViewIds.tv_title,
                "field 'mTvTitle'", TextView.class);
        target.mTvOperationType = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.tv_operation_type,
                        "field 'mTvOperationType'"),
                R.ViewIds.tv_operation_type,
                "field 'mTvOperationType'", TextView.class);
        // The dividers are kept as plain Views, so no cast is needed.
        target.mViewDividerTop = ButterKnifeUtils.findRequiredView(source, R.ViewIds.view_divider_top,
                "field 'mViewDividerTop'");
        target.mIvArrow = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.iv_arrow,
                        "field 'mIvArrow'"),
                R.ViewIds.iv_arrow,
                "field 'mIvArrow'", ImageView.class);
        target.mTvAmount = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.tv_amount,
                        "field 'mTvAmount'"),
                R.ViewIds.tv_amount,
                "field 'mTvAmount'", TextView.class);
        target.mViewDividerBottom = ButterKnifeUtils.findRequiredView(source, R.ViewIds.view_divider_bottom,
                "field 'mViewDividerBottom'");
        // The PDF button is looked up once and used for both the field and the click handler; the
        // message names both so a failure points to either use.
        View showPdfButton = ButterKnifeUtils.findRequiredView(source, R.ViewIds.btn_show_pdf,
                        "field 'mBtnShowPdf' and method 'onShowPdfClicked'");
        target.mBtnShowPdf = ButterKnifeUtils.castView(showPdfButton,
                R.ViewIds.btn_show_pdf,
                "field 'mBtnShowPdf'", ImageView.class);
        // Clicks are routed through a debouncing listener to onShowPdfClicked, so rapid taps do
        // not open the PDF more than once.
        showPdfButton.setOnClickListener(new ShowPdfClickListener(target));
        target.mTvStatement = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.tv_statement,
                        "field 'mTvStatement'"),
                R.ViewIds.tv_statement,
                "field 'mTvStatement'", TextView.class);
        target.mTvExplanation = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.tv_explanation,
                        "field 'mTvExplanation'"),
                R.ViewIds.tv_explanation,
                "field 'mTvExplanation'", TextView.class);
    }
}
