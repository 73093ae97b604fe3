/*
 * Writes the list's scroll direction and scroll state into OperationsView, which uses them to
 * filter item events, and tells its events listener when the list's first visible child sits at
 * the top.
 */
package com.dornero.valmerio.home.wallet.operations;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final OperationsView operationsView;

    public ScrollListener(OperationsView view) {
        this.operationsView = view;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // A zero dy, such as a layout pass with no movement, counts as scrolling down.
        operationsView.scrollingDown = dy >= 0;
        // True when the list has no children or its first child's top is exactly 0. It fires on
        // every scroll callback while that holds.
        boolean topOfFirstCellReached = !(operationsView.operationsRecyclerView.getChildCount() != 0
                && operationsView.operationsRecyclerView.getChildAt(0).getTop() != 0);
        if (topOfFirstCellReached) {
            if (operationsView.viewEventsListener != null) {
                operationsView.viewEventsListener.onReachedTop();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Read by OperationsView to drop item events while the list is idle.
        operationsView.scrollState = newState;
    }
}
