/*
 * Inflates top_label_password_view into this layout and binds its label and password field by id
 * with ButterKnife.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

/**
 * Password field with its label above it.
 */
public class TopLabelPasswordView extends LinearLayout {

    @BindView(R.id.top_label_password_view_label_TextView)
    TextView mLabel;

    @BindView(R.id.top_label_password_view_password_EditText)
    EditText mPassword;

    public TopLabelPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.top_label_password_view, this);
        // Binding must come after inflate, because the bound ids exist only once the layout's
        // views have been added to this view.
        ButterKnife.bind(this, this);
    }
}
