package app.lendings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.lendings.Lending;
import com.dornero.valmerio.lendings.my.MyLendingContentItemView;

import java.util.ArrayList;

public final class MyLendingsAdapter extends RecyclerView.Adapter<MyLendingsAdapter.LendingViewHolder> {

    public final ArrayList<Lending> items = new ArrayList<>();
    public View.OnClickListener onItemClickListener;

    /**
     * Class to hold the view {@link MyLendingContentItemView}
     */
    public static final class LendingViewHolder extends RecyclerView.ViewHolder {
        public final MyLendingContentItemView contentView;
        public final CardView cardView;
        /**
         *
         * @param itemView the passed item view
         */
        public LendingViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.my_lendings_view_item_MyLendingContentItemView);
            cardView = itemView.findViewById(R.id.my_lendings_view_item_CardView);
        }
    }

    /**
     *
     * @param parent The parent view
     * @param viewType The type of the view
     * @return The view holder
     */
    @Override
    public final LendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LendingViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.my_lendings_view_item, parent, false));
    }

    /**
     *
     * @return number of lendings
     */
    @Override
    public final int getItemCount() {
        // The count follows the items list directly, so callers must notify the adapter after
        // changing the list.
        return items.size();
    }

    /**
     *
     * @param holder the view holder
     * @param position position of the item
     */
    @Override
    public final void onBindViewHolder(final LendingViewHolder holder, int position) {
        final Lending lending = items.get(position);
        // All cards share one click listener, and a null listener leaves the card without a click
        // handler.
        holder.cardView.setOnClickListener(onItemClickListener);
        // The position is stored as the card's tag so the shared click listener can tell which
        // lending was tapped.
        holder.cardView.setTag(Integer.valueOf(position));
        holder.contentView.bind(lending.getBorrowingRequest());
    }
}
