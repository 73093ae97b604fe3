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

/**
 * Groups transactions by month under sticky headers, with pending items merged into a single group
 * that is placed first.
 */
public final class OperationsAdapter extends org.zakariya.stickyheaders.a_2 {
    public interface OperationsListener {
        void onReachedTop();
        void onItemDetached(String amount, String date);
        void onItemAttached(String amount, String date);
    }

    public static final class MonthGroup {
        public String label;
        public String monthKey;
        public ArrayList<TransactionElement> elements;
    }

    public final ArrayList<MonthGroup> monthGroups = new ArrayList<>();
    public final ArrayList<TransactionElement> pendingElements = new ArrayList<>();
    public final OperationsListener listener;

    public OperationsAdapter(OperationsListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final int d() {
        return monthGroups.size();
    }

    @Override
    public final int c(int groupIndex) {
        MonthGroup sectionInfo = monthGroups.get(groupIndex);
        // Each group's size is the total of its transactions across all days.
        return sectionInfo.elements.size();
    }

    @Override
    public final org.zakariya.stickyheaders.a_2.d k(ViewGroup parent) {
        OperationListItemView view = new OperationListItemView(parent.getContext());
        return new org.zakariya.stickyheaders.a_2.d(view);
    }

    @Override
    public final org.zakariya.stickyheaders.a_2.c_2 j(ViewGroup parent) {
        SeparatorView view = new SeparatorView(parent.getContext());
        return new org.zakariya.stickyheaders.a_2.c_2(view);
    }

    @Override
    public final org.zakariya.stickyheaders.a_2.b_2 i(ViewGroup parent) {
        // Empty footer view with no height of its own.
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new org.zakariya.stickyheaders.a_2.b_2(view);
    }

    @Override
    public final void h(org.zakariya.stickyheaders.a_2.d holder, int groupIndex, int childIndex) {
        MonthGroup sectionInfo = monthGroups.get(groupIndex);
        TransactionElement operation = sectionInfo.elements.get(childIndex);
        OperationListItemView mainItem = (OperationListItemView) holder.itemView;
        // The month must be set before the element, because the row parses its date from it.
        mainItem.setMonth(sectionInfo.monthKey);
        mainItem.setTransactionElement(operation);

        boolean isLastChild = (childIndex == sectionInfo.elements.size() - 1);
        // The last row of each month has no divider, so the next header follows directly.
        mainItem.mViewDivider.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void g(org.zakariya.stickyheaders.a_2.c_2 holder, int groupIndex) {
        MonthGroup monthGroup = monthGroups.get(groupIndex);
        // Labels that mark pending or unparsed months get a fixed header text instead of the raw
        // label.
        String month = monthGroup.label.contains("null") || monthGroup.label.contains("pending") || monthGroup.label.contains("cours") ? "En cours" : monthGroup.label;
        ((SeparatorView) holder.itemView).setText(month);
    }

    @Override
    public final void onViewAttachedToWindow(org.zakariya.stickyheaders.a_2.f_2 holder) {
        super.onViewAttachedToWindow(holder);

        if (holder.itemView instanceof OperationListItemView) {
            // The row reports what it last displayed, so a recycled row that was never bound gives
            // a null date.
            String amount = ((OperationListItemView) holder.itemView).getDisplayAmount();
            String date = ((OperationListItemView) holder.itemView).getDisplayDate();
            if (listener != null) {
                listener.onItemAttached(amount, date);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(org.zakariya.stickyheaders.a_2.f_2 holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder.itemView instanceof OperationListItemView) {
            String amount = ((OperationListItemView) holder.itemView).getDisplayAmount();
            String date = ((OperationListItemView) holder.itemView).getDisplayDate();
            if (listener != null) {
                listener.onItemDetached(amount, date);
            }
        }
    }

    public final void loadMonths(Context context, List<MonthTransactions> monthTransactions) {
        monthGroups.clear();
        // Both lists are rebuilt on every load, so repeated calls never duplicate entries.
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

            // Only the exact label "null-pending" is merged into the pending group. Other
            // pending-like labels stay as their own groups.
            if (month.label.equals("null-pending")) {
                pendingElements.addAll(month.elements);
            } else {
                monthGroups.add(month);
            }
        }

        // Pending (a/k/a "en cours") -- always first
        if (pendingElements.size() > 0) {
            MonthGroup month = new MonthGroup();
            month.label = context.getResources().getString(R.string.common_generic_in_coming);
            month.elements = pendingElements;
            // The merged group has no monthKey, so its rows show the in-coming text instead of a
            // date.
            monthGroups.add(0, month);
        }

        f();  // signals adapter to recalculate
    }
}
