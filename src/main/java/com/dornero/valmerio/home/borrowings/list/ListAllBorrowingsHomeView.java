/*
 * Home screen that shows borrowing requests as cards in a scrolling carousel, with filters, a
 * location prompt and a payment-default state. refresh is the main path: when the activity reports
 * a payment default it shows state 4; otherwise it loads the saved filters, requests the list, and
 * BorrowingsCallback passes the result to showBorrowings. In the same pass, when fine location is
 * granted, it uses a last known location or asks for one. onLocation sends the location to the
 * server and stops updates, and onTimeout shows a no-location text that NoLocationHider hides
 * after three seconds. The filters, location and locationProvider fields are shared by refresh,
 * the click handlers and these callbacks.
 */
package com.dornero.valmerio.home.borrowings.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsRequest;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.borrowings.filters.BorrowingsFiltersActivity;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.home.borrowings.ui.BorrowingCardView;
import com.dornero.valmerio.lendings.my.MyBorrowingsLendingsActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.base.BaseActivity;
import app.session.SessionStore;

import java.util.List;

import app.util.ActivityNavigator;

import app.support.LocationHelper;
import app.support.PermissionHelper;
import app.support.UpdateUserSubscriber;

import app.schedulers.IoScheduler;

import rx.android.schedulers.AndroidSchedulers;

