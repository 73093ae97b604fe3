/*
 * Shows a compact summary of one borrowing request: avatar, name, title, amount and term, plus
 * rating and gift when funding details are attached. The constructor inflates the layout and
 * ButterKnife fills the fields through BorrowingDetailsSmallView_ViewBinding. bindRequest then
 * writes the request's values into those fields and can be called again for another request.
 * Unlike the card, it keeps no reference to the request and handles no taps.
 */
package com.dornero.valmerio.home.borrowings.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;

import app.util.ActivityNavigator;

public class BorrowingDetailsSmallView extends FrameLayout {
    @BindView(R.id.tv_fullname)
    TextView mFullname;
    @BindView(R.id.tv_rating)
    TextView mTvRating;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.tv_months)
    TextView mMonths;
    @BindView(R.id.tv_gift)
    TextView mGift;
    @BindView(R.id.tv_months_label)
    TextView mMonthsLabel;
    @BindView(R.id.tv_gift_label)
    TextView mGiftLabel;
    @BindView(R.id.tv_lend_amount)
    TextView mLendAmount;
    @BindView(R.id.tv_lenders)
    TextView mLenders;
    @BindView(R.id.tv_percentage)
    TextView mPercentage;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;

    public BorrowingDetailsSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_borrowing_details_small, this);
        // Binding must follow the inflate, since the binding throws when a required id is not yet
        // in this layout.
        ButterKnife.bind(this, this);

    }

    /**
     * Expects a non-null request; values come straight from its getters, and the details response,
     * when present, supplies the rating and gift. The lend amount, lenders, percentage and
     * progress bar are not written here and keep what the layout or an earlier call set.
     */
    public final void bindRequest(BorrowingRequest request) {

        // set user profile picture
        Glide
                .with(getContext())
                .load(request.getUserPictureUrl())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.user_profile_placeholder))
                .error(R.drawable.user_profile_placeholder)
                .into(mAvatar);

        // set fullname
        mFullname.setText(request.getFullName());
        // set title
        mTitle.setText(request.getTitle());
        // set amount
        mAmount.setText(String.format("%s€", request.getAmount()));
        // set gift label
        mGiftLabel.setText(R.string.common_generic_gift);
        // set months
        mMonths.setText(request.getNumberOfMonths());
        // set months label
        mMonthsLabel.setText(R.string.common_generic_months);

        // When details are absent, the rating and gift keep what the layout or a previous bind
        // left.
        if (request.getBorrowingDetailsResponse() != null) {
            BorrowingDetailsResponse response = request.getBorrowingDetailsResponse();


            // The rating comes from the details response, not from the request as in the card; a
            // null or empty value shows "0".
            mTvRating.setText(TextUtils.isEmpty(response.getRating()) ? "0" : response.getRating());

            String percentage = ActivityNavigator.getMoneyPaid(request);
            // The digits check is on response.getMoneyPaid(), but the parsed value comes from the
            // helper result and request amount, which are not checked; values that do not parse
            // as integers are skipped.
            if (response.getMoneyPaid() != null && TextUtils.isDigitsOnly(response.getMoneyPaid())) {
                try {
                    int moneyPaid = Integer.valueOf(percentage);
                    int needMoney = Integer.valueOf(request.getAmount());
                } catch (NumberFormatException e) {
                    // not whole numbers; leave the summary as it is
                }
            }

            // A null donation amount becomes "0" and shows as "0€"; an empty string is kept and
            // shows as "€".
            String gift = response.getDonationAmount() != null ? response.getDonationAmount() : "0";
            mGift.setText(String.format("%s€", gift));
        }
    }


    /**
     * Returns null in every case.
     */
    public Bitmap getBitmapProfilPhoto() {
        return null;
    }


}
