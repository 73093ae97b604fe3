/*
 * Same API as Small2HorizontalItemsView, a top and bottom label with string-resource and string
 * setters plus an end drawable on the top label, but bound to a different layout and its own ids.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

public class Small2HorizontalItemsViewInversed extends FrameLayout {

    @BindView(R.id.small_2_horizontal_items_view_inversed_top_TextView)
    TextView mTopTextView;

    @BindView(R.id.small_2_horizontal_items_view_inversed_bottom_TextView)
    TextView mBottomTextView;

    public void setBottomText(int resId) {

        mBottomTextView.setText(getContext().getString(resId));
    }

    public void setBottomText(String value) {

        mBottomTextView.setText(value);
    }

    public void setTopEndDrawable(int resId) {

        // Sets only the end slot from resId; the start, top and bottom drawables are cleared, and
        // resId 0 clears the end as well.
        mTopTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTopText(int resId) {

        mTopTextView.setText(getContext().getString(resId));
    }

    public void setTopText(String value) {

        mTopTextView.setText(value);
    }

    /**
     * Inflates its own layout, the same as the non-inverted view.
     */
    public Small2HorizontalItemsViewInversed(Context context, AttributeSet attrs) {

        super(context, attrs);
        inflate(context, R.layout.small_2_horizontal_items_view_inversed, this);
        // Binding runs after inflate so the two label ids can be found.
        ButterKnife.bind(this);
    }
}
