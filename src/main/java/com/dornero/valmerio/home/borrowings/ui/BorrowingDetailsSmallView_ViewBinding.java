/*
 * Binds the thirteen view fields of a BorrowingDetailsSmallView to children of its inflated
 * layout. The constructor runs when ButterKnife.bind is called on the view. For each id it finds
 * the child in source, checks it against the field's type and assigns it. A missing id or a
 * differing type throws IllegalStateException carrying the quoted field description. No click
 * listener is attached, so this binding gives the summary no tap handling.
 */
package com.dornero.valmerio.home.borrowings.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class BorrowingDetailsSmallView_ViewBinding implements Unbinder {
    /**
     * Does nothing, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }

    public BorrowingDetailsSmallView_ViewBinding(final BorrowingDetailsSmallView target, View source) {

        // The layout must hold every id below, including ones bindRequest never writes, because
        // each lookup is required.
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
        // The ProgressBar and ImageView fields are checked against their own classes, so a view of
        // another class at these ids fails the cast.
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mAvatar = Utils.castView(Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    }

}
