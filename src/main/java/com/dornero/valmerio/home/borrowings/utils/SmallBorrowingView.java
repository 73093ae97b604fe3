/*
 * Displays one borrowing in a compact view: its title, description, months, amount and gift, taken
 * from a BorrowingRequest. The gift needs the borrowing's details. bindBorrowing uses the copy
 * cached on the request if there is one; otherwise it fetches the details on an IO scheduler and
 * lets BorrowingDetailsCallback, running on the main thread, fill mGift and cache the reply on
 * this view's borrowing.
 */
package com.dornero.valmerio.home.borrowings.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;

import app.schedulers.IoScheduler;

import app.util.ActivityNavigator;

import rx.android.schedulers.AndroidSchedulers;

public class SmallBorrowingView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_description)
    TextView mDescription;
    @BindView(R.id.tv_months)
    TextView mMonths;
    @BindView(R.id.tv_months_label)
    TextView mMonthsLabel;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.tv_amount_label)
    TextView mAmountLabel;
    @BindView(R.id.tv_gift)
    TextView mGift;
    @BindView(R.id.tv_gift_label)
    TextView mGiftLabel;
    /**
     * Public because BorrowingDetailsCallback writes the fetched details into it; it is null until
     * bindBorrowing runs.
     */
    public BorrowingRequest borrowing;

    public SmallBorrowingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.small_borrowing_view, this);
        ButterKnife.bind(this, this);
        mMonthsLabel.setText(R.string.common_generic_months);
        mAmountLabel.setText(R.string.common_generic_amount);
        mGiftLabel.setText(R.string.common_generic_gift);
    }

    public final void bindBorrowing(BorrowingRequest borrowing) {
        this.borrowing = borrowing;
        mGiftLabel.setText(R.string.common_generic_gift);
        // A null borrowing sets the field to null but leaves the previous texts in place, since
        // nothing below resets them.
        if (borrowing != null) {
            mTitle.setText(borrowing.getTitle());
            mDescription.setText(borrowing.getDescription());

            mMonths.setText(ActivityNavigator.valueOrDefault(borrowing.getNumberOfMonths(), "0"));
            BorrowingDetailsResponse borrowingDetails = borrowing.getBorrowingDetailsResponse();
            if (borrowingDetails != null) {
                mGift.setText(String.format("%s€", ActivityNavigator.valueOrDefault(borrowingDetails.getDonationAmount(), "0")));
            } else {
                // One request is issued per bind while no details are cached; until it answers,
                // mGift keeps whatever text it had before.
                ValmerioApplication.apiService.getBorrowingDetails(borrowing.getBorrowingId())
                        .subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BorrowingDetailsCallback(this));
            }
        }
        if (borrowing != null) {
            // A null or empty amount shows "0€", and "250" shows "250€", with no formatting
            // applied.
            mAmount.setText(String.format("%s€", TextUtils.isEmpty(borrowing.getAmount()) ? "0" : borrowing.getAmount()));
        }
    }
}
