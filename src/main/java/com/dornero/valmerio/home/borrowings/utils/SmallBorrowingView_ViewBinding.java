package com.dornero.valmerio.home.borrowings.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import viewbinding.ButterKnifeUtils;

public class SmallBorrowingView_ViewBinding implements Unbinder {

    public SmallBorrowingView_ViewBinding(SmallBorrowingView smallBorrowingView, View view) {
        smallBorrowingView.mTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
        smallBorrowingView.mDescription = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_description, "field 'mDescription'"), R.id.tv_description, "field 'mDescription'", TextView.class);
        smallBorrowingView.mMonths = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_months, "field 'mMonths'"), R.id.tv_months, "field 'mMonths'", TextView.class);
        smallBorrowingView.mMonthsLabel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_months_label, "field 'mMonthsLabel'"), R.id.tv_months_label, "field 'mMonthsLabel'", TextView.class);
        smallBorrowingView.mAmount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_amount, "field 'mAmount'"), R.id.tv_amount, "field 'mAmount'", TextView.class);
        smallBorrowingView.mAmountLabel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_amount_label, "field 'mAmountLabel'"), R.id.tv_amount_label, "field 'mAmountLabel'", TextView.class);
        smallBorrowingView.mGift = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_gift, "field 'mGift'"), R.id.tv_gift, "field 'mGift'", TextView.class);
        smallBorrowingView.mGiftLabel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.tv_gift_label, "field 'mGiftLabel'"), R.id.tv_gift_label, "field 'mGiftLabel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
