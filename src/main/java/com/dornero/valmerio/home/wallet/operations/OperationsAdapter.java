/*
 * Feeds the sticky-header list: each month's transactions are flattened across their days into one
 * section with a header row. A group labelled "null-pending" is merged into a single pending
 * section, which is always placed first. While rows attach and detach, their shown amount and date
 * are passed to the listener, which the owning OperationsView filters by scroll direction.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.DayTransactions;
import com.dornero.valmerio.api.valmerio.models.transactions.MonthTransactions;
import com.dornero.valmerio.api.valmerio.models.transactions.TransactionElement;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public final class OperationsAdapter extends SectioningAdapter {
    /**
     * onReachedTop is part of this contract, but this adapter never calls it; only attach and
     * detach events are raised here.
     */
    public interface OperationsListener {
        void onReachedTop();
        void onItemDetached(String amount, String date);
        void onItemAttached(String amount, String date);
    }

    /**
     * label is the header text. monthKey is handed to each row to build its date and stays null
     * for the pending group.
     */
    public static final class MonthGroup {
        public String label;
        public String monthKey;
        public ArrayList<TransactionElement> elements;
    }

    public final ArrayList<MonthGroup> monthGroups = new ArrayList<>();
    /**
     * Collected across all "null-pending" groups during loadMonths, then used as the pending
     * section's own list.
     */
    public final ArrayList<TransactionElement> pendingElements = new ArrayList<>();
    public final OperationsListener listener;

    public OperationsAdapter(OperationsListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section, including the pending one, gets a header.
        return true;
    }

    @Override
    public final int getNumberOfSections() {
        return monthGroups.size();
    }

    @Override
    public final int getNumberOfItemsInSection(int groupIndex) {
        MonthGroup sectionInfo = monthGroups.get(groupIndex);
        return sectionInfo.elements.size();
    }

    @Override
    public final SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        OperationListItemView view = new OperationListItemView(parent.getContext());
        return new SectioningAdapter.ItemViewHolder(view);
    }

    @Override
    public final SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        SeparatorView view = new SeparatorView(parent.getContext());
        return new SectioningAdapter.HeaderViewHolder(view);
    }

    @Override
    public final SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        View view = new View(parent.getContext());
        // The footer is an empty view whose height wraps to nothing.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.FooterViewHolder(view);
    }

    @Override
    public final void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int groupIndex, int childIndex, int itemUserType) {
        MonthGroup sectionInfo = monthGroups.get(groupIndex);
        TransactionElement operation = sectionInfo.elements.get(childIndex);
        OperationListItemView mainItem = (OperationListItemView) holder.itemView;
        // The month is set first because setTransactionElement reads it.
        mainItem.setMonth(sectionInfo.monthKey);
        mainItem.setTransactionElement(operation);

        // Hides the divider under the last row of each section, so sections are separated only by
        // headers.
        boolean isLastChild = (childIndex == sectionInfo.elements.size() - 1);
        mainItem.mViewDivider.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int groupIndex, int headerUserType) {
        MonthGroup monthGroup = monthGroups.get(groupIndex);
        // Any label containing "null", "pending" or "cours" is shown as "En cours"; every other
        // label is shown unchanged.
        String month = monthGroup.label.contains("null") || monthGroup.label.contains("pending") || monthGroup.label.contains("cours") ? "En cours" : monthGroup.label;
        ((SeparatorView) holder.itemView).setText(month);
    }

    @Override
    public final void onViewAttachedToWindow(SectioningAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only transaction rows are reported; header and footer views are skipped.
        if (holder.itemView instanceof OperationListItemView) {
            String amount = ((OperationListItemView) holder.itemView).getDisplayAmount();
            String date = ((OperationListItemView) holder.itemView).getDisplayDate();
            // A null listener just stops the reporting.
            if (listener != null) {
                listener.onItemAttached(amount, date);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(SectioningAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder.itemView instanceof OperationListItemView) {
            String amount = ((OperationListItemView) holder.itemView).getDisplayAmount();
            String date = ((OperationListItemView) holder.itemView).getDisplayDate();
            if (listener != null) {
                listener.onItemDetached(amount, date);
            }
        }
    }

    /**
     * Rebuilds every section from scratch each time it is called, so the previous groups and
     * pending rows are discarded first.
     */
    public final void loadMonths(Context context, List<MonthTransactions> monthTransactions) {
        monthGroups.clear();
        pendingElements.clear();

        // Append all monthTransactions
        for (MonthTransactions monthTransaction : monthTransactions) {
            MonthGroup month = new MonthGroup();
            month.label = monthTransaction.getDisplayMonth();
            month.monthKey = monthTransaction.getMonth();
            month.elements = new ArrayList<>();
            for (DayTransactions dayTransaction : monthTransaction.getDayTransactionsList()) {
                month.elements.addAll(dayTransaction.getTransactionElements());
            }

            // This exact label marks pending transactions, which are merged instead of being added
            // as their own section.
            if (month.label.equals("null-pending")) {
                pendingElements.addAll(month.elements);
            } else {
                monthGroups.add(month);
            }
        }

        // Pending (a/k/a "en cours") -- always first
        if (pendingElements.size() > 0) {
            MonthGroup month = new MonthGroup();
            // The pending header uses the in-coming string. Because its monthKey is null, its rows
            // also show the in-coming label instead of a date.
            month.label = context.getResources().getString(R.string.common_generic_in_coming);
            month.elements = pendingElements;
            // Inserted at index 0 so pending transactions are shown above all months.
            monthGroups.add(0, month);
        }

        // A full section refresh is required because the number of sections and rows may have
        // changed.
        notifyAllSectionsDataSetChanged();  // signals adapter to recalculate
    }
}
