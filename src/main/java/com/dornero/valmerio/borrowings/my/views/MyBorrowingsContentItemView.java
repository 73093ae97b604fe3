/*
 * A row view whose single entry point, loadBorrowingRequest, binds a borrowing request to the
 * inherited lending row.
 */
package com.dornero.valmerio.borrowings.my.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.lendings.my.MyLendingContentItemView;

/**
 * Row of the "my borrowings" list: the lending row in its borrowing mode, so the title shows the
 * borrowing's status.
 */
public class MyBorrowingsContentItemView extends MyLendingContentItemView {

    public MyBorrowingsContentItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void loadBorrowingRequest(BorrowingRequest borrowingRequest) {
        // The flag is set before bind so the row is filled in borrowing mode, and it is set again
        // on every load.
        setIsBorrowing(true);
        bind(borrowingRequest);
    }
}
