/*
 * Shows one RecyclerView row per Lender in the lenders list. Each row gets the lender's first
 * name, an amount with a euro sign, and a profile picture loaded by Glide. The flags showName and
 * showAmount are shared by every row and decide whether the name and amount views appear. The
 * adapter reads the list and flags only when it binds a row, so callers change them and then
 * notify it.
 */
package borrowings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.lendings.Lender;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

public final class LendersAdapter extends RecyclerView.Adapter {
    /**
     * This is a raw list: onBindViewHolder casts each element to Lender, so an element of any
     * other type fails with ClassCastException when it is bound.
     */
    public final ArrayList lenders = new ArrayList();
    public boolean showName = false;
    public boolean showAmount = false;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LenderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.borrowing_details_lenders_item, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LenderViewHolder holder = (LenderViewHolder) viewHolder;
        Lender lender = (Lender) this.lenders.get(position);
        // The amount falls back to "0" as its default, and the euro sign is appended: an amount
        // "25" shows as "25€".
        String str = ActivityNavigator.valueOrDefault(lender.getAmount(), "0") + "€";
        holder.nameView.setText(lender.getFirstName());
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden name or amount takes no space in the
        // row.
        holder.nameView.setVisibility(this.showName ? 0 : 8);
        holder.amountView.setVisibility(this.showAmount ? 0 : 8);
        holder.amountView.setText(str);
        // The same placeholder drawable is shown while the picture loads and when loading fails.
        Glide.with(holder.itemView.getContext()).load(lender.getProfilePicture()).placeholder(R.drawable.user_profile_placeholder).error(R.drawable.user_profile_placeholder).into(holder.avatar);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.lenders.size();
    }

    /**
     * Looks up the three child views once for each inflated row and keeps them for every later
     * bind.
     */
    public static final class LenderViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;
        public final ImageView avatar;
        public final TextView nameView;

        public LenderViewHolder(View view) {
            super(view);
            this.avatar = (ImageView) view.findViewById(R.id.borrowing_details_lenders_item_user_image);
            this.nameView = (TextView) view.findViewById(R.id.borrowing_details_lenders_item_name);
            this.amountView = (TextView) view.findViewById(R.id.borrowing_details_lenders_item_amount);
        }
    }
}