import borrowings.BorrowingsCallback;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class ListAllBorrowingsHomeView extends FrameLayout implements LocationHelper.LocationCallback, HomeActivity.Refreshable, PaymentDefaultRegularizationView.PaymentDefaultRegularizationListener, BorrowingCardView.Listener {
    @BindView(R.id.home_activity_list_all_borrowings_DiscreteScrollView)
    DiscreteScrollView mDiscreteScrollView;
    @BindView(R.id.home_activity_list_all_borrowings_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.home_activity_list_all_borrowings_no_location_TextView)
    TextView mNoLocationTextView;
    @BindView(R.id.home_activity_list_all_borrowings_PaymentDefaultRegularizationView)
    PaymentDefaultRegularizationView mPaymentDefaultRegularizationView;

    /**
     * Set by showBorrowings just before the adapter is told that its data changed.
     */
    public List<BorrowingRequest> borrowings;
    /**
     * Null after a reset or after applyFilters until refresh loads the saved filters again, then
     * never null.
     */
    public ListAllBorrowingsRequest filters;
    /**
     * Null until a location is found; the filters screen gets its coordinates.
     */
    public Location location;
    /**
     * Non-null while a location request may be active; onLocation stops it and clears it, and
     * detaching stops it.
     */
    public LocationHelper locationProvider;
    /**
     * Once the no-location text has been shown, later refreshes request a location even when no
     * provider is enabled, instead of showing the text again.
     */
    public boolean noLocationShown;

    @Override
    public final void onLocation(Location location2) {
        this.location = location2;
        this.mNoLocationTextView.setVisibility(View.GONE);
        // The coordinates go to the server on the IO scheduler, and UpdateUserSubscriber handles
        // the reply on the main thread.
        ValmerioApplication.apiService.updateUser(new UpdateUserRequest(this.location.getLatitude(), this.location.getLongitude())).subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateUserSubscriber());
        // Stopping and dropping the provider after the first location ends the updates; when
        // refresh calls this with a cached location, it stops the provider that refresh has just
        // created.
        LocationHelper locationProvider2 = this.locationProvider;
        if (locationProvider2 != null) {
            locationProvider2.stopUpdates();
        }
        this.locationProvider = null;
    }


    @Override
    public final void onTimeout() {
        this.mNoLocationTextView.setVisibility(View.VISIBLE);
        // NoLocationHider hides the text again after 3000 ms.
        this.mNoLocationTextView.postDelayed(new NoLocationHider(this), 3000);
        this.noLocationShown = true;
    }


    @OnClick
    public void onClickOnNoLocationTextView(View view) {
        // Opens the system location settings screen through its action string, so the user can
        // turn location on.
        getContext().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    @OnClick
    public void onClickOnResetFilters(View view) {
        // Both the in-memory filters and the saved filters are cleared, so refresh builds an empty
        // request.
        this.filters = null;
        SessionStore.init(getContext());
        SessionStore.instance.saveBorrowingsFilters(null);
        refresh();
    }

    @OnClick
    public void onClickOnFiltersImageView(View view) {
        String str;
        // The coordinates are passed as strings; both are null when no location has been found
        // yet.
        String str2 = null;
        if (this.location != null) {
            str2 = String.valueOf(this.location.getLatitude());
            str = String.valueOf(this.location.getLongitude());
        } else {
            str = null;
        }
        Activity activity = (Activity) getContext();
        Intent intent = new Intent(activity, BorrowingsFiltersActivity.class);
        intent.putExtra("latitudeExtra", str2);
        intent.putExtra("longitudeExtra", str);
        // Request code 786 is the code that identifies the filters result when it comes back.
        activity.startActivityForResult(intent, 786);
    }

    @OnClick
    public void onClickOnMyBorrowingsTextView(View view) {
        Context context = getContext();
        Intent intent = new Intent(context, MyBorrowingsLendingsActivity.class);
        // This extra opens the lendings screen.
        intent.putExtra("screenExtra", "screenLendingsExtra");
        ActivityNavigator.startActivity(context, intent, false);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // The parent's params must be ConstraintLayout.LayoutParams or null, and each call resets
        // them to these constraints.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) super.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        }
        // Width and height 0 let the constraints size the view: the full parent width, from the
        // parent's top down to the top of the bottom bar.
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.bottomToTop = R.id.home_activity_bottom_bar_background_view;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        return layoutParams;
    }

    @Override
    public final void onPrimaryActionStarted() {
    }


    @Override
    public final void refresh() {
        // With a payment default, only the regularization state is shown and no list is requested.
        if (((BaseActivity) getContext()).handlePaymentDefault(false)) {
            ErrorDialogs.show(4, this, true);
        } else {
            SessionStore.init(getContext());
            SessionStore store = SessionStore.instance;
            Gson gson = new Gson();
            // The saved filters are read as JSON from the preferences; if the key is missing,
            // filters is null.
            String savedFilters = store.prefs.getString("listBorrowingsFilters", null);
            this.filters = savedFilters != null ? gson.fromJson(savedFilters, ListAllBorrowingsRequest.class) : null;
            ErrorDialogs.show(2, this, true);
            // Missing filters become an empty request, so the API call below always gets a
            // non-null body.
            if (this.filters == null) {
                this.filters = new ListAllBorrowingsRequest();
            }
            // Only non-empty filters are saved back; empty ones are left unsaved.
            if (!this.filters.areEmptyFilters()) {
                SessionStore.init(getContext());
                store.saveBorrowingsFilters(this.filters);
            }
            ErrorDialogs.show(2, this, false);
            // The request runs on the IO scheduler; BorrowingsCallback handles the reply on the
            // main thread.
            ValmerioApplication.apiService.getBorrowingRequests(this.filters).subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BorrowingsCallback(this));
            // The location steps run only with fine location permission; without it, location
            // keeps whatever value it had.
            if (PermissionHelper.isGranted(getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
                // Any earlier provider is stopped before it is replaced, so two requests never
                // keep running.
                if (this.locationProvider != null) {
                    this.locationProvider.stopUpdates();
                }
                this.locationProvider = new LocationHelper();
                this.location = LocationHelper.getLocationInstantly(getContext());
                Location location2 = this.location;
                if (location2 != null) {
                    location2.getProvider();
                    // A cached location is handled at once, which also stops and clears the new
                    // provider.
                    onLocation(location2);
                } else if (this.locationProvider.hasEnabledProvider(getContext()) || this.noLocationShown) {
                    this.locationProvider.requestLocation(getContext(), this);
                } else {
                    this.mNoLocationTextView.setVisibility(View.VISIBLE);
                    this.mNoLocationTextView.postDelayed(new NoLocationHider(this), 3000);
                    this.noLocationShown = true;
                }
            }
        }
    }

    @Override
    public final void onNotNowClicked() {
    }

    @Override
    public final void onRegularizationResult(boolean z) {
        // The list is reloaded only when regularization succeeded.
        if (z) {
            refresh();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Updates stop when the view leaves the window, but the provider is not cleared; the next
        // refresh stops it again before replacing it.
        if (this.locationProvider != null) {
            this.locationProvider.stopUpdates();
        }
    }

    public ListAllBorrowingsHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before bind, which looks up the fields by id inside it.
        inflate(getContext(), R.layout.home_activity_list_all_borrowings_view, this);
        ButterKnife.bind(this, this);

        // View states: 1 the requests (BorrowingsCallback), 2 the progress bar while they load, 4
        // the payment default.
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(this, this);
        builder.addView(1, R.id.home_activity_list_all_borrowings_content_Layout);
        builder.addView(2, R.id.home_activity_list_all_borrowings_ProgressBar);
        builder.addView(4, R.id.home_activity_list_all_borrowings_PaymentDefaultRegularizationView);
        // State 2, the progress bar, is shown until a state is chosen.
        builder.defaultState = 2;
        ErrorDialogs.register(builder);

        mValmerioActionBar.setStyle(2);
        mValmerioActionBar.setTitle(R.string.home_activity_list_all_borrowings_title);
        mValmerioActionBar.setStartIcon(R.drawable.ic_filters_white);
        mValmerioActionBar.setEndText(R.string.home_activity_list_all_borrowings_my_lendings);
        // The adapter gets this view, which holds the borrowings list.
        mDiscreteScrollView.setAdapter(new ListAllBorrowingsAdapter(this));
        mPaymentDefaultRegularizationView.setPaymentDefaultRegularizationViewListener(this);
    }

    /**
     * Shows the loaded requests (BorrowingsCallback) as cards.
     */
    public final void showBorrowings(List<BorrowingRequest> loaded) {
        this.borrowings = loaded;
        // The adapter is told about the new data before the content state is shown.
        mDiscreteScrollView.getAdapter().notifyDataSetChanged();
        ErrorDialogs.show(1, this, true);
    }

    /**
     * The filters chosen on the filters screen (HomeActivity's result 786): kept as the saved
     * filters, which refresh loads and sends, so the list is loaded again with them.
     */
    public final void applyFilters(ListAllBorrowingsRequest chosenFilters) {
        SessionStore.init(getContext());
        // Empty filters are saved as null, so refresh then sends a fresh empty request.
        SessionStore.instance.saveBorrowingsFilters(chosenFilters.areEmptyFilters() ? null : chosenFilters);
        // Clearing the in-memory filters makes refresh read the just-saved filters.
        this.filters = null;
        refresh();
    }
}
