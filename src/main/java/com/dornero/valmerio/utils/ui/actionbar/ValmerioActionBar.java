/*
 * Provides an app bar that inflates its own layout, binds its child views through ButterKnife, and
 * exposes setters for a start icon, title, subtitle, end icon, end text and an extra end view. A
 * tap on the start icon goes to onClickOnStartIcon, which calls the hosting Activity's
 * onBackPressed only while backEnabled is true. setStartImage, setBackButtonAsStartIcon and
 * setStartIconToBackAction all write that flag. setStyle switches between two colour schemes while
 * keeping the current back flag.
 */
package com.dornero.valmerio.utils.ui.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.dornero.valmerio.R;

/**
 * Action bar with optional start icon, title, subtitle and end icon or text, loaded from
 * valmerio_action_bar_view.
 */
public class ValmerioActionBar extends AppBarLayout {
    @BindView(R.id.valmerio_action_bar_view_start_ImageView)
    ImageView mStartImageView;
    @BindView(R.id.valmerio_action_bar_view_title_TextView)
    TextView mTitleTextView;
    @BindView(R.id.valmerio_action_bar_view_subtitle_TextView)
    TextView mSubtitleTextView;
    @BindView(R.id.cl_container)
    View mContainerView;
    @BindView(R.id.valmerio_action_bar_view_end_ImageView)
    ImageView mEndImageView;
    @BindView(R.id.valmerio_action_bar_view_end_TextView)
    TextView mEndTextView;

    /**
     * The custom view shown at the end of the bar (e.g. a loading spinner), or null.
     */
    public View mEndView;

    /**
     * Whether a tap on the start icon navigates back; it starts false, so a start icon does
     * nothing until a back action is enabled.
     */
    public boolean backEnabled = false;


    public ValmerioActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come before ButterKnife.bind, because binding looks up the inflated
        // children and fails if a required one is absent.
        View.inflate(getContext(), R.layout.valmerio_action_bar_view, this);

        ButterKnife.bind(this, this);

