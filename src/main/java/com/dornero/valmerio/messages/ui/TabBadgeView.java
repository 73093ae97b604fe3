/*
 * Custom tab view with a text label and a count badge, inflated from a layout and bound through
 * ButterKnife. Its own selected flag drives dimming and a font switch, and a count of zero hides
 * the badge.
 */
package com.dornero.valmerio.messages.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

/**
 * Tab view with a text label and a count badge.
 */
public class TabBadgeView extends FrameLayout {

    /**
     * Holds the selection state that isSelected reports. setSelected below does not call super, so
     * View's built-in selected state and drawable state stay unchanged.
     */
    public boolean selected;
    @BindView(R.id.tv_badge) TextView mBadge;
    @BindView(R.id.tv_text) TextView mText;

    public TabBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_badge_tab, this);
        // Must run after inflate, because both bound views are found among the children that
        // inflate has just added.
        ButterKnife.bind(this, this);

        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId holds the theme's selectable-item
        // background drawable.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setBackgroundResource(typedValue.resourceId);

        // Starts with the badge hidden. Any non-zero count is shown as text, negatives included,
        // for example -2 shows "-2".
        setBadgeCount(0);
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    public void setBadgeCount(int badgeCount) {
        if (badgeCount == 0) {
            mBadge.setVisibility(GONE);
        } else {
            mBadge.setText(String.valueOf(badgeCount));
            mBadge.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            mText.setAlpha(1.f);
            mBadge.setAlpha(1.f);
            // A fresh Typeface is loaded from assets on every call.
            mText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_regular.otf"));
        } else {
            mText.setAlpha(.33f);
            mBadge.setAlpha(.33f);
            mText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_light.otf"));
        }
    }

    public void setText(String text) {
        mText.setText(text);
    }
}
