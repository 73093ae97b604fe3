/*
 * A tab header built on FrameLayout that inflates a text label and a selection indicator and binds
 * them with ButterKnife. It uses the theme's selectable background so that touches get visual
 * feedback. Selection state is kept in its own public field and not in the View's built-in state.
 * setSelected restyles the label and the indicator from that field, and isSelected reads it back.
 */
package com.dornero.valmerio.home.wallet.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

public class TabHeaderView extends FrameLayout {

    @BindView(R.id.tv_text)
    TextView mTvText;

    @BindView(R.id.view_selected)
    View mViewSelected;

    /**
     * Backs isSelected. Writing it directly changes the reported state but skips the restyling
     * that setSelected performs.
     */
    public boolean selected = false;

    public TabHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(getContext(), R.layout.view_tab_header, this);
        // This must run after the inflate so that tv_text and view_selected already exist as
        // children; binding any earlier would not find them.
        ButterKnife.bind(this, this);

        // Подсказка, где есть клик, красивая подсветка
        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, the attribute resolves to a drawable, and its resource id
        // is placed in outValue.resourceId for setBackgroundResource below.
        getContext().getTheme()
                    .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);
    }

    @Override
    public final boolean isSelected() {
        // Reports only the field. super.setSelected is never called, so selection shows only
        // through the changes made in setSelected.
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        // Обновляем вид вкладки
        if (selected) {
            // When selected, the label is fully opaque, uses the regular font and the indicator is
            // shown. When not selected, the label drops to 0.33 alpha, uses the light font and the
            // indicator becomes INVISIBLE, which keeps its layout space so the tab does not
            // resize.
            mTvText.setAlpha(1f);
            mTvText.setTypeface(
                    Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_regular.otf"));
            mViewSelected.setVisibility(View.VISIBLE);
        } else {
            mTvText.setAlpha(0.33f);
            mTvText.setTypeface(
                    Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_light.otf"));
            mViewSelected.setVisibility(View.INVISIBLE);
        }
    }

    public void setText(String text) {
        mTvText.setText(text);
    }
}
