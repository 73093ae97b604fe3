/*
 * Shows one transaction passed in by intent. init reads the TransactionElement and a date string
 * from the extras, fills the title, type and signed euro amount, and chooses which statement and
 * explanation views to show. A tap on the PDF button reaches onShowPdfClicked through
 * ShowPdfClickListener, attached by the view binding class. That method opens ShowPdfActivity on a
 * report URL built from the API base URL and the transaction id that init stored, so init must run
 * before any tap.
 */
package com.dornero.valmerio.home.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.TransactionElement;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;

import app.base.BaseActivity;

import java.util.Locale;

/**
 * Screen displaying the operation details.
 */
public class OperationDetailsActivity extends BaseActivity
{
    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_operation_type)
    TextView mTvOperationType;

    @BindView(R.id.view_divider_top)
    View mViewDividerTop;

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    @BindView(R.id.view_divider_bottom)
    View mViewDividerBottom;

    @BindView(R.id.btn_show_pdf)
    ImageView mBtnShowPdf;

    @BindView(R.id.tv_statement)
    TextView mTvStatement;

    @BindView(R.id.tv_explanation)
    TextView mTvExplanation;

    public TransactionElement transaction;

    @OnClick
    public void onShowPdfClicked()
    {
        // The placeholders are filled with plain string replace: the base URL is put directly in
        // front of "transfer" with no separator added, and the id goes in without URL encoding.
        String url = "{server}transfer/downloadReport?transactionId={transactionId}";
        String transactionId = transaction.getId();
        url = url.replace("{server}", getString(R.string.valmerio_api_base_url))
                .replace("{transactionId}", transactionId);
        ShowPdfActivity.start(
                OperationDetailsActivity.this,
                url,
                getString(R.string.activity_operation_details_show_pdf_title),
                false,
                true,
                null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_operation_details);
        ButterKnife.bind(this);

        mValmerioActionBar.setStyle(1);
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(getString(R.string.activity_operation_details_title));

        init();
    }

    public void init(){
        // The literal "null" is the fallback when there is no intent; the pending test further
        // down matches it, so the date line then shows the in-coming text.
        String date = "null";

        Intent startingIntent = getIntent();

        if(startingIntent != null) {
            transaction = (TransactionElement) startingIntent.getSerializableExtra("EXTRA_TRANSACTION_ELEMENT");
            date = startingIntent.getStringExtra("EXTRA_DATE");
        }

        mTvTitle.setText(transaction.getName());
        mTvOperationType.setText(transaction.isBankTransfer() ? transaction.getBankTransferDisplayText() : TransactionElement.TYPE.getValue(transaction.getType()));

        // An amount string that already contains a dot is used as it is. Otherwise the number is
        // formatted with two decimals in the French locale, which writes a comma, and the comma is
        // turned back into a dot: 12.5 gives "12,50", then "12.50".
        String amount = transaction.getAmountString().contains(".") ? transaction.getAmountString() : String.format(Locale.FRANCE, "%.2f", (transaction.getAmount())).replace(",", ".");

        // An incoming value of "1" gives "+ 12.50 €"; any other value, "0" included, gives "-
        // 12.50 €".
        amount = transaction.getIncoming().equals("1") ? String.format("+ %s €", amount) : String.format("- %s €", amount);
        mTvAmount.setText(amount);

        // Only outgoing ("0") bank transfers make the three statement views visible; other
        // outgoing operations keep their layout visibility, and any other incoming value hides
        // them.
        if(transaction.getIncoming().equals("0")) {
            if(transaction.isBankTransfer()) {
                mBtnShowPdf.setVisibility(View.VISIBLE);
                mViewDividerBottom.setVisibility(View.VISIBLE);
                mTvStatement.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnShowPdf.setVisibility(View.GONE);
            mViewDividerBottom.setVisibility(View.GONE);
            mTvStatement.setVisibility(View.GONE);
        }

        // A date containing "null", "pending" or "cours" counts as not yet settled; the
        // explanation text then depends on whether the operation is a bank or SMS transfer.
        if(date.contains("null") || date.contains("pending") || date.contains("cours")){
            if(transaction.isBankTransfer() || transaction.isSmsTransfer())
                mTvExplanation.setText(getString(R.string.activity_operation_details_explanation_pending_transfer));
            else
                mTvExplanation.setText(getString(R.string.activity_operation_details_explanation_pending));


            mTvExplanation.setVisibility(View.VISIBLE);
            mTvDate.setText(getString(R.string.common_generic_in_coming));

            // For pending operations this turns the bottom divider on even when the branch above
            // set it to GONE.
            if(mViewDividerBottom.getVisibility() != View.VISIBLE)
                mViewDividerBottom.setVisibility(View.VISIBLE);
        } else {
            // Settled operations show the date string exactly as received and hide the
            // explanation.
            mTvDate.setText(date);
            mTvExplanation.setVisibility(View.GONE);
        }
    }

}
