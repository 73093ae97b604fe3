/*
 * Renders one borrowing request as a list row: a coloured status title above a SmallLendingView.
 * The row sits inside three display states: 1056 for the main layout, 1057 for the progress bar
 * and 1059 for the error text, with 1057 as the default. bind stores the request, then either
 * renders at once from cached details or shows progress and fetches the details on an io thread.
 * The details are handed on the main thread to BorrowingDetailsObserver, which caches them and
 * redraws. The borrowing flag chooses between the JsonLookup status mapping and this class's own
 * lending status table.
 */
package com.dornero.valmerio.lendings.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.lendings.views.SmallLendingView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import helpers.JsonLookup;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MyLendingContentItemView extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

// ------------------------------------------>

    @BindView(R.id.my_lendings_view_item_title_TextView)
    TextView mTitleTextView;

    @BindView(R.id.my_lendings_view_item_SmallLendingView)
    SmallLendingView mSmallLendingView;

// ------------------------------------------>

    public BorrowingRequest borrowingRequest;

    /**
     * Read by bind and the observer when they redraw, so it must be set before bind;
     * updateStatusTitle also overwrites it with its argument.
     */
    public boolean borrowing = false;

// ------------------------------------------>

    public MyLendingContentItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View.inflate(getContext(), R.layout.my_lending_content_item_view, this);

        // Each state id is tied to a child view of the layout inflated just above, so the inflate
        // must come first.
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(this, this);
        builder.addView(1056, R.id.my_lending_content_item_view_main_Layout);
        builder.addView(1057, R.id.my_lending_content_item_view_ProgressBar);
        builder.addView(1059, R.id.my_lending_content_item_view_error_TextView);
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        // ButterKnife
        ButterKnife.bind(this, this);
    }

// ------------------------------------------>

    public final void bind(BorrowingRequest borrowingRequest) {

        // Assigned before subscribing, because the BorrowingDetailsObserver constructor reads this
        // field to record which id it belongs to.
        this.borrowingRequest = borrowingRequest;

        // Details fetched earlier were cached on the request by the observer, so rebinding the
        // same request renders without another call.
        if (borrowingRequest.getBorrowingDetailsResponse() == null) {
            ErrorDialogs.show(1057, this, true);

            // The request runs on an io thread, and the result is delivered on the main thread,
            // where the observer changes views.
            ValmerioApplication
            .apiService
            .getBorrowingDetails(
            this.borrowingRequest.getBorrowingId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BorrowingDetailsObserver(this));
        } else {
            updateStatusTitle(borrowing);
            mSmallLendingView.bind(this.borrowingRequest, borrowing);
            ErrorDialogs.show(1056, this, true);
        }
    }

// ------------------------------------------>

    private void setTitle(int stringRes) {
        setTitle(getContext().getString(stringRes));
    }

    private void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * Both branches read getBorrowingDetailsResponse, so it must be non-null here; bind only calls
     * this once details are present. For example, in lending mode a status of "request" gives the
     * pending-demand text on the orange colour.
     */
    public final void updateStatusTitle(boolean isBorrowing) {

        borrowing = isBorrowing;

        Pair<String, Drawable> titlePair;
        if (borrowing) {
            // status
            titlePair = JsonLookup.statusPair(
            getContext(),
            borrowingRequest.getBorrowingDetailsResponse().getStatus(),
            borrowingRequest.getBorrowingDetailsResponse().getAmountBorrowed());
        } else {
            // status
            String createdAt = borrowingRequest.getCreatedAt();
            if (createdAt == null && borrowingRequest.getBorrowingDetailsResponse() != null) {
                createdAt = borrowingRequest.getBorrowingDetailsResponse().getCreatedAt();
            }
            if (createdAt != null) {
                Date dateNow = new Date();
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date dateThen;
                try {
                    dateThen = format.parse(createdAt);
                } catch (ParseException e) {
                    Log.e("jc.a", "formatDateByLocale: ", e);
                    dateThen = null;
                }
                if (dateThen != null) {
                    // remaining days out of seven; the value is not used
                    String.valueOf(7 - (int) ((Math.max(dateNow.getTime(), dateThen.getTime()) - Math.min(dateNow.getTime(), dateThen.getTime())) / (24 * 60 * 60 * 1000)));
                }
            }

            // title
            Context context = getContext();

            String title;
            int drawableRes;

            // Lending statuses map to fixed title strings and colour resources, which
            // ContextCompat.getDrawable turns into solid drawables. The "default" case is a status
            // literally named "default". Any other value falls to the switch's default branch and
            // shows "-" on the splash gradient.
            switch (borrowingRequest.getBorrowingDetailsResponse().getStatus()) {
                case "terminated":
                    title = context.getString(R.string.my_lending_state_terminated);
                    drawableRes = R.color.green;
                    break;
                case "reimbursing":
                    title = context.getString(R.string.my_lending_state_reimbursing_in_progress);
                    drawableRes = R.color.colorAccent;
                    break;
                case "disbursed":
                    title = context.getString(R.string.my_lending_state_disbursed);
                    drawableRes = R.color.colorAccent;
                    break;
                case "request":
                    title = context.getString(R.string.my_lending_state_pending_demand_in_progress);
                    drawableRes = R.color.orange;
                    break;
                case "borrowing_disbursement":
                    title = context.getString(R.string.my_lending_state_disbursement_in_progress);
                    drawableRes = R.color.colorAccent;
                    break;
                case "default":
                    title = context.getString(R.string.my_lending_state_reimbursing_in_waiting);
                    drawableRes = R.color.colorAccent;
                    break;
                default:
                    title = "-";
                    drawableRes = R.drawable.splash_gradient;
                    break;
            }
            titlePair = new Pair<>(
            title,
            ContextCompat.getDrawable(context, drawableRes)
            );
        }

        setTitle(titlePair.first);

        // The pair's drawable becomes the title's background, which gives each status its colour.
        mTitleTextView.setBackground(titlePair.second);

    }

    /**
     * Returns whatever text the last updateStatusTitle set, or the layout's initial text before
     * that.
     */
    public String getTitle() {
        return mTitleTextView.getText().toString();
    }

    /**
     * Only stores the flag; the row is redrawn with it at the next bind or details result.
     */
    public void setIsBorrowing(boolean borrowingLending) {
        borrowing = borrowingLending;
    }

    public void setVisibilityOfProgressionSeekBar(int visibility) {
        mSmallLendingView.setVisibilityOfProgressionSeekBar(visibility);
    }

}
