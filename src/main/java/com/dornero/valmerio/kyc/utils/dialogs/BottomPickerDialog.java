package com.dornero.valmerio.kyc.utils.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.a_2;

/**
 * Click handling is empty, so every click is ignored.
 */
public class BottomPickerDialog extends a_2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
