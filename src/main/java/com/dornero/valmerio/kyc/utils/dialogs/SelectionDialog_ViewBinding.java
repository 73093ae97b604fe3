/*
 * Butter Knife binder that fills the four bound fields of a SelectionDialog from the source view.
 * Each lookup throws if the id is missing from the view tree, and castView throws if the view is
 * not of the expected class; both messages name the field. unbind leaves the fields as they are.
 */
package com.dornero.valmerio.kyc.utils.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.ActionButton;

import butterknife.internal.Utils;

public class SelectionDialog_ViewBinding implements Unbinder {
    public SelectionDialog_ViewBinding(final SelectionDialog target, View source) {
        target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'", TextView.class);
        target.subtitleText = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text, "field 'subtitleText'"), R.id.subtitle_text, "field 'subtitleText'", TextView.class);
        target.optionsGroup = Utils.castView(Utils.findRequiredView(source, R.id.option_group, "field 'optionsGroup'"), R.id.option_group, "field 'optionsGroup'", ViewGroup.class);
        target.cancelButton = Utils.castView(Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'"), R.id.cancel_button, "field 'cancelButton'", ActionButton.class);
    }

    @Override
    public void unbind() {
    }
}
