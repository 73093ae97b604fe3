/*
 * Hosts the sticky-header transaction list together with an info text and switches between them
 * through the registered error-display states. It loads month data from the WalletHomeView host.
 * It receives attach and detach events from its adapter and passes them to viewEventsListener only
 * while scrolling, detaches when moving down and attaches when moving up, using the scroll state
 * and direction that ScrollListener writes into it.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.MonthTransactions;
import com.dornero.valmerio.home.wallet.WalletHomeView;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class OperationsView extends FrameLayout implements OperationsAdapter.OperationsListener {
    @BindView(R.id.home_activity_wallet_view_operations_view_RecyclerView)
    RecyclerView operationsRecyclerView;
    @BindView(R.id.home_activity_wallet_view_operations_view_TextView)
    TextView mInfoTextView;

    /**
     * scrollState and scrollingDown are written by ScrollListener and read by the attach and
     * detach callbacks.
     */
    public OperationsAdapter adapter;
    public OperationsAdapter.OperationsListener viewEventsListener;
    public int scrollState;
    public boolean scrollingDown;

    public OperationsView(Context context) {
        super(context);

        // Called from the constructor, so an override runs before the subclass's own constructor
        // body.
        initView();
    }

    public OperationsView(Context context, AttributeSet set) {
        super(context, set);

        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.home_activity_wallet_view_operations_view, this);
        ButterKnife.bind(this, this);

        // State views: 1056 shows the list, 1059 the info text
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(this, this);
        builder.addView(1056, R.id.home_activity_wallet_view_operations_view_RecyclerView);
        builder.addView(1059, R.id.home_activity_wallet_view_operations_view_TextView);
        builder.defaultState = 1056;
        ErrorDialogs.register(builder);

        // Operations list adapter
        adapter = new OperationsAdapter(this);

        // Operations list
        operationsRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        operationsRecyclerView.setAdapter(adapter);
        // The listener updates this view's scroll fields on every scroll event.
        operationsRecyclerView.addOnScrollListener(new ScrollListener(this));
    }

    public void setOperations(List<MonthTransactions> operations) {
        // On null or empty input, the view switches to the info text and leaves the adapter
        // unchanged.
        if (operations == null || operations.size() == 0) {
            ErrorDialogs.show(1059, this, true);
            return;
        }

        // The list is made visible before the months are loaded into it.
        ErrorDialogs.show(1056, this, true);
        adapter.loadMonths(getContext(), operations);
    }

    // Child's parent has to implement this interface
    public interface ParentHost { }

    public void setOperationsViewListener(@Nullable ParentHost parentHost) {
        if (parentHost != null) {
            // Only a WalletHomeView works as the host, and nothing is loaded until its
            // transactionsResponse has arrived.
            WalletHomeView walletHomeView = (WalletHomeView) parentHost;
            if (walletHomeView.transactionsResponse != null) {
                setOperations(walletHomeView.transactionsResponse.getMonthTransactionsList());
            }
        }
    }

    @Override
    public final void onReachedTop() {}

    @Override
    public final void onItemDetached(String amount, String date) {
        // Events raised while the list is idle, such as during layout or data refresh, are
        // ignored.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return;

        // Detaches are forwarded only while scrolling down, and only when a listener has been set.
        if (scrollingDown && viewEventsListener != null) {
            viewEventsListener.onItemDetached(amount, date);
        }
    }

    @Override
    public final void onItemAttached(String amount, String date) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) return;

        // Attaches are forwarded only while scrolling up.
        if (!scrollingDown && viewEventsListener != null) {
            viewEventsListener.onItemAttached(amount, date);
        }
    }

    public void setViewEventsListener(@NonNull OperationsAdapter.OperationsListener viewEventsListener) {
        this.viewEventsListener = viewEventsListener;
    }
}
