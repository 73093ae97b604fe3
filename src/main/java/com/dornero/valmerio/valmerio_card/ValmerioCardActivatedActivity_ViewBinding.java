/*
 * Assigns the action bar, cast to ValmerioActionBar, and the continue button, kept as a plain
 * View, from the layout; a missing view makes findRequiredView fail naming the field. No click
 * listener is set here because the activity attaches its own in onCreate.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class ValmerioCardActivatedActivity_ViewBinding implements Unbinder {
    public ValmerioCardActivatedActivity_ViewBinding(ValmerioCardActivatedActivity activity, View view) {
        activity.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        activity.continueButton = Utils.findRequiredView(view, R.id.discover_button, "field 'continueButton'");
    }

    @Override
    public void unbind() {
    }
}
