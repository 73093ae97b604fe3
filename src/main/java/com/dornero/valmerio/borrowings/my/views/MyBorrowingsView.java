/*
 * Loads the user's borrowing requests and lists them. loadMyBorrowings shows the progress state
 * and fetches the list on an I/O thread. It hands the answer to showBorrowings on the main thread,
 * which replaces the adapter's items and picks the list or the empty layout. The adapter sends
 * card taps to onClick, where the card's tag indexes into the same items list and the chosen
 * request goes by intent extra to MyBorrowingDetailsActivity. The view must sit in a
 * MyBorrowingsLendingsActivity, because showBorrowings casts its context to that class.
 */
package com.dornero.valmerio.borrowings.my.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.MyBorrowingsResponse;
import com.dornero.valmerio.borrowings.my.MyBorrowingDetailsActivity;
import com.dornero.valmerio.lendings.my.MyBorrowingsLendingsActivity;

import app.borrowings.ui.BorrowingsAdapter;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import app.util.ActivityNavigator;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * List of the user's borrowing requests; a tapped card opens the details of that borrowing.
 */
public class MyBorrowingsView extends FrameLayout implements View.OnClickListener {

    public final RecyclerView mRecyclerView;

    /**
     * Owns the items list, which showBorrowings fills and onClick reads by position, so both must
     * see the same order.
     */
    public final BorrowingsAdapter adapter;

    public MyBorrowingsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View.inflate(getContext(), R.layout.my_borrowings_view, this);

        // 1056 is the list, 1057 the progress bar, 1059 the empty layout.
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(this, this);
        builder.addView(1056, R.id.my_borrowings_view_RecyclerView);
        builder.addView(1057, R.id.my_borrowings_view_ProgressBar);
        builder.addView(1059, R.id.my_borrowings_view_no_borrowings_Layout);
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        mRecyclerView = findViewById(R.id.my_borrowings_view_RecyclerView);
        adapter = new BorrowingsAdapter();
        // Card taps come back through this listener, and onClick ignores any view that is not a
        // CardView tagged with an Integer.
        adapter.clickListener = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows the progress state, then fills the list with the user's borrowing requests.
     */
    public final void loadMyBorrowings() {
        ErrorDialogs.show(1057, this, true);
        ValmerioApplication.apiService.getMyBorrowingRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyBorrowingsResponse>() {
                    @Override
                    public void onNext(MyBorrowingsResponse response) {
                        showBorrowings(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the empty layout, the same state as an empty
                        // list, together with a toast.
                        ErrorDialogs.show(1059, MyBorrowingsView.this, true);
                        Toast.makeText(getContext(), getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public final void showBorrowings(MyBorrowingsResponse response) {
        // A null response, or one the server marks as failed, also falls back to the empty layout.
        // getErrorMessage is called with the response even when it is null.
        if (response == null || !response.isSuccess()) {
            ErrorDialogs.show(1059, this, true);
            Toast.makeText(getContext(), ActivityNavigator.getErrorMessage(getContext(), response), Toast.LENGTH_SHORT).show();
            return;
        }
        // The top summary holds lending totals, so it is hidden on this tab.
        ((MyBorrowingsLendingsActivity) getContext()).hideTopResume();
        // The list is cleared before adding, so a reload replaces the items instead of appending
        // them. A null borrowings list leaves the list empty.
        adapter.items.clear();
        if (response.getBorrowings() != null) {
            adapter.items.addAll(response.getBorrowings());
        }
        adapter.notifyDataSetChanged();
        // Example: three borrowings show the list (1056), and zero borrowings show the
        // no-borrowings layout (1059).
        ErrorDialogs.show(adapter.items.isEmpty() ? 1059 : 1056, this, true);
    }

    @Override
    public final void onClick(View view) {
        // The adapter tags each card with its position.
        if (view instanceof CardView && view.getTag() instanceof Integer) {
            BorrowingRequest borrowingRequest = adapter.items.get((Integer) view.getTag());
            Intent intent = new Intent(getContext(), MyBorrowingDetailsActivity.class);
            // This extra name must match the one MyBorrowingDetailsActivity.init reads, or the
            // details screen shows its error state.
            intent.putExtra("borrowingRequestExtra", borrowingRequest);
            ActivityNavigator.startActivity(getContext(), intent, false);
        }
    }
}
