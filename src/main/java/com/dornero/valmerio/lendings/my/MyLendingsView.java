/*
 * Lists the user's lendings in a RecyclerView and opens MyLendingDetailsActivity for a tapped
 * card. The view has three display states: 1056 for the list, 1057 for the progress bar and 1059
 * for the empty layout, with 1057 as the default. loadLendings switches to progress and requests
 * the lendings on an io thread. The result is delivered on the main thread to MyLendingsCallback,
 * which is given this view. The adapter gets this view as its item click listener, so card taps
 * reach onClick.
 */
package com.dornero.valmerio.lendings.my;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.lendings.Lending;
import com.dornero.valmerio.lendings.my.details.MyLendingDetailsActivity;

import app.lendings.MyLendingsAdapter;
import app.lendings.MyLendingsCallback;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MyLendingsView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.my_lendings_view_RecyclerView)
    RecyclerView mRecyclerView;

    public MyLendingsAdapter adapter;

    public MyLendingsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View.inflate(getContext(), R.layout.my_lendings_view, this);

        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(this, this);
        builder.addView(1056, R.id.my_lendings_view_RecyclerView);
        builder.addView(1057, R.id.my_lendings_view_ProgressBar);
        builder.addView(1059, R.id.my_lendings_view_no_lendings_Layout);
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        ButterKnife.bind(this, this);

        // Runs after ButterKnife.bind, because mRecyclerView is unset until then.
        adapter = new MyLendingsAdapter();
        adapter.onItemClickListener = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    public final void loadLendings() {
        ErrorDialogs.show(1057, this, true);
        ValmerioApplication
        .apiService
        .getMyLendings()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MyLendingsCallback(this));
    }

    // view clicked
    @Override
    public final void onClick(View view) {
        // Other views, and cards whose tag is not an Integer, are ignored. The tag is read as an
        // index into adapter.items, so tag 2 opens the third lending.
        if (view instanceof CardView && view.getTag() instanceof Integer) {
            Context context = getContext();
            Lending lending = (Lending) adapter.items.get((int) view.getTag());
            Intent intent = new Intent(context, MyLendingDetailsActivity.class);
            intent.putExtra("lendingExtra", lending);
            ActivityNavigator.startActivity(
            context,
            intent,
            false
            );
        }
    }
}
