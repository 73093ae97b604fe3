/*
 * An adapter that reads straight from the home view's borrowings list and holds no copy of it.
 * After changing that list, the home view has to call the adapter's notify methods before the
 * cards update.
 */
package com.dornero.valmerio.home.borrowings.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The requests of ListAllBorrowingsHomeView (its borrowings field), one card each: a
 * ListAllBorrowingsAdapterItemView whose BorrowingCardView shows the request and sends its taps
 * to the home view.
 */
public final class ListAllBorrowingsAdapter extends RecyclerView.Adapter<ListAllBorrowingsAdapter.CardHolder> {
    public final ListAllBorrowingsHomeView homeView;

    public ListAllBorrowingsAdapter(ListAllBorrowingsHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListAllBorrowingsAdapterItemView itemView = new ListAllBorrowingsAdapterItemView(parent.getContext(), null);
        // Each card fills the RecyclerView in both directions.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is set once, when the holder is created, and not again on each bind.
        itemView.setListener(homeView);
        return new CardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.cardItemView.mBorrowingCardView.bindRequest(homeView.borrowings.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the borrowings are
        // loaded.
        return homeView.borrowings == null ? 0 : homeView.borrowings.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ListAllBorrowingsAdapterItemView cardItemView;

        public CardHolder(ListAllBorrowingsAdapterItemView cardItemView) {
            super(cardItemView);
            this.cardItemView = cardItemView;
        }
    }
}
