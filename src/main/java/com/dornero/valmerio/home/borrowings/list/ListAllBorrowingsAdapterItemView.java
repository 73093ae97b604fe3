package com.dornero.valmerio.home.borrowings.list;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.borrowings.ui.BorrowingCardView;

/**
 * Item view for one borrowing card in the list.
 */
public class ListAllBorrowingsAdapterItemView extends FrameLayout {
    @BindView(R.id.home_activity_list_all_borrowings_BorrowingView)
    BorrowingCardView mBorrowingCardView;

    /**
     * The listener is not forwarded to the card view.
     */
    public void setListener(BorrowingCardView.Listener listener) {
    }

    protected ListAllBorrowingsAdapterItemView() {
        super(null);
    }
}
