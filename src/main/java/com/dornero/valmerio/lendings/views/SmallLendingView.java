/*
 * Displays one borrowing request as a card showing avatar, name, title, months, rating, requested
 * amount, funding progress, lend amount with lender count, and gift. bind stores the request,
 * fills what it carries and then gets the details. Embedded details go straight to bindDetails;
 * otherwise they are fetched from the API on the IO scheduler and handed on the main thread to a
 * BorrowingDetailsCallback holding this view. bindDetails reads amounts from the stored
 * borrowingRequest, so bind must have set it first.
 */
package com.dornero.valmerio.lendings.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;

import app.schedulers.IoScheduler;

import app.util.ActivityNavigator;

import com.bumptech.glide.request.RequestOptions;

import callbacks.BorrowingDetailsCallback;

import rx.android.schedulers.AndroidSchedulers;

import app.session.UserState;

public class SmallLendingView extends FrameLayout {

    /**
     * Avatar image view.
     */
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    /**
     * Username text view.
     */
    @BindView(R.id.tv_fullname)
    TextView mUsername;
    /**
     * Rating text view.
     */
    @BindView(R.id.tv_rating)
    TextView mRating;
    /**
     * Title text view.
     */
    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * Progression percentage text view.
     */
    @BindView(R.id.tv_percentage)
    TextView mPercentage;
    /**
     * Progression bar.
     */
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Lending amount and number of lenders text view.
     */
    @BindView(R.id.tv_lend_amount_and_lenders)
    TextView mLendAmountAndLenders;
    /**
     * Number of months text view.
     */
    @BindView(R.id.tv_months)
    TextView mMonths;
    /**
     * Number of months label text view.
     */
    @BindView(R.id.tv_months_label)
    TextView mMonthsLabel;
    /**
     * Borrowing amount text view.
     */
    @BindView(R.id.tv_amount)
    TextView mAmount;
    /**
     * Borrowing amount label text view.
     */
    @BindView(R.id.tv_amount_label)
    TextView mAmountLabel;
    /**
     * Gift text view.
     */
    @BindView(R.id.tv_gift)
    TextView mGift;
    /**
     * Gift label text view.
     */
    @BindView(R.id.tv_gift_label)
    TextView mGiftLabel;

    /**
     * Set by bind, possibly to null, and read by bindDetails for the requested and paid amounts.
     */
    public BorrowingRequest borrowingRequest;

