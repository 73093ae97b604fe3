/*
 * Fills TransferHomeView's @BindView fields from the inflated layout. The constructor looks up
 * each of the six children by its ID in source and casts it to the field's type. ButterKnife.bind
 * in TransferHomeView finds this class by the target's class name plus the _ViewBinding suffix and
 * runs it. The field names and IDs here must therefore match the annotations there.
 */
package com.dornero.valmerio.home.transfer;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;
import com.dornero.valmerio.home.transfer.views.ConfirmationView;
import com.dornero.valmerio.home.transfer.views.RecapView;
import com.dornero.valmerio.home.transfer.views.SelectAmountView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;

import butterknife.internal.Utils;

public class TransferHomeView_ViewBinding implements Unbinder {
   public TransferHomeView_ViewBinding(TransferHomeView target, View source) {
      // findRequiredView throws when the ID is absent from source, and castView throws when the
      // view has another type. The quoted field name is used only in those exceptions' messages.
      target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
      target.mSelectAmountView = Utils.castView(Utils.findRequiredView(source, R.id.select_amount_view, "field 'mSelectAmountView'"), R.id.select_amount_view, "field 'mSelectAmountView'", SelectAmountView.class);
      target.mBeneficiaryView = Utils.castView(Utils.findRequiredView(source, R.id.beneficiary_view, "field 'mBeneficiaryView'"), R.id.beneficiary_view, "field 'mBeneficiaryView'", BeneficiaryView.class);
      target.mRecapView = Utils.castView(Utils.findRequiredView(source, R.id.recap_view, "field 'mRecapView'"), R.id.recap_view, "field 'mRecapView'", RecapView.class);
      target.mConfirmationView = Utils.castView(Utils.findRequiredView(source, R.id.confirmation_view, "field 'mConfirmationView'"), R.id.confirmation_view, "field 'mConfirmationView'", ConfirmationView.class);
      target.mPaymentDefaultView = Utils.castView(Utils.findRequiredView(source, R.id.payment_regularization_view, "field 'mPaymentDefaultView'"), R.id.payment_regularization_view, "field 'mPaymentDefaultView'", PaymentDefaultRegularizationView.class);
   }

   public void unbind() {
   }
}
