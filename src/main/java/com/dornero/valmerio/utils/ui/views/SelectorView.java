/*
 * A framed text label that toggles between two looks: selected shows white text on one rounded
 * background, unselected shows accent-coloured text on another.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

import androidx.core.content.ContextCompat;

public class SelectorView extends FrameLayout {

    @BindView(R.id.tv_text)
    TextView mTvText;

    /**
     * Starts false, but no styling is applied until setSelected is first called, so the layout's
     * own defaults show until then.
     */
    public boolean selected = false;
    public SelectorView(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(getContext(), R.layout.view_selector, this);
        ButterKnife.bind(this,this);
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        // super.setSelected is not called, so View's built-in selected state stays unchanged and
        // isSelected answers from this field instead.
        this.selected = selected;
        if (selected) {
            mTvText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            setBackgroundResource(R.drawable.round_button_blue_grey_stroke);
        } else {
            mTvText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            setBackgroundResource(R.drawable.round_button_transparent_grey_stroke);
        }
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

}
