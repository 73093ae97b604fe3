/*
 * Fills the twelve view fields of a SmallBorrowingDetailsView from the children of a given view,
 * looked up by resource id. Each TextView and the CircleImageView are found with findRequiredView
 * and checked against their field type with castView, while mPhotoIsEmptyRelativeLayout, which is
 * typed as plain View, needs no cast. The quoted field names only label the failure message.
 */
package com.dornero.valmerio.home.borrowings.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class SmallBorrowingDetailsView_ViewBinding implements Unbinder {

    public SmallBorrowingDetailsView_ViewBinding(SmallBorrowingDetailsView smallBorrowingDetailsView, View view) {
        // findRequiredView throws an IllegalStateException naming the field if the id is absent
        // from the hierarchy, and castView throws one if the view it finds has another class. A
        // layout change that drops or retypes any of these views therefore fails here, when the
        // binding is constructed.
        smallBorrowingDetailsView.mAvatar = Utils.castView(Utils.findRequiredView(view, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'", CircleImageView.class);
        smallBorrowingDetailsView.mTvRating = Utils.castView(Utils.findRequiredView(view, R.id.tv_rating, "field 'mTvRating'"), R.id.tv_rating, "field 'mTvRating'", TextView.class);
        smallBorrowingDetailsView.mDistance = Utils.castView(Utils.findRequiredView(view, R.id.tv_distance, "field 'mDistance'"), R.id.tv_distance, "field 'mDistance'", TextView.class);
        smallBorrowingDetailsView.mDuration = Utils.castView(Utils.findRequiredView(view, R.id.tv_duration, "field 'mDuration'"), R.id.tv_duration, "field 'mDuration'", TextView.class);
        smallBorrowingDetailsView.mFullname = Utils.castView(Utils.findRequiredView(view, R.id.tv_fullname, "field 'mFullname'"), R.id.tv_fullname, "field 'mFullname'", TextView.class);

        smallBorrowingDetailsView.mAmount = Utils.castView(Utils.findRequiredView(view, R.id.tv_amount, "field 'mAmount'"), R.id.tv_amount, "field 'mAmount'", TextView.class);
        smallBorrowingDetailsView.mTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);

        smallBorrowingDetailsView.mMonths = Utils.castView(Utils.findRequiredView(view, R.id.tv_months, "field 'mMonths'"), R.id.tv_months, "field 'mMonths'", TextView.class);
        smallBorrowingDetailsView.mGift = Utils.castView(Utils.findRequiredView(view, R.id.tv_gift, "field 'mGift'"), R.id.tv_gift, "field 'mGift'", TextView.class);

        smallBorrowingDetailsView.mMonthsLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_months_label, "field 'mMonthsLabel'"), R.id.tv_months_label, "field 'mMonthsLabel'", TextView.class);
        smallBorrowingDetailsView.mGiftLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_gift_label, "field 'mGiftLabel'"), R.id.tv_gift_label, "field 'mGiftLabel'", TextView.class);

        // No castView is needed because the field's declared type is View, so any view with this
        // id is accepted.
        smallBorrowingDetailsView.mPhotoIsEmptyRelativeLayout = Utils.findRequiredView(view, R.id.small_borrowing_details_view_user_image_is_empty_relativelayout, "field 'mPhotoIsEmptyRelativeLayout'");
    }

    @Override
    public void unbind() {
    }
}
