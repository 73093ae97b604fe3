/*
 * Binds MyValmerioCardActivity's required views after the base binding runs; each lookup throws if
 * its id is missing from the layout.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class MyValmerioCardActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {

    public MyValmerioCardActivity_ViewBinding(MyValmerioCardActivity activity, View view) {
        super(activity, view);
        // scrollView and mainGroup only need to be ViewGroups; the activity relies on that type to
        // remove children and set margins.
        activity.scrollView = Utils.castView(Utils.findRequiredView(view, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ViewGroup.class);
        activity.mainGroup = Utils.castView(Utils.findRequiredView(view, R.id.main_group, "field 'mainGroup'"), R.id.main_group, "field 'mainGroup'", ViewGroup.class);
        // top_bar must be a ValmerioActionBar, or the cast fails at bind time.
        activity.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    }
}
