/*
 * Builds a card with a fixed main area and a second area that opens and closes below it when the
 * arrow image is tapped. The constructor inflates the card layout into itself and binds the two
 * frames and the image; the content setters then inflate or add views into those frames. A tap
 * reads the expandable frame's visibility as the open or closed state, swaps the arrow image and
 * hands a pixel height to ExpandAnimation or CollapseAnimation, with the duration taken from that
 * height in dp.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;

public class ExpandableCardView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.expandable_card_view_main_content)
    FrameLayout mMainContentLayout;
    @BindView(R.id.expandable_card_view_expandable_content)
    FrameLayout mExpandableContentLayout;
    @BindView(R.id.expandable_card_view_expandable_ImageView)
    ImageView mExpandableImageView;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.expandable_card_view, this);
        // Binding must follow the inflate, because the bound ids exist only in the card layout
        // just attached to this view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.expandable_card_view_expandable_ImageView)
    public void onClickOnExpandableImageView(View view) {
        // Only GONE counts as closed; a VISIBLE or INVISIBLE frame takes the collapse branch.
        if (mExpandableContentLayout.getVisibility() == View.GONE) {
            mExpandableImageView.setImageResource(2131230997);

            mExpandableContentLayout.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            final int targetHeight = mExpandableContentLayout.getMeasuredHeight();

            // Shrinking to one pixel before showing the frame keeps it from appearing at full
            // height before the animation grows it.
            mExpandableContentLayout.getLayoutParams().height = 1;
            mExpandableContentLayout.setVisibility(View.VISIBLE);

            // The duration below divides pixels by screen density, so 450 px at density 3.0 runs
            // for 150 ms and a zero height gives zero.
            final Animation animation = new ExpandAnimation(this, mExpandableContentLayout, targetHeight);

            // 1dp/ms
            animation.setDuration((int) (targetHeight / mExpandableContentLayout.getContext().getResources().getDisplayMetrics().density));
            mExpandableContentLayout.startAnimation(animation);
        } else {
            mExpandableImageView.setImageResource(2131230996);

            // Collapse starts from the last measured height, the one the frame had when it was
            // opened or last laid out.
            final int initialHeight = mExpandableContentLayout.getMeasuredHeight();

            final Animation animation = new CollapseAnimation(this, mExpandableContentLayout, initialHeight);

            // 1dp/ms
            animation.setDuration((int) (initialHeight / mExpandableContentLayout.getContext().getResources().getDisplayMetrics().density));
            mExpandableContentLayout.startAnimation(animation);
        }
    }

    public void setExpandableContent(int layoutResId) {
        inflate(getContext(), layoutResId, mExpandableContentLayout);
    }

    public void setExpandableContent(View expandedContentView) {
        mExpandableContentLayout.addView(expandedContentView);
    }

    public void setMainContent(int layoutResId) {
        inflate(getContext(), layoutResId, mMainContentLayout);
    }

    public void setMainContent(View mainContentView) {
        mMainContentLayout.addView(mainContentView);
    }

    public void setOnExpandListener(OnExpandListener listener) {}

    public void setVisibilityOfExpandArrow(int visibility) { mExpandableImageView.setVisibility(visibility); }

    public interface OnExpandListener {
    }
}
