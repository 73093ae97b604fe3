/*
 * Binding for the list item view: it finds the card view by id inside the given view and stores it
 * in mBorrowingCardView. unbind does nothing.
 */
package com.dornero.valmerio.home.borrowings.list;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.borrowings.ui.BorrowingCardView;

import butterknife.internal.Utils;

public class ListAllBorrowingsAdapterItemView_ViewBinding implements Unbinder {
    public ListAllBorrowingsAdapterItemView_ViewBinding(
            ListAllBorrowingsAdapterItemView listAllBorrowingsAdapterItemView, View view) {
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view found is not a BorrowingCardView.
        listAllBorrowingsAdapterItemView.mBorrowingCardView = Utils.castView(Utils.findRequiredView(view, R.id.home_activity_list_all_borrowings_BorrowingView, "field 'mBorrowingCardView'"), R.id.home_activity_list_all_borrowings_BorrowingView, "field 'mBorrowingCardView'", BorrowingCardView.class);
    }

    @Override
    public void unbind() {
    }
}
