/*
 * Binds the fourteen view fields of a BorrowingDetailsView, including the distance text, to
 * children of its inflated layout. ButterKnife.bind on the view runs this constructor. For each id
 * it finds the child in source, checks it against the field's type and assigns it. A missing id or
 * a wrong type throws IllegalStateException carrying the quoted field description. This binding
 * attaches no click listener.
 */
package com.dornero.valmerio.home.borrowings.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class BorrowingDetailsView_ViewBinding implements Unbinder {
    /**
     * Does nothing; the fields stay assigned after unbind.
     */
    @Override
    public void unbind() {
    }

    public BorrowingDetailsView_ViewBinding(final BorrowingDetailsView target, View source) {

        // tv_distance is the one id this layout needs beyond the small summary's; without it the
        // bind fails before any other field is set.
        target.mDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_distance, "field 'mDistance'"), R.id.tv_distance, "field 'mDistance'", TextView.class);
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
        // These two fields are cast to ProgressBar and ImageView, so views of another class at
        // these ids make the bind fail.
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mAvatar = Utils.castView(Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    }

}
