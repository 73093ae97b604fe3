/*
 * Feeds a RecyclerView from the public items list, building one card per BorrowingRequest from the
 * my_borrowings_view_item layout. Each bound card gets the one shared clickListener and has its
 * adapter position as its tag, which lets a listener look the request up in items. Callers fill
 * items directly, and getItemCount reads its size.
 */
package app.borrowings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.borrowings.my.views.MyBorrowingsContentItemView;

import java.util.ArrayList;

public final class BorrowingsAdapter extends RecyclerView.Adapter {
    /**
     * Filled by callers, and its order defines the positions stored as card tags, so changes must
     * be followed by the usual RecyclerView notify call to be shown.
     */
    public final ArrayList<BorrowingRequest> items;
    /**
     * Read on every bind, so a listener assigned after cards are bound reaches only cards bound
     * later.
     */
    public View.OnClickListener clickListener;

    public BorrowingsAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final View itemView = inflater.inflate(R.layout.my_borrowings_view_item, parent, false);
        return new BorrowingViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns BorrowingViewHolder.
        BorrowingViewHolder borrowingViewHolder = (BorrowingViewHolder) holder;
        final BorrowingRequest borrowingRequest = items.get(position);
        borrowingViewHolder.cardView.setOnClickListener(clickListener);
        // The tag is the position boxed as an Integer, and it stays as set until the card is bound
        // again.
        borrowingViewHolder.cardView.setTag(position);
        borrowingViewHolder.contentItemView.loadBorrowingRequest(borrowingRequest);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the two views looked up once per inflated item, so binding does not search the layout
     * again.
     */
    public static final class BorrowingViewHolder extends RecyclerView.ViewHolder {
        public final MyBorrowingsContentItemView contentItemView;
        public final CardView cardView;

        public BorrowingViewHolder(View view) {
            super(view);
            contentItemView = view.findViewById(R.id.my_borrowings_view_item_MyBorrowingsContentItemView);
            cardView = view.findViewById(R.id.my_borrowings_view_item_CardView);
        }
    }
}
