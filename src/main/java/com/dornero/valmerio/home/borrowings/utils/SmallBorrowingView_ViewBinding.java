/*
 * Fills the eight TextView fields of a SmallBorrowingView from the children of a given view by
 * resource id; each view is found with findRequiredView and cast to TextView with castView. Ids
 * such as tv_title, tv_months and tv_gift also appear in SmallBorrowingDetailsView, but each
 * binding resolves them only against its own view's hierarchy.
 */
package com.dornero.valmerio.home.borrowings.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class SmallBorrowingView_ViewBinding implements Unbinder {

    public SmallBorrowingView_ViewBinding(SmallBorrowingView smallBorrowingView, View view) {
        // A missing id, or a view that is not a TextView, throws an IllegalStateException carrying
        // the quoted field name. Any layout change that removes or retypes one of these ids
        // therefore fails as soon as the binding is built.
        smallBorrowingView.mTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
        smallBorrowingView.mDescription = Utils.castView(Utils.findRequiredView(view, R.id.tv_description, "field 'mDescription'"), R.id.tv_description, "field 'mDescription'", TextView.class);
        smallBorrowingView.mMonths = Utils.castView(Utils.findRequiredView(view, R.id.tv_months, "field 'mMonths'"), R.id.tv_months, "field 'mMonths'", TextView.class);
        smallBorrowingView.mMonthsLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_months_label, "field 'mMonthsLabel'"), R.id.tv_months_label, "field 'mMonthsLabel'", TextView.class);
        smallBorrowingView.mAmount = Utils.castView(Utils.findRequiredView(view, R.id.tv_amount, "field 'mAmount'"), R.id.tv_amount, "field 'mAmount'", TextView.class);
        smallBorrowingView.mAmountLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_amount_label, "field 'mAmountLabel'"), R.id.tv_amount_label, "field 'mAmountLabel'", TextView.class);
        smallBorrowingView.mGift = Utils.castView(Utils.findRequiredView(view, R.id.tv_gift, "field 'mGift'"), R.id.tv_gift, "field 'mGift'", TextView.class);
        smallBorrowingView.mGiftLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_gift_label, "field 'mGiftLabel'"), R.id.tv_gift_label, "field 'mGiftLabel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
