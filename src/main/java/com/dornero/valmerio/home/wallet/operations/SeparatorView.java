/*
 * A section header row for the transactions list that shows one line of text.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

public class SeparatorView extends ConstraintLayout {
    @BindView(R.id.home_activity_wallet_view_operations_view_item_separator_TextView)
    TextView tv_name;

    public SeparatorView(Context context) {
        // The layout is inflated into this view before binding, so the text view exists when it is
        // looked up.
        super(context, null);

        inflate(getContext(), R.layout.home_activity_wallet_view_operations_view_item_separator, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Sets the text of the bound header label.
     */
    public void setText(String title) {
        tv_name.setText(title);
    }
}
