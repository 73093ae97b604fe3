package com.dornero.valmerio.home.borrowings.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.borrowings.details.BorrowingDetailsActivity;
import com.dornero.valmerio.home.borrowings.list.ListAllBorrowingsHomeView;

import java.io.Serializable;

import app.util.ActivityNavigator;

/**
 * Card view for one borrowing in the home list; inflates its own layout and forwards taps on the
 * clickable area to the details screen.
 */
public class BorrowingCardView extends FrameLayout {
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

    public BorrowingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before binding, otherwise the required view
        // lookups find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.view_borrowing_card, this);
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void onViewClicked() {
        // Without a listener a tap does nothing, since the Context comes from the listener.
        if (listener != null) {
            // The listener is cast to ListAllBorrowingsHomeView to borrow its Context, so any
            // other Listener implementation throws ClassCastException here.
            Context context = ((ListAllBorrowingsHomeView) listener).getContext();
            Intent intent = new Intent(context, BorrowingDetailsActivity.class);
            // The extra is put with a null value, so the details activity receives the key but no
            // borrowing object.
            intent.putExtra("borrowingRequestExtra", (Serializable) null);
            ActivityNavigator.startActivity(context, intent, false);
        }
    }


    public Bitmap getBitmapProfilPhoto() {
        return null;
    }

    public interface Listener {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
