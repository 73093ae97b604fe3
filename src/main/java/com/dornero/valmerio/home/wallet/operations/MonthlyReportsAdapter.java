/*
 * Shows the month report titles as a vertical list. The host fills items, then notifies the
 * adapter. Every row gets the same click listener, and that listener reads the row's tag to learn
 * which report was tapped.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.R;

import java.util.ArrayList;

public final class MonthlyReportsAdapter extends RecyclerView.Adapter<MonthlyReportsAdapter.MonthlyReportsViewHolder> {
    /**
     * The adapter owns this list, but other code fills it, and that code must call
     * notifyDataSetChanged after changing it.
     */
    public final ArrayList<MonthlyReportsView.MonthReport> items = new ArrayList<>();
    public final View.OnClickListener clickListener;

    public MonthlyReportsAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final MonthlyReportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required because RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monthly_reports_item_view, parent, false);
        return new MonthlyReportsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(MonthlyReportsViewHolder holder, int position) {
        MonthlyReportsView.MonthReport item = items.get(position);
        holder.titleView.setText(item.title);
        holder.itemView.setOnClickListener(clickListener);
        // Storing the MonthReport as the tag lets the one shared listener identify the row. It is
        // reset on every bind because a recycled row shows a different report.
        holder.itemView.setTag(item);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class MonthlyReportsViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public MonthlyReportsViewHolder(View view) {
            super(view);
            // Looked up once per holder so binding does not search the view tree again.
            titleView = view.findViewById(R.id.tv_title);
        }
    }
}
