/*
 * Fills the top and bottom label fields of Small2HorizontalItemsViewInversed from the inflated
 * tree, using the inversed layout's ids; findRequiredView throws if either id is missing and
 * castView throws if the view is not a TextView.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class Small2HorizontalItemsViewInversed_ViewBinding implements Unbinder {

    public Small2HorizontalItemsViewInversed_ViewBinding(Small2HorizontalItemsViewInversed small2HorizontalItemsViewInversed, View view) {

        // The quoted field names are used only in those error messages.
        small2HorizontalItemsViewInversed.mTopTextView = Utils.castView(Utils.findRequiredView(view, R.id.small_2_horizontal_items_view_inversed_top_TextView, "field 'mTopTextView'"), R.id.small_2_horizontal_items_view_inversed_top_TextView, "field 'mTopTextView'", TextView.class);

        small2HorizontalItemsViewInversed.mBottomTextView = Utils.castView(Utils.findRequiredView(view, R.id.small_2_horizontal_items_view_inversed_bottom_TextView, "field 'mBottomTextView'"), R.id.small_2_horizontal_items_view_inversed_bottom_TextView, "field 'mBottomTextView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
