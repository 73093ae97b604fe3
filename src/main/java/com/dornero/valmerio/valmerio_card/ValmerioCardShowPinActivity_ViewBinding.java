/*
 * Holds the binding that ButterKnife.bind uses for ValmerioCardShowPinActivity. The constructor
 * fills the five annotated fields from the given view and throws if an id is missing or a view has
 * the wrong type. With no base binding and no listeners, it binds views only; the click listeners
 * are set in the activity's onCreate.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class ValmerioCardShowPinActivity_ViewBinding implements Unbinder {

    public ValmerioCardShowPinActivity_ViewBinding(ValmerioCardShowPinActivity activity, View view) {
        activity.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        activity.mChangePinCardTextview = Utils.castView(Utils.findRequiredView(view, R.id.toggle_change_code_text, "field 'mChangePinCardTextview'"), R.id.toggle_change_code_text, "field 'mChangePinCardTextview'", TextView.class);
        activity.mDisplayPinCardTextview = Utils.castView(Utils.findRequiredView(view, R.id.toggle_display_code_text, "field 'mDisplayPinCardTextview'"), R.id.toggle_display_code_text, "field 'mDisplayPinCardTextview'", TextView.class);
        activity.mCallContactTextview = Utils.castView(Utils.findRequiredView(view, R.id.call_button, "field 'mCallContactTextview'"), R.id.call_button, "field 'mCallContactTextview'", TextView.class);
        activity.mErrorNoPin = Utils.castView(Utils.findRequiredView(view, R.id.toggle_display_code_error_text, "field 'mErrorNoPin'"), R.id.toggle_display_code_error_text, "field 'mErrorNoPin'", TextView.class);
    }

    /**
     * Releases nothing; the bound fields keep their views after this call.
     */
    @Override
    public void unbind() {
    }
}
