/*
 * Binding class that ButterKnife.bind uses for EditTextLabel. It finds the label, text and error
 * views by id in the given source view, casts each to its field type and assigns it, throwing if a
 * view is missing or of another class.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class EditTextLabel_ViewBinding implements Unbinder {

    public EditTextLabel_ViewBinding(EditTextLabel target, View source) {
        target.mLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_with_label_label_TextView, "field 'mLabelTextView'"), R.id.edit_text_with_label_label_TextView, "field 'mLabelTextView'", TextView.class);
        target.mTextTexView = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_with_label_text_TextView, "field 'mTextTexView'"), R.id.edit_text_with_label_text_TextView, "field 'mTextTexView'", EditText.class);
        target.mErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_with_label_error_TextView, "field 'mErrorTextView'"), R.id.edit_text_with_label_error_TextView, "field 'mErrorTextView'", TextView.class);
    }

    /**
     * Nothing is cleared on unbind, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
