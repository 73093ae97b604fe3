/*
 * Fills ExpandableCardView's three view fields from the given root view and routes taps on the
 * arrow image through ExpandableImageClickListener. ButterKnife.bind in the card's constructor
 * creates this object, so the fields are set before any content setter runs.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

/**
 * {@link Unbinder} for {@link ExpandableCardView}
 */
public class ExpandableCardView_ViewBinding implements Unbinder {
    public ExpandableCardView_ViewBinding(ExpandableCardView target, View view) {
        // findRequiredView throws when the id is absent and castView when the view has another
        // type; the quoted descriptions name the field in those errors.
        target.mMainContentLayout = Utils.castView(Utils.findRequiredView(
                view, R.id.expandable_card_view_main_content,
                "field 'mMainContentLayout'"), R.id.expandable_card_view_main_content, "field 'mMainContentLayout'",
                FrameLayout.class);
        target.mExpandableContentLayout = Utils.castView(Utils.findRequiredView(
                view, R.id.expandable_card_view_expandable_content,
                "field 'mExpandableContentLayout'"), R.id.expandable_card_view_expandable_content, "field 'mExpandableContentLayout'",
                FrameLayout.class);

        // The image view is held in a local so the same instance receives both the field
        // assignment and the click listener.
        View expandableView = Utils.findRequiredView(
                view, R.id.expandable_card_view_expandable_ImageView,
                "field 'mExpandableImageView' and method 'onClickOnExpandableImageView'");
        target.mExpandableImageView = Utils.castView(expandableView, R.id.expandable_card_view_expandable_ImageView,
                "field 'mExpandableImageView'", ImageView.class);

        expandableView.setOnClickListener(new ExpandableImageClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
