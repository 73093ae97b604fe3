/*
 * Binds the delivery screen's address picker field after the base binding. It also wires the
 * picker's validate button to a debounced listener that calls onClickOnValidateButton. Both ids
 * are required, so a layout without either fails at bind time.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.address.AddressPickerView;

import butterknife.internal.Utils;

/**
 * View bindings for {@link ValmerioCardDeliveryActivity}.
 */
public class ValmerioCardDeliveryActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {
  public ValmerioCardDeliveryActivity_ViewBinding(ValmerioCardDeliveryActivity target, View source) {
    super(target, source);

    target.mAddressPickerView = Utils.castView(Utils.findRequiredView(source, R.id.valmerio_card_delivery_AddressPickerView, "field 'mAddressPickerView'"), R.id.valmerio_card_delivery_AddressPickerView, "field 'mAddressPickerView'", AddressPickerView.class);

    Utils.findRequiredView(source, R.id.address_picker_valid_Button, "method 'onClickOnValidateButton'").setOnClickListener(new ValidateClickListener(target));
  }
}
