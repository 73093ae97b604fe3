/*
 * Assigns EditLimitsActivity's action bar and its two limit seek bars from the layout. Each view
 * is looked up by id and cast to its expected type. It also attaches a debouncing click listener
 * on the validate button that calls onClickOnValidateButton. findRequiredView and castView fail,
 * quoting the field or method description, when a view is missing or has the wrong type. unbind is
 * empty, so the fields stay set.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.SeekBarWithTitleAndLimits;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EditLimitsActivity_ViewBinding implements Unbinder {
    public EditLimitsActivity_ViewBinding(final EditLimitsActivity activity, View view) {
        activity.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        activity.mPaymentLimitsSeekBarWithTitleAndLimits = Utils.castView(Utils.findRequiredView(view, R.id.card_payment_limits_SeekBarWithTitleAndLimits, "field 'mPaymentLimitsSeekBarWithTitleAndLimits'"), R.id.card_payment_limits_SeekBarWithTitleAndLimits, "field 'mPaymentLimitsSeekBarWithTitleAndLimits'", SeekBarWithTitleAndLimits.class);
        activity.mWithDrawalsSeekBarWithTitleAndLimits = Utils.castView(Utils.findRequiredView(view, R.id.withdrawals_SeekBarWithTitleAndLimits, "field 'mWithDrawalsSeekBarWithTitleAndLimits'"), R.id.withdrawals_SeekBarWithTitleAndLimits, "field 'mWithDrawalsSeekBarWithTitleAndLimits'", SeekBarWithTitleAndLimits.class);
        // The validate button is not stored in a field; only its listener is set.
        Utils.findRequiredView(view, R.id.card_payment_validate_Button, "method 'onClickOnValidateButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickOnValidateButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
