/*
 * Displays one borrowing request as a tappable card and opens the details activity for it. The
 * host inflates the card, ButterKnife fills the view fields through the generated binding class,
 * and bindRequest then copies the request's text, avatar and funding figures into them while
 * keeping the request in borrowingRequest. A tap on the card's clickable area reaches
 * onViewClicked, which does nothing until a listener is set. With a listener set, the listener's
 * Context starts the activity with the stored request as an extra, so bindRequest must run before
 * a tap for that extra to hold a request.
 */
package com.dornero.valmerio.home.borrowings.ui;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.borrowings.details.BorrowingDetailsActivity;
import com.dornero.valmerio.home.borrowings.list.ListAllBorrowingsHomeView;

import java.io.Serializable;

import app.util.ActivityNavigator;

public class BorrowingCardView extends FrameLayout {
    /**
     * Set through setListener. onViewClicked casts it to ListAllBorrowingsHomeView, so any other
     * Listener implementation makes a tap throw ClassCastException, and a null listener makes taps
     * do nothing.
     */
    public Listener listener;

    @BindView(R.id.tv_distance)
    TextView mDistance;
    @BindView(R.id.tv_duration)
    TextView mDuration;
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

    /** The request shown, which a tap hands to the details screen. */
    public BorrowingRequest borrowingRequest;

    public BorrowingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come before binding, because the binding looks each child up by id and
        // throws if it is not yet in this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_borrowing_card, this);
        // ButterKnife finds BorrowingCardView_ViewBinding for this class, which assigns every
        // @BindView field and attaches the click listener.
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void onViewClicked() {
        if (listener != null) {
            // The Context for the new activity comes from the listener view, not from this card.
            Context context = ((ListAllBorrowingsHomeView) listener).getContext();
            Intent intent = new Intent(context, BorrowingDetailsActivity.class);
            // The details activity receives the request this card shows.
            intent.putExtra("borrowingRequestExtra", borrowingRequest);
            ActivityNavigator.startActivity(context, intent, false);
        }
    }


    /**
     * Shows the request, as BorrowingDetailsView does, with the amount lent so far and the lenders
     * from the details the list sends with each request.
     */
    public final void bindRequest(BorrowingRequest request) {
        borrowingRequest = request;
        Context context = getContext();
        // A null or empty distance is shown as "0" inside the location string.
        mDistance.setText(context.getString(R.string.home_activity_list_all_borrowings_location_info,
                TextUtils.isEmpty(request.getDistance()) ? "0" : request.getDistance()));
        // Glide crops the avatar to a circle, shows the placeholder while loading, and uses the
        // same drawable when the load fails.
        Glide.with(context)
                .load(request.getUserPictureUrl())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.user_profile_placeholder))
                .error(R.drawable.user_profile_placeholder)
                .into(mAvatar);
        mFullname.setText(request.getFullName());
        // The rating here comes from the request itself; a null or empty value shows "0".
        mTvRating.setText(TextUtils.isEmpty(request.getRating()) ? "0" : request.getRating());
        mTitle.setText(request.getTitle());
        mAmount.setText(String.format("%s€", request.getAmount()));
        mMonths.setText(request.getNumberOfMonths());
        mMonthsLabel.setText(R.string.common_generic_months);
        mGiftLabel.setText(R.string.common_generic_lenders_gain);
        BorrowingDetailsResponse details = request.getBorrowingDetailsResponse();
        // Without details, the gift, lend amount, lenders, percentage and progress keep their
        // previous text and value when a card is bound again.
        if (details != null) {
            // The same paid string feeds both the lend-amount text and the percentage below, with
            // "0" passed as the fallback.
            String lent = ActivityNavigator.valueOrDefault(details.getMoneyPaid(), "0");
            mGift.setText(String.format("%s€", ActivityNavigator.valueOrDefault(details.getDonationAmount(), "0")));
            mLendAmount.setText(context.getString(R.string.borrowing_details_view_lend_amount_format, lent, request.getAmount()));
            mLenders.setText(context.getString(R.string.home_activity_list_all_borrowings_lenders_format,
                    ActivityNavigator.valueOrDefault(details.getNumberOfLenders(), "0")));
            // This is the share of the amount already lent, truncated to an int: if the two values
            // convert to 250 and 1000, then 250 * 100 / 1000 = 25.0 and the result is 25. A zero
            // amount gives Infinity, which the cast turns into Integer.MAX_VALUE; 0/0 gives NaN,
            // which the cast turns into 0.
            int percentage = (int) (ActivityNavigator.toDouble(0, lent) * 100 / ActivityNavigator.toDouble(1, request.getAmount()));
            // ProgressBar clamps the value to its range, so the bar stays in bounds even when the
            // text shows more than 100%.
            mProgressBar.setProgress(percentage);
            // %% writes a literal percent sign, so 25 is shown as "25%".
            mPercentage.setText(String.format("%s%%", percentage));
        }
    }

    /**
     * Returns null in every case.
     */
    public Bitmap getBitmapProfilPhoto() {
        return null;
    }

    /**
     * Declares no methods; the card uses it only through the cast in onViewClicked.
     */
    public interface Listener {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
