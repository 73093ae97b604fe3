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

import util.ActivityNavigator;

/**
 * Full borrowing details view; like the small view but also shows distance and uses a different
 * gift label.
 */
public class BorrowingDetailsView extends FrameLayout {

    @BindView
    TextView mDistance;
    @BindView
    TextView mFullname;
    @BindView
    TextView mTvRating;
    @BindView
    TextView mTitle;
    @BindView
    TextView mAmount;
    @BindView
    TextView mMonths;
    @BindView
    TextView mGift;
    @BindView
    TextView mMonthsLabel;
    @BindView
    TextView mGiftLabel;
    @BindView
    TextView mLendAmount;
    @BindView
    TextView mLenders;
    @BindView
    TextView mPercentage;

    @BindView
    ProgressBar mProgressBar;
    @BindView
    ImageView mAvatar;

    public BorrowingDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_borrowing_details, this);
        ButterKnife.bind(this, this);

    }

    /**
     * The request must not be null; only the rating and gift depend on the details response.
     */
    public final void bindRequest(BorrowingRequest request) {

        // A null or empty distance displays as "0" in the location string; both branches format
        // the same resource.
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
                .apply(RequestOptions.placeholderOf(2131231141))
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

        // Rating and gift are only refreshed when details exist; otherwise earlier values stay.
        if (request.getBorrowingDetailsResponse() != null) {
            BorrowingDetailsResponse response = request.getBorrowingDetailsResponse();

            // An empty or null rating is shown as "0".
            mTvRating.setText(TextUtils.isEmpty(response.getRating()) ? "0" : response.getRating());

            String percentage = ActivityNavigator.getMoneyPaid(request);
            // The check covers response.getMoneyPaid(), yet the parsed strings are the helper
            // result and the request amount, so non-numeric values throw NumberFormatException.
            if (response.getMoneyPaid() != null && TextUtils.isDigitsOnly(response.getMoneyPaid())) {
                int moneyPaid = Integer.valueOf(percentage);
                int needMoney = Integer.valueOf(request.getAmount());
            }

            // A null donation amount is displayed as "0€".
            String gift = response.getDonationAmount() != null ? response.getDonationAmount() : "0";
            mGift.setText(String.format("%s€", gift));
        }
    }


    public Bitmap getBitmapProfilPhoto() {
        return null;
    }
}
