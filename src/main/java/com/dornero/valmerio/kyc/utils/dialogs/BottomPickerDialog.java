/*
 * Bottom sheet dialog that is its own click listener; onClick does nothing, so clicks routed to it
 * have no effect.
 */
package com.dornero.valmerio.kyc.utils.dialogs;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomPickerDialog extends BottomSheetDialog implements View.OnClickListener {
    public BottomPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
    }
}