    public SmallLendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.small_lending_view, this);
        ButterKnife.bind(this, this);

        // These are default labels, and bind overwrites the gift label on every call.
        mMonthsLabel.setText(R.string.common_generic_months);
        mAmountLabel.setText(R.string.common_generic_amount);
        mGiftLabel.setText(R.string.common_generic_gift);
    }

    public void bind(BorrowingRequest _borrowingRequest, boolean obnoxious) {
        borrowingRequest = _borrowingRequest;

        // When obnoxious is true the gift label stays common_generic_gift; when false it shows
        // common_generic_lenders_gain.
        if (obnoxious) {
            mGiftLabel.setText(R.string.common_generic_gift);
        } else {
            mGiftLabel.setText(R.string.common_generic_lenders_gain);
        }

        // A null request leaves every value view as it was, and only the gift label above changes.
        if (_borrowingRequest != null) {
            // The bar is hidden first and shown only for status "request", so missing details or
            // any other status keep the progress bar and percentage hidden.
            setVisibilityOfProgressionSeekBar(GONE);

            String status = _borrowingRequest.getBorrowingDetailsResponse() != null
                    ? _borrowingRequest.getBorrowingDetailsResponse().getStatus() : null;
            if (status != null) {
                if (status.equals("request")) {
                    setVisibilityOfProgressionSeekBar(VISIBLE);
                }
            }

            String avatar;
            // The session's profile picture is used only when the details name the signed-in user.
            // Otherwise, including when the details or user id are missing, the request's own
            // picture URL is used.
            if (_borrowingRequest.getBorrowingDetailsResponse() != null && _borrowingRequest.getBorrowingDetailsResponse().getUserId() != null) {
                if (_borrowingRequest.getBorrowingDetailsResponse().getUserId().equals(UserState.getInstance().userInfo.getUserId())) {
                    avatar = UserState.getInstance().userInfo.getProfilePicture();
                } else {
                    avatar = _borrowingRequest.getUserPictureUrl();
                }
            } else {
                avatar = _borrowingRequest.getUserPictureUrl();
            }

            // The placeholder image serves both while loading and on failure.
            Glide.with(getContext())
                    .load(avatar)
                    .apply(new RequestOptions())
                    .placeholder(R.drawable.user_profile_placeholder)
                    .error(R.drawable.user_profile_placeholder)
                    .into(mAvatar);
            mUsername.setText(_borrowingRequest.getFullName());
            mTitle.setText(_borrowingRequest.getTitle());

            mMonths.setText(ActivityNavigator.valueOrDefault(_borrowingRequest.getNumberOfMonths(), "0"));
            // This rating is replaced by the details rating once bindDetails runs.
            mRating.setText(ActivityNavigator.valueOrDefault(_borrowingRequest.getRating(), "0"));

            BorrowingDetailsResponse borrowingDetailsResponse = _borrowingRequest.getBorrowingDetailsResponse();
            if (borrowingDetailsResponse != null) {
                bindDetails(borrowingDetailsResponse);
            } else {
                // Fetched on the IO scheduler and delivered on the main thread to the callback
                // holding this view, which keeps only the details of the request it holds.
                ValmerioApplication.apiService.getBorrowingDetails(_borrowingRequest.getBorrowingId())
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BorrowingDetailsCallback(this));
            }
        }

        if (_borrowingRequest != null) {
            // An empty or null amount shows "0€", and "1500" shows "1500€".
            String amount = !TextUtils.isEmpty(_borrowingRequest.getAmount()) ? _borrowingRequest.getAmount() : "0";
            mAmount.setText(String.format("%s€", amount));
        }
    }

    /**
     * Bind details to borrowing request views.
     *
     * @param borrowingDetailsResponse Details.
     */
    public void bindDetails(BorrowingDetailsResponse borrowingDetailsResponse) {
        // An empty or null request amount counts as zero; a non-numeric one throws.
        int requestAmount = Integer.valueOf(!TextUtils.isEmpty(borrowingRequest.getAmount()) ? borrowingRequest.getAmount() : "0");
        // The bar's max is the requested amount, so progress and max are in the same units.
        mProgressBar.setMax(requestAmount);
        // The progress is set only for non-empty digit-only strings.
        if (!TextUtils.isEmpty(borrowingDetailsResponse.getMoneyPaid()) && TextUtils.isDigitsOnly(borrowingDetailsResponse.getMoneyPaid())) {
            // This progress can be overwritten just below by the paid amount taken from the stored
            // request.
            mProgressBar.setProgress(Integer.valueOf(borrowingDetailsResponse.getMoneyPaid()));
        }
        // The paid amount comes from the stored request, not from the details argument. When it is
        // not a digit string, mPercentage keeps its previous text.
        String paidAmount = ActivityNavigator.getMoneyPaid(borrowingRequest);
        if (!TextUtils.isEmpty(paidAmount) && TextUtils.isDigitsOnly(paidAmount)) {
            mProgressBar.setProgress(Integer.valueOf(paidAmount));
            // Integer percentage, truncated. For example, 250 paid of 1000 gives 25. An amount of
            // 0 gives 0.
            int percentage = requestAmount > 0 ? (Integer.valueOf(paidAmount) * 100) / requestAmount : 0;
            // The doubled percent sign yields a literal one, as in "25%".
            mPercentage.setText(String.format("%s%%", String.valueOf(percentage)));
        }

        // Both amounts enter the format as strings, and paidAmount is used here even when the
        // check above rejected it.
        String lendAmount = getContext().getString(R.string.borrowing_details_view_lend_amount_format, paidAmount,
                borrowingDetailsResponse.getAmount());

        String lenders;
        // A missing lender count shows as "0".
        if (borrowingDetailsResponse.getNumberOfLenders() != null) {
            lenders = borrowingDetailsResponse.getNumberOfLenders();
        } else {
            lenders = "0";
        }
        String lendersText = getContext().getResources().getString(R.string.borrowing_details_view_lenders_format);
        lendersText = String.format(lendersText, lenders);
        mLendAmountAndLenders.setText(String.format("%s | %s", lendAmount, lendersText));

        mRating.setText(ActivityNavigator.valueOrDefault(borrowingDetailsResponse.getRating(), "0"));

        // The donation amount is shown with a trailing €, in the same style as the amount field.
        mGift.setText((String.format("%s€", ActivityNavigator.valueOrDefault(borrowingDetailsResponse.getDonationAmount(), "0"))));
    }

    public void setVisibilityOfProgressionSeekBar(int visibility) { //VISIBLE == 0  GONE == 8 or INVISIBLE == 4
        // The progress bar and percentage always share one visibility.
        mProgressBar.setVisibility(visibility);
        mPercentage.setVisibility(visibility);
    }
}
