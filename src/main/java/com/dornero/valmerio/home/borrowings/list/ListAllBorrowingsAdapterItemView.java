/*
 * Item view for the borrowings list: it inflates a layout that holds one BorrowingCardView and
 * binds it, so that setListener can pass the listener on to that card.
 */
package com.dornero.valmerio.home.borrowings.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.borrowings.ui.BorrowingCardView;

public class ListAllBorrowingsAdapterItemView extends FrameLayout {
    @BindView(R.id.home_activity_list_all_borrowings_BorrowingView)
    BorrowingCardView mBorrowingCardView;

    /**
     * The listener is given to the card view, whose taps open the request's details.
     */
    public void setListener(BorrowingCardView.Listener listener) {
        mBorrowingCardView.setListener(listener);
    }

    public ListAllBorrowingsAdapterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before bind runs, because bind looks up the
        // card by its id inside it.
        inflate(getContext(), R.layout.list_all_borrowings_adapter_item_view, this);
        ButterKnife.bind(this, this);
    }
}
