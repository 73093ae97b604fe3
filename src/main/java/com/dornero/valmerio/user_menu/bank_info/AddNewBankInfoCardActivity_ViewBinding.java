/*
 * Binds AddNewBankInfoCardActivity's action bar, card entry view and validate button from a root
 * view. It attaches a ValidateClickListener so that taps on that button reach
 * onClickOnValidateButton. A missing id or a view of another type makes the lookup throw
 * IllegalStateException, and unbind clears nothing.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.top_up.AddCreditCardView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

public class AddNewBankInfoCardActivity_ViewBinding implements Unbinder {

    public AddNewBankInfoCardActivity_ViewBinding(AddNewBankInfoCardActivity addNewBankInfoCardActivity, View view) {
        addNewBankInfoCardActivity.mValmerioActionBar = castView(findRequiredView(view, R.id.add_new_bank_info_card_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.add_new_bank_info_card_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        addNewBankInfoCardActivity.mAddCreditCardView = castView(findRequiredView(view, R.id.add_new_bank_info_card_activity_AddCreditCardView, "field 'mAddCreditCardView'"), R.id.add_new_bank_info_card_activity_AddCreditCardView, "field 'mAddCreditCardView'", AddCreditCardView.class);
        // The button is looked up once and used for both the field and its listener; the
        // description names both uses for error messages.
        View view1 = findRequiredView(view, R.id.add_new_bank_info_card_activity_validate_Button, "field 'mValidateButton' and method 'onClickOnValidateButton'");
        addNewBankInfoCardActivity.mValidateButton = castView(view1, R.id.add_new_bank_info_card_activity_validate_Button, "field 'mValidateButton'", Button.class);
        view1.setOnClickListener(new ValidateClickListener(addNewBankInfoCardActivity));
    }

    @Override
    public void unbind() {
    }
}
