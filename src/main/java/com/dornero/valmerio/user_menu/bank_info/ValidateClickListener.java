/*
 * Passes each click, with its view, to AddNewBankInfoCardActivity.onClickOnValidateButton; the
 * binding class attaches it to the validate button.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ValidateClickListener extends DebouncingOnClickListener {
   public final AddNewBankInfoCardActivity activity;

    public ValidateClickListener(AddNewBankInfoCardActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnValidateButton(view);
    }
}
