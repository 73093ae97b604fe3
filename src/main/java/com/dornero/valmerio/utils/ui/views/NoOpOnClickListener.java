/*
 * Supplies a dialog button listener that does nothing when its button is pressed.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.DialogInterface;

public final class NoOpOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Do nothing
    }
}
