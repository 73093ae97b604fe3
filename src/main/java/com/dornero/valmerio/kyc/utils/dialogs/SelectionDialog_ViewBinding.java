package com.dornero.valmerio.kyc.utils.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.ActionButton;

import j1.c_2;

public class SelectionDialog_ViewBinding implements Unbinder {
    /**
     * Each field lookup passes a description used in the error when the view is missing or of the
     * wrong type; ids must exist in dialog_selection.
     */
    public SelectionDialog_ViewBinding(final SelectionDialog target, View source) {
        target.titleText = c_2.b(c_2.c(source, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'", TextView.class);
        target.subtitleText = c_2.b(c_2.c(source, R.id.subtitle_text, "field 'subtitleText'"), R.id.subtitle_text, "field 'subtitleText'", TextView.class);
        target.optionsGroup = c_2.b(c_2.c(source, R.id.option_group, "field 'optionsGroup'"), R.id.option_group, "field 'optionsGroup'", ViewGroup.class);
        target.cancelButton = c_2.b(c_2.c(source, R.id.cancel_button, "field 'cancelButton'"), R.id.cancel_button, "field 'cancelButton'", ActionButton.class);
    }
}
