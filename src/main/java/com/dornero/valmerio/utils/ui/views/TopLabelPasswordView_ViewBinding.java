/*
 * Binds the label TextView and the password EditText of TopLabelPasswordView by id from the source
 * view, in the same way as the other binding class.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class TopLabelPasswordView_ViewBinding implements Unbinder {
    public TopLabelPasswordView_ViewBinding(TopLabelPasswordView target, View source) {
        // Both views are required, so a layout that lacks either id or uses another view type
        // fails while this constructor runs.
        target.mLabel = Utils.castView(Utils.findRequiredView(source, R.id.top_label_password_view_label_TextView, "field 'mLabel'"), R.id.top_label_password_view_label_TextView, "field 'mLabel'", TextView.class);
        target.mPassword = Utils.castView(Utils.findRequiredView(source, R.id.top_label_password_view_password_EditText, "field 'mPassword'"), R.id.top_label_password_view_password_EditText, "field 'mPassword'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
