/*
 * Looks up the action bar and the regularization view by id in the given view and stores them in
 * the activity's fields. findRequiredView throws when an id is absent, castView throws when the
 * view has another type, and the quoted field name appears in those errors.
 */
package com.dornero.valmerio.utils.ui.payment.def;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class PaymentDefaultActivity_ViewBinding implements Unbinder {
  public PaymentDefaultActivity_ViewBinding(PaymentDefaultActivity activity, View view) {
    activity.mValmerioActionBar =  Utils.castView(
            Utils.findRequiredView(view,  R.id.payment_default_ValmerioActionBar,  "field 'mValmerioActionBar'"),
            R.id.payment_default_ValmerioActionBar,  "field 'mValmerioActionBar'",  ValmerioActionBar.class);
    activity.mPaymentDefaultRegularizationView =
            Utils.castView(
                    Utils.findRequiredView(view, R.id.payment_default_PaymentDefaultRegularizationView,  "field 'mPaymentDefaultRegularizationView'"),
                    R.id.payment_default_PaymentDefaultRegularizationView,  "field 'mPaymentDefaultRegularizationView'",  PaymentDefaultRegularizationView.class);
  }

  public void unbind() {}
}
