/*
 * Binds ViewLimitsActivity's seven text and bar fields from the layout and routes the edit button
 * to onEditClicked. Each lookup throws at bind time if its id is missing or, when cast, its type
 * is wrong. The click goes through EditLimitsClickListener, a Butterknife debouncing listener, so
 * a rapid second tap is dropped instead of starting the editor twice.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class ViewLimitsActivity_ViewBinding implements Unbinder {

    public ViewLimitsActivity_ViewBinding(ViewLimitsActivity activity, View view) {
        activity.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        activity.currentPaymentsText = Utils.castView(Utils.findRequiredView(view, R.id.payments_current_text, "field 'currentPaymentsText'"), R.id.payments_current_text, "field 'currentPaymentsText'", TextView.class);
        activity.maxPaymentsText = Utils.castView(Utils.findRequiredView(view, R.id.payments_max_text, "field 'maxPaymentsText'"), R.id.payments_max_text, "field 'maxPaymentsText'", TextView.class);
        activity.currentWithdrawalsText = Utils.castView(Utils.findRequiredView(view, R.id.withdrawals_current_text, "field 'currentWithdrawalsText'"), R.id.withdrawals_current_text, "field 'currentWithdrawalsText'", TextView.class);
        activity.maxWithdrawalsText = Utils.castView(Utils.findRequiredView(view, R.id.withdrawals_max_text, "field 'maxWithdrawalsText'"), R.id.withdrawals_max_text, "field 'maxWithdrawalsText'", TextView.class);
        activity.periodText = Utils.castView(Utils.findRequiredView(view, R.id.period_text, "field 'periodText'"), R.id.period_text, "field 'periodText'", TextView.class);
        activity.withdrawalsText = Utils.castView(Utils.findRequiredView(view, R.id.withdrawals_text, "field 'withdrawalsText'"), R.id.withdrawals_text, "field 'withdrawalsText'", TextView.class);
        // The edit button is looked up only to attach the listener; it is not kept in a field.
        Utils.findRequiredView(view, R.id.btn_edit, "method 'onEditClicked'").setOnClickListener(new EditLimitsClickListener(activity));
    }

    /**
     * Releases nothing; fields and the click listener stay attached.
     */
    @Override
    public void unbind() {
    }
}
