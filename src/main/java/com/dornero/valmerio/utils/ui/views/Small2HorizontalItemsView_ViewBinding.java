/*
 * Fills the top and bottom label fields of Small2HorizontalItemsView by id from the inflated tree,
 * failing with an exception naming the field if a view is missing or not a TextView.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class Small2HorizontalItemsView_ViewBinding implements Unbinder {

    public Small2HorizontalItemsView_ViewBinding(Small2HorizontalItemsView small2HorizontalItemsView, View view) {

        // The ids here must match those in the class's BindView annotations.
        small2HorizontalItemsView.mTopTextView = Utils.castView(Utils.findRequiredView(view, R.id.small_2_horizontal_items_view_top_TextView, "field 'mTopTextView'"), R.id.small_2_horizontal_items_view_top_TextView, "field 'mTopTextView'", TextView.class);

        small2HorizontalItemsView.mBottomTextView = Utils.castView(Utils.findRequiredView(view, R.id.small_2_horizontal_items_view_bottom_TextView, "field 'mBottomTextView'"), R.id.small_2_horizontal_items_view_bottom_TextView, "field 'mBottomTextView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
