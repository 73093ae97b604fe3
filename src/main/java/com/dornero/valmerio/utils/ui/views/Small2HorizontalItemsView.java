/*
 * Holds a top and a bottom label whose text can be set from a string resource or a plain string;
 * the top label can also carry a drawable at its end.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

/**
 * Two stacked text labels, inflated from small_2_horizontal_items_view.
 */
public class Small2HorizontalItemsView extends FrameLayout {

    @BindView(R.id.small_2_horizontal_items_view_top_TextView)
    TextView mTopTextView;

    @BindView(R.id.small_2_horizontal_items_view_bottom_TextView)
    TextView mBottomTextView;

    /**
     * Resolves the id through the context first; an id that names no string makes getString throw.
     */
    public void setBottomText(int resId) {

        mBottomTextView.setText(getContext().getString(resId));
    }

    public void setBottomText(String value) {

        mBottomTextView.setText(value);
    }

    public void setTopEndDrawable(int resId) {

        // Zeros for the other three slots clear any drawable there, and passing 0 as resId clears
        // the end one too.
        mTopTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTopText(int resId) {

        mTopTextView.setText(getContext().getString(resId));
    }

    public void setTopText(String value) {

        mTopTextView.setText(value);
    }

    /**
     * The Context and AttributeSet constructor, so layouts can inflate the view.
     */
    public Small2HorizontalItemsView(Context context, AttributeSet attrs) {

        super(context, attrs);
        inflate(context, R.layout.small_2_horizontal_items_view, this);
        ButterKnife.bind(this);
    }
}
