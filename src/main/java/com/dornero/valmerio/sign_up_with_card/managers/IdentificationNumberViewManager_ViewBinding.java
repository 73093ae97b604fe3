/*
 * Binds the edit text, submit button, loader and keypad of the card-number layout onto the
 * manager's fields during createView. Each lookup fails through ButterKnife's Utils if the id is
 * absent. All but the loader are also cast to their declared type, so a mismatched layout fails at
 * bind time.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import butterknife.internal.Utils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

public class IdentificationNumberViewManager_ViewBinding implements Unbinder {

    public IdentificationNumberViewManager_ViewBinding(IdentificationNumberViewManager target, View source) {
        target.mEditText
                = Utils.castView(Utils.findRequiredView(source, R.id.signup_with_card_step_number_identification_edit_text, "field 'mEditText'"), R.id.signup_with_card_step_number_identification_edit_text, "field 'mEditText'", AppCompatEditText.class);
        target.mButton
                = Utils.castView(Utils.findRequiredView(source, R.id.signup_with_card_step_number_identification_card_button, "field 'mButton'"), R.id.signup_with_card_step_number_identification_card_button, "field 'mButton'", ActionButton.class);
        // The loader is kept as a plain View, so it is only looked up, not cast.
        target.mLoader
                = Utils.findRequiredView(source, R.id.signup_with_card_step_number_identification_loader, "field 'mLoader'");
        target.mKeypadView
                = Utils.castView(Utils.findRequiredView(source, R.id.keypad, "field 'mKeypadView'"), R.id.keypad, "field 'mKeypadView'", KeypadView.class);
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}
