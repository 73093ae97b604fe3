/*
 * Binds a BorrowingCardView's fields to the children of its inflated layout and connects the
 * card's tap handler. The constructor runs from ButterKnife.bind and looks up each id in source.
 * It checks each view's type against its field and stores it in the target's package-private
 * field. A missing id or a wrong type throws IllegalStateException carrying the quoted field
 * description. It then attaches a BorrowingCardViewClickListener to the clickable_area view, so
 * taps there reach onViewClicked. Because the lookups run in the constructor, the layout must
 * already be inflated into source.
 */
package com.dornero.valmerio.home.borrowings.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class BorrowingCardView_ViewBinding implements Unbinder {
    /**
     * Does nothing; the fields keep their views and the click listener stays attached after
     * unbind.
     */
    @Override
    public void unbind() {
    }

    public BorrowingCardView_ViewBinding(final BorrowingCardView target, View source) {

        // The quoted strings name the field only for the exception message.
        target.mDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_distance, "field 'mDistance'"), R.id.tv_distance, "field 'mDistance'", TextView.class);
        target.mDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'mDuration'"), R.id.tv_duration, "field 'mDuration'", TextView.class);
        target.mFullname = Utils.castView(Utils.findRequiredView(source, R.id.tv_fullname, "field 'mFullname'"), R.id.tv_fullname, "field 'mFullname'", TextView.class);
        target.mTvRating = Utils.castView(Utils.findRequiredView(source, R.id.tv_rating, "field 'mTvRating'"), R.id.tv_rating, "field 'mTvRating'", TextView.class);
        target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'mAmount'"), R.id.tv_amount, "field 'mAmount'", TextView.class);
        target.mMonths = Utils.castView(Utils.findRequiredView(source, R.id.tv_months, "field 'mMonths'"), R.id.tv_months, "field 'mMonths'", TextView.class);
        target.mGift = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift, "field 'mGift'"), R.id.tv_gift, "field 'mGift'", TextView.class);
        target.mMonthsLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_months_label, "field 'mMonthsLabel'"), R.id.tv_months_label, "field 'mMonthsLabel'", TextView.class);
        target.mGiftLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift_label, "field 'mGiftLabel'"), R.id.tv_gift_label, "field 'mGiftLabel'", TextView.class);
        target.mLendAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_lend_amount, "field 'mLendAmount'"), R.id.tv_lend_amount, "field 'mLendAmount'", TextView.class);
        target.mLenders = Utils.castView(Utils.findRequiredView(source, R.id.tv_lenders, "field 'mLenders'"), R.id.tv_lenders, "field 'mLenders'", TextView.class);
        target.mPercentage = Utils.castView(Utils.findRequiredView(source, R.id.tv_percentage, "field 'mPercentage'"), R.id.tv_percentage, "field 'mPercentage'", TextView.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mAvatar = Utils.castView(Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        View view;
        // The click target is a separate required id, clickable_area, so a layout without it fails
        // here even when every field was found.
        view = Utils.findRequiredView(source, R.id.clickable_area, "method 'onViewClicked'");
        // The listener holds the card itself rather than the clicked view, so doClick ignores
        // which view fired.
        view.setOnClickListener(new BorrowingCardViewClickListener(target));
    }
}
