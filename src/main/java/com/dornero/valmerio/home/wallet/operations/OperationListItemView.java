/*
 * Displays one transaction row: its name, a signed and colored amount, a date built from the month
 * key plus the transaction's day, and an icon chosen by transaction class. Callers must call
 * setMonth before setTransactionElement, because the date is built from the month field. A tap
 * opens the details screen with the transaction and its displayed date.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.TransactionElement;
import com.dornero.valmerio.home.wallet.OperationDetailsActivity;

import app.util.ActivityNavigator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OperationListItemView extends FrameLayout {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.view_divider)
    View mViewDivider;

    /**
     * The long format is used for the on-screen date; the short format fills displayDate, which
     * the adapter reports to its listener.
     */
    public SimpleDateFormat longDateFormat;
    public SimpleDateFormat shortDateFormat;
    public TransactionElement transactionElement;
    public String displayDate;
    /**
     * The month key of the row's group. A value that is null, or contains "null", "pending" or
     * "cours", shows the in-coming label instead of a date.
     */
    public String month = "";

    public OperationListItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.list_item_view_operation, this);
        // Binding must follow inflation, because the bound views are found inside the inflated
        // layout.
        ButterKnife.bind(this, this);

        longDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        shortDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @OnClick
    public void onClicked() {
        // The date passed on is the long date text currently shown, or the in-coming label.
        String date = mTvDate.getText().toString();
        Context context = getContext();
        Intent intent = new Intent(context, OperationDetailsActivity.class);
        intent.putExtra("EXTRA_TRANSACTION_ELEMENT", transactionElement);
        intent.putExtra("EXTRA_DATE", date);
        ActivityNavigator.startActivity(context, intent, false);
    }

    /**
     * Reads the month field, so setMonth must already have been called for this row.
     */
    public void setTransactionElement(@NonNull TransactionElement transactionElement) {
        this.transactionElement = transactionElement;

        // Name
        mTvName.setText(transactionElement.getName());

        // Amount & color
        String amount;
        if (!TextUtils.isEmpty(transactionElement.getAmountString())) {
            // A value that already contains a dot is shown exactly as received.
            if (transactionElement.getAmountString().contains(".")) { // Column already formatted
                amount = transactionElement.getAmountString();
            } else { // Need to format
                // The French locale formats with a comma decimal, and the comma is swapped for a
                // dot. Example: 12.5 becomes "12,50", then "12.50".
                amount = String.format(Locale.FRANCE,"%.2f", transactionElement.getAmount())
                        .replace(",", ".");
            }
        } else {
            amount = "0.00€";
        }

        // Only the string "1" counts as incoming and gets green with a plus sign; any other value
        // gets blue with a minus sign.
        if (transactionElement.getIncoming().equals("1")) {
            mTvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.light_green));
            mTvAmount.setText(String.format("+ %s €", amount));
        } else {
            mTvAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_blue_light));
            mTvAmount.setText(String.format("- %s €", amount));
        }

        // Month & day
        // Incoming / currently processing months carry no parseable date
        if (month == null || month.contains("null") || month.contains("pending") || month.contains("cours")) {
            mTvDate.setText(getContext().getString(R.string.common_generic_in_coming));
            displayDate = getContext().getString(R.string.common_generic_in_coming);
        } else {
            Calendar calendar = Calendar.getInstance();
            // The key is split on "-" as month then year. Example: a month part of "05" gives
            // Calendar month index 4.
            int monthYear = Integer.parseInt(month.split("-")[1]);
            int monthNumber = Integer.parseInt(month.split("-")[0]) - 1; // Calendar months are zero-based
            // Sets year, month, day, hour and minute; the day comes from parsing the transaction's
            // day string.
            calendar.set(
                    monthYear,
                    monthNumber,
                    Integer.parseInt(transactionElement.getDay()),
                    0,
                    0
            );
            String longDate = longDateFormat.format(calendar.getTime());
            displayDate = shortDateFormat.format(calendar.getTime());
            mTvDate.setText(longDate);
        }

        // Type
        String iconName = String.format("ic_operation_%s", this.transactionElement.getTransactionClass());
        Context context = getContext();
        int icon = 0;
        try {
            icon = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both a failed lookup and an unknown name end up with the default icon.
        if (icon == 0) {
            icon = R.drawable.ic_operation_default;
        }
        mIvLogo.setImageResource(icon);
    }

    /**
     * Returns the full shown text, including the sign and the euro symbol.
     */
    public String getDisplayAmount() { return mTvAmount.getText().toString(); }

    /**
     * Holds the short-format date, or the in-coming label; it stays null until
     * setTransactionElement runs.
     */
    public String getDisplayDate() { return displayDate; }

    public void setMonth(String month) { this.month = month; }
}
