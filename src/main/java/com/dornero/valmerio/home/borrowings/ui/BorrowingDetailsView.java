/*
 * Shows the fuller borrowing summary: distance, avatar, name, title, amount and term, plus rating
 * and gift when funding details exist. The constructor inflates the layout and ButterKnife fills
 * the fields through BorrowingDetailsView_ViewBinding. bindRequest then writes a request's values
 * and may be called again for another request. It matches BorrowingDetailsSmallView except for
 * three points: it adds a distance line, it labels the gift as the lenders' gain, and its avatar
 * is not cropped to a circle.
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

public class BorrowingDetailsView extends FrameLayout {

    @BindView(R.id.tv_distance)
    TextView mDistance;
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

    public BorrowingDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate first; the binding throws if a required id is not yet in this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_borrowing_details, this);
        ButterKnife.bind(this, this);

    }

    /**
     * Expects a non-null request. The lend amount, lenders, percentage and progress are not
     * written here and keep their layout or earlier values.
     */
    public final void bindRequest(BorrowingRequest request) {

        // Starts as "0" so that a null or empty distance still fills the location text; otherwise
        // the request's own distance replaces it, and both branches format the same string.
        String distance = "0";
        if (!TextUtils.isEmpty(request.getDistance())) {
            distance = request.getDistance();
            mDistance.setText(getContext().getString(R.string.home_activity_list_all_borrowings_location_info, distance));
        } else {
            mDistance.setText(getContext().getString(R.string.home_activity_list_all_borrowings_location_info, distance));
        }

        // set user profile picture
        Glide
                .with(getContext())
                .load(request.getUserPictureUrl())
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
        mGiftLabel.setText(R.string.common_generic_lenders_gain);
        // set months
        mMonths.setText(request.getNumberOfMonths());
        // set months label
        mMonthsLabel.setText(R.string.common_generic_months);

        // Without details, the rating and gift keep their earlier text.
        if (request.getBorrowingDetailsResponse() != null) {
            BorrowingDetailsResponse response = request.getBorrowingDetailsResponse();

            // The rating comes from the details response; a null or empty value shows "0".
            mTvRating.setText(TextUtils.isEmpty(response.getRating()) ? "0" : response.getRating());

            String percentage = ActivityNavigator.getMoneyPaid(request);
            // The check covers response.getMoneyPaid(), yet the parsed strings are the helper
            // result and the request amount, so values that are not whole numbers are skipped.
            if (response.getMoneyPaid() != null && TextUtils.isDigitsOnly(response.getMoneyPaid())) {
                try {
                    int moneyPaid = Integer.valueOf(percentage);
                    int needMoney = Integer.valueOf(request.getAmount());
                } catch (NumberFormatException e) {
                    // not whole numbers; nothing to compute
                }
            }

            // A null donation shows as "0€"; an empty one shows just "€".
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
