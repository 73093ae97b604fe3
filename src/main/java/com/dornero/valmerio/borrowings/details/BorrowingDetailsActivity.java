/*
 * Shows one borrowing request and its lenders, switching a single screen region between loading,
 * content and error states through ErrorDialogs. Both creation and a new intent lead to init,
 * which takes the request from the intent, shows the loading state and fetches the details on a
 * background thread. On success the response is stored on the request object, and
 * showBorrowingDetails binds the views. Any failure shows the error state and a toast. The lend
 * button passes that same request object on to the lending screen.
 */
package com.dornero.valmerio.borrowings.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.home.borrowings.ui.BorrowingDetailsView;
import com.dornero.valmerio.lendings.create.CreateLendingActivity;
import com.dornero.valmerio.lendings.views.BottomLendingView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import app.util.ActivityNavigator;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Details of another user's borrowing request, passed as "borrowingRequestExtra"; the lend button
 * starts a lending on it.
 */
public class BorrowingDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are looked up once in onCreate and reused by showBorrowingDetails.
     */
    public ValmerioActionBar mValmerioActionBar;
    public BorrowingDetailsView mBorrowingDetailsView;
    public BottomLendingView mBottomLendingView;

    /**
     * Shared by init, the network callback, showBorrowingDetails and onClick. It keeps its
     * previous value when a later intent has no extra.
     */
    public BorrowingRequest borrowingRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.borrowing_details_activity);

        // 1056 is the content, 1057 the progress bar, 1059 the error text.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(1056, R.id.borrowing_details_activity_NestedScrollView);
        builder.addView(1057, R.id.borrowing_details_activity_ProgressBar);
        builder.addView(1059, R.id.borrowing_details_activity_error_TextView);
        // Makes the progress-bar state the builder's default, which matches the first state that
        // init shows.
        builder.defaultState = 1057;
        // Registration happens before init runs, because init and its callbacks switch between
        // these ids.
        ErrorDialogs.register(builder);

        mValmerioActionBar = findViewById(R.id.borrowing_details_activity_ValmerioActionBar);
        mBorrowingDetailsView = findViewById(R.id.borrowing_details_activity_BorrowingDetailsView);
        mBottomLendingView = findViewById(R.id.borrowing_details_activity_BottomLendingView);
        // The activity itself handles the lend button's clicks through onClick.
        findViewById(R.id.borrowing_details_activity_lend_Button).setOnClickListener(this);
        mValmerioActionBar.setDefaultBackIcon();
        mBottomLendingView.setSeparatorVisibility(true);

        // Runs only after every view has been found, because the success path of init binds them.
        init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that init reads the new extra and not the one the activity
        // was first started with.
        setIntent(intent);
        init();
    }

    /**
     * Reads the request from the current intent and loads its details; also run again after the
     * user's profile was updated and reloaded.
     */
    public final void init() {
        Intent intent = getIntent();
        // An intent without the extra leaves the earlier request in place, so init reloads that
        // same request.
        if (intent != null && intent.hasExtra("borrowingRequestExtra")) {
            borrowingRequest = (BorrowingRequest) intent.getSerializableExtra("borrowingRequestExtra");
        }
        // With no request there is nothing to fetch, so the error state is shown and no call is
        // made.
        if (borrowingRequest == null) {
            ErrorDialogs.show(1059, this, true);
            return;
        }
        // The loading state is set before the call, so every repeated init shows the progress bar
        // again.
        ErrorDialogs.show(1057, this, true);
        // The request runs on an I/O thread and its results arrive on the main thread, where views
        // and toasts may be touched.
        ValmerioApplication.apiService.getBorrowingDetails(borrowingRequest.getBorrowingId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BorrowingDetailsResponse>() {
                    @Override
                    public void onNext(BorrowingDetailsResponse response) {
                        // A null body, or one not marked successful, is handled like a failure.
                        // ActivityNavigator.getErrorMessage still receives the response to build
                        // the toast text, even when the response is null.
                        if (response == null || !response.isSuccess()) {
                            ErrorDialogs.show(1059, BorrowingDetailsActivity.this, true);
                            Toast.makeText(BorrowingDetailsActivity.this, ActivityNavigator.getErrorMessage(BorrowingDetailsActivity.this, response), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The details are stored on the request before binding.
                        // showBorrowingDetails reads them from it, and onClick later passes the
                        // same object on.
                        borrowingRequest.setBorrowingDetailsResponse(response);
                        showBorrowingDetails();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error gets the generic network message, not a message from
                        // the server.
                        ErrorDialogs.show(1059, BorrowingDetailsActivity.this, true);
                        Toast.makeText(BorrowingDetailsActivity.this, getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
                    }

                    // Nothing to do here, because onNext has already set a final state.
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public final void showBorrowingDetails() {
        mValmerioActionBar.setTitle(borrowingRequest.getTitle());
        mBorrowingDetailsView.bindRequest(borrowingRequest);
        mBottomLendingView.setDescription(borrowingRequest.getDescription());
        // Called only from onNext in this class, after the response has been stored, so the
        // details read here are present.
        mBottomLendingView.setLenders(borrowingRequest.getBorrowingDetailsResponse().getLenders());
        // The content becomes visible only after every view has been bound.
        ErrorDialogs.show(1056, this, true);
    }

    /**
     * The lend button: the lending screen gets the same request.
     */
    @Override
    public final void onClick(View view) {
        // Checks only that a request exists, not that its details have finished loading.
        if (borrowingRequest != null) {
            Intent intent = new Intent(this, CreateLendingActivity.class);
            intent.putExtra("borrowingRequestExtra", borrowingRequest);
            ActivityNavigator.startActivity(this, intent, false);
        }
    }
}
