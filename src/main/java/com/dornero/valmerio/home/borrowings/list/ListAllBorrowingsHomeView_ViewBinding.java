/*
 * Binding for the list-all home view. It finds four views by id, stores them in their fields and
 * sets click listeners on four views: the no-location text, the action bar's start image for
 * filters, the reset-filters text, and the action bar's end text for the lendings screen. The
 * action bar ids are looked up inside this view, so they come from the action bar in its layout.
 * unbind does nothing, so the fields and listeners stay in place.
 */
package com.dornero.valmerio.home.borrowings.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ListAllBorrowingsHomeView_ViewBinding implements Unbinder {
    public ListAllBorrowingsHomeView_ViewBinding(ListAllBorrowingsHomeView listAllBorrowingsHomeView, View view) {
        // Each lookup throws if the id is missing or if the view has the wrong type.
        listAllBorrowingsHomeView.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.home_activity_list_all_borrowings_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.home_activity_list_all_borrowings_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        listAllBorrowingsHomeView.mDiscreteScrollView = Utils.castView(Utils.findRequiredView(view, R.id.home_activity_list_all_borrowings_DiscreteScrollView, "field 'mDiscreteScrollView'"), R.id.home_activity_list_all_borrowings_DiscreteScrollView, "field 'mDiscreteScrollView'", DiscreteScrollView.class);
        // One lookup serves both the field and its click handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.home_activity_list_all_borrowings_no_location_TextView, "field 'mNoLocationTextView' and method 'onClickOnNoLocationTextView'");
        listAllBorrowingsHomeView.mNoLocationTextView = Utils.castView(findRequiredView, R.id.home_activity_list_all_borrowings_no_location_TextView, "field 'mNoLocationTextView'", TextView.class);
        // ButterKnife's debouncing listener ignores a click that comes while an earlier click is
        // still pending, so a double tap does not open the settings twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                listAllBorrowingsHomeView.onClickOnNoLocationTextView(view);
            }
        });
        listAllBorrowingsHomeView.mPaymentDefaultRegularizationView = Utils.castView(Utils.findRequiredView(view, R.id.home_activity_list_all_borrowings_PaymentDefaultRegularizationView, "field 'mPaymentDefaultRegularizationView'"), R.id.home_activity_list_all_borrowings_PaymentDefaultRegularizationView, "field 'mPaymentDefaultRegularizationView'", PaymentDefaultRegularizationView.class);
        // The start image shows the filter icon that the view's constructor sets, and tapping it
        // opens the filters screen.
        Utils.findRequiredView(view, R.id.valmerio_action_bar_view_start_ImageView, "method 'onClickOnFiltersImageView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                listAllBorrowingsHomeView.onClickOnFiltersImageView(view);
            }
        });
        // The reset text is bound only to its click handler; it has no field.
        Utils.findRequiredView(view, R.id.home_activity_list_all_borrowings_reset_filters_TextView, "method 'onClickOnResetFilters'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                listAllBorrowingsHomeView.onClickOnResetFilters(view);
            }
        });
        // The end text shows the my-lendings label, and tapping it opens the lendings screen.
        Utils.findRequiredView(view, R.id.valmerio_action_bar_view_end_TextView, "method 'onClickOnMyBorrowingsTextView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                listAllBorrowingsHomeView.onClickOnMyBorrowingsTextView(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
