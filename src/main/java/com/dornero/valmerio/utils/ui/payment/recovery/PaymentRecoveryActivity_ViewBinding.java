/*
 * Binds the action bar and regularization view of PaymentRecoveryActivity by id from the given
 * root view and casts each one to its field type. A missing or mistyped view fails here through
 * Utils with the quoted field name. This binding attaches no click listeners, and unbind does
 * nothing.
 */
package com.dornero.valmerio.utils.ui.payment.recovery;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;

import butterknife.internal.Utils;

public class PaymentRecoveryActivity_ViewBinding implements Unbinder {

  public PaymentRecoveryActivity_ViewBinding(PaymentRecoveryActivity target, View source) {
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.payment_recovery_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.payment_recovery_ValmerioActionBar,
            "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mPaymentDefaultRegularizationView = Utils.castView(Utils.findRequiredView(source, R.id.payment_recovery_PaymentDefaultRegularizationView, "field 'mPaymentDefaultRegularizationView'"), R.id.payment_recovery_PaymentDefaultRegularizationView,
            "field 'mPaymentDefaultRegularizationView'", PaymentDefaultRegularizationView.class);
  }

  @Override
  public void unbind() {
  }
}
