/*
 * Shows one of the user's borrowing requests. init reads the request from the intent, switches the
 * screen to its progress state and asks the API for that request's details on an I/O thread. The
 * answer goes on the main thread to BorrowingDetailsCallback, which is given this activity.
 * showBorrowingDetails then fills the action bar, the details view and the bottom view, and
 * switches to the content state. onCreate registers the three screen states with ErrorDialogs
 * before init runs, because init immediately shows one of them.
 */
package com.dornero.valmerio.borrowings.my;

import android.content.Intent;
import android.os.Bundle;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.home.borrowings.ui.BorrowingDetailsView;
import com.dornero.valmerio.lendings.views.BottomLendingView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.borrowings.ui.BorrowingDetailsCallback;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One borrowing request of the current user, passed as "borrowingRequestExtra"; its details and
 * lenders are loaded from the API on create and on every new intent.
 */
public class MyBorrowingDetailsActivity extends BaseActivity {

    public ValmerioActionBar mValmerioActionBar;
    public BorrowingDetailsView mBorrowingDetailsView;
    public BottomLendingView mBottomLendingView;

    /**
     * Kept across intents: a new intent without the extra leaves the previous request in place,
     * and init reloads it.
     */
    public BorrowingRequest borrowingRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_borrowing_details_activity);

        // 1056 is the content, 1057 the progress bar, 1059 the error text.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(1056, R.id.my_borrowing_details_activity_NestedScrollView);
        builder.addView(1057, R.id.my_borrowing_details_activity_ProgressBar);
        builder.addView(1059, R.id.my_borrowing_details_activity_error_TextView);
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        mValmerioActionBar = findViewById(R.id.my_borrowing_details_activity_ValmerioActionBar);
        mBorrowingDetailsView = findViewById(R.id.my_borrowing_details_activity_BorrowingDetailsView);
        mBottomLendingView = findViewById(R.id.my_borrowing_details_activity_BottomLendingView);
        mValmerioActionBar.setDefaultBackIcon();
        mBottomLendingView.setSeparatorVisibility(true);

        init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // init reads getIntent, so without setIntent the new extra would be ignored and the old
        // request loaded again.
        setIntent(intent);
        init();
    }

    public final void init() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("borrowingRequestExtra")) {
            borrowingRequest = (BorrowingRequest) intent.getSerializableExtra("borrowingRequestExtra");
        }
        // There is no request from this intent or an earlier one, so the error text is shown and
        // nothing is loaded.
        if (borrowingRequest == null) {
            ErrorDialogs.show(1059, this, true);
            return;
        }
        ErrorDialogs.show(1057, this, true);
        ValmerioApplication.apiService.getBorrowingDetails(borrowingRequest.getBorrowingId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BorrowingDetailsCallback(this));
    }

    /**
     * Fills the screen from the request and the details response stored on it.
     */
    public final void showBorrowingDetails(BorrowingRequest request) {
        mValmerioActionBar.setTitle(request.getTitle());
        mBorrowingDetailsView.bindRequest(request);
        mBottomLendingView.setDescription(request.getDescription());
        // Lenders come only from the details response. When there is none, this call leaves the
        // bottom view's lenders unchanged.
        if (request.getBorrowingDetailsResponse() != null) {
            mBottomLendingView.setLenders(request.getBorrowingDetailsResponse().getLenders());
        }
        // The screen switches from the progress bar to the content only after every view has been
        // bound.
        ErrorDialogs.show(1056, this, true);
    }
}