        setOutlineProvider(null); // disable shadow
    }

    public void setTitle(int resId) {
        mTitleTextView.setText(resId);
    }

    /**
     * Forces the subtitle visible before setting the text; nothing in this class hides it again,
     * even when the text is empty.
     */
    public void setSubtitle(int resId) {
        if (mSubtitleTextView.getVisibility() != View.VISIBLE) {
            mSubtitleTextView.setVisibility(View.VISIBLE);
        }

        mSubtitleTextView.setText(resId);
    }

    public void setSubtitle(String text) {
        if (mSubtitleTextView.getVisibility() != View.VISIBLE) {
            mSubtitleTextView.setVisibility(View.VISIBLE);
        }

        mSubtitleTextView.setText(text);
    }

    public void setTitle(String text) {
        mTitleTextView.setText(text);
    }

    /**
     * Shows the icon and sets backEnabled in one step; a later setStartIconToBackAction can change
     * the flag without touching the image.
     */
    public final void setStartImage(int resId, boolean hasBackAction) {
        mStartImageView.setVisibility(VISIBLE);
        mStartImageView.setImageResource(resId);
        backEnabled = hasBackAction;
    }

    public void setOnClickListenerOnStartImage(OnClickListener onClickListener) {
        mStartImageView.setOnClickListener(onClickListener);
    }

    /**
     * Shorthand for the ic_previous icon with back navigation on.
     */
    public final void setDefaultBackIcon() {
        setBackButtonAsStartIcon(R.drawable.ic_previous);
    }

    @OnClick(R.id.valmerio_action_bar_view_start_ImageView)
    public void onClickOnStartIcon() {
        // Only an Activity context can go back; with any other context the tap is ignored even
        // when backEnabled is true.
        if (backEnabled && getContext() instanceof Activity) {
            Activity parent = (Activity)getContext();
            parent.onBackPressed();
        }
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, unlike GONE.
     */
    public final void hideStartImage() {
        mStartImageView.setVisibility(INVISIBLE);
    }

    public void setStartIconToBackAction(boolean hasBackAction) {
        backEnabled = hasBackAction;
    }

    /**
     * Style 2 is white text on the accent colour with the white back arrow and a ripple background
     * on the end text. Style 1 is dark text on white with the plain back arrow. Any other value
     * changes nothing. Both styles reapply the start image with the current backEnabled, so back
     * behaviour survives a style change.
     */
    public void setStyle(int colorStyle) {
        switch (colorStyle) {
            case 2:
                setStartImage(R.drawable.ic_previous_white, backEnabled);
                mContainerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mSubtitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mEndTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mEndTextView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_blue_with_ripple_rounded));
                break;
            case 1:
                setStartImage(R.drawable.ic_previous, backEnabled);
                mContainerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
                mSubtitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                mEndTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

                // Resolves the theme's selectableItemBackground to a resource id, so the end text
                // gets the theme's standard press feedback.
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                mEndTextView.setBackgroundResource(outValue.resourceId);
                break;
        }
    }

    public void setStartIcon(int resId) {
        setStartImage(resId, false);
    }

    /**
     * setStartIcon clears backEnabled, so it must run first and the flag is then set back to true.
     */
    public void setBackButtonAsStartIcon(int resId) {
        setStartIcon(resId);
        backEnabled = true;
    }

    public void setEndIcon(int resId) {
        mEndImageView.setVisibility(VISIBLE);
        mEndImageView.setImageResource(resId);
    }

    /**
     * Puts the view at the end of the bar in place of the previous end view; null removes it.
     */
    public void setEndView(View view) {
        // The previous end view is removed before the field is overwritten, so at most one view
        // added by this method is attached at a time.
        ViewGroup container = (ViewGroup) mContainerView;
        if (mEndView != null) {
            container.removeView(mEndView);
        }
        mEndView = view;
        if (view != null) {
            // Constraints are only applied when the view already carries ConstraintLayout params;
            // a view with no params or another kind is added as it is.
            if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            container.addView(view);
        }
    }

    public void setEndTextOnClickListener(OnClickListener onClickListener) {
        mEndTextView.setOnClickListener(onClickListener);
    }

    public void setEndText(int resId) {
        setEndText(getContext().getString(resId));
    }

    /**
     * A null text hides the end text with GONE; setEndText(int) always passes a string from
     * resources, so it always shows it.
     */
    public void setEndText(String text) {
        if (text != null) {
            mEndTextView.setVisibility(View.VISIBLE);
            mEndTextView.setText(text);
        } else {
            mEndTextView.setVisibility(View.GONE);
        }
    }

    public CharSequence getEndText() {
        return mEndTextView.getText();
    }

    public final void hideEndText() {
        mEndTextView.setVisibility(View.GONE);
    }

    public void setEndTextBackground(int resId) {
        mEndTextView.setBackgroundResource(resId);
    }

    /**
     * Sets the end text's font from a font file in the assets, e.g. "fonts/MavenPro-Bold.ttf".
     */
    public void setEndTextCustomFont(String fontPath) {
        // Loads a new Typeface from the assets on each call.
        mEndTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
    }

    public void setEndTextColor(int colorInt) {
        mEndTextView.setTextColor(colorInt);
    }

    /**
     * Returns the stored text even while the subtitle is hidden.
     */
    public String getSubtitle() {
        return mSubtitleTextView.getText().toString();
    }

    public void setSubtitleAlpha(float alpha) {
        mSubtitleTextView.setAlpha(alpha);
    }

    /**
     * The size is in scaled pixels, the unit TextView.setTextSize(float) uses.
     */
    public void setEndTextSize(float size) {
        mEndTextView.setTextSize(size);
    }

    public String getTitle() {
        return mTitleTextView.getText().toString();
    }

}
