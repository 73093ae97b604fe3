/*
 * No-op dialog button listener, so pressing the button just closes the dialog.
 */
package com.dornero.valmerio.partners;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
