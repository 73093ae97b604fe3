/*
 * Binds the three child views of TextViewLabelWithEndIcon by looking up each one by id in the
 * given source view and assigning it to the matching field on the target.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class TextViewLabelWithEndIcon_ViewBinding implements Unbinder {
    public TextViewLabelWithEndIcon_ViewBinding(TextViewLabelWithEndIcon target, View source) {
        // findRequiredView throws if the id is missing, and castView throws if the found view is
        // not of the given class; the quoted field name goes into that error message.
        target.mLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.text_view_with_label_and_end_button_label_TextView, "field 'mLabelTextView'"), R.id.text_view_with_label_and_end_button_label_TextView, "field 'mLabelTextView'", TextView.class);
        target.mTextTexView = Utils.castView(Utils.findRequiredView(source, R.id.text_view_with_label_and_end_button_text_TextView, "field 'mTextTexView'"), R.id.text_view_with_label_and_end_button_text_TextView, "field 'mTextTexView'", TextView.class);
        target.mIconImageView = Utils.castView(Utils.findRequiredView(source, R.id.text_view_with_label_and_end_button_icon_ImageView, "field 'mIconImageView'"), R.id.text_view_with_label_and_end_button_icon_ImageView, "field 'mIconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
