/*
 * Binds ValmerioActionBar's views: each required child of the given root is found, cast to its
 * field's type and stored on the action bar, and binding fails with the quoted field description
 * when a view is missing or of the wrong type. The start icon also gets a StartIconClickListener,
 * which is what connects its taps to onClickOnStartIcon.
 */
package com.dornero.valmerio.utils.ui.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class ValmerioActionBar_ViewBinding implements Unbinder {
    public ValmerioActionBar_ViewBinding(final ValmerioActionBar actionBar, View view) {
        actionBar.mContainerView = Utils.findRequiredView(view, R.id.cl_container, "field 'mContainerView'");

        View view2 = Utils.findRequiredView(view, R.id.valmerio_action_bar_view_start_ImageView, "field 'mStartImageView' and method 'onClickOnStartIcon'");
        actionBar.mStartImageView = Utils.castView(view2, R.id.valmerio_action_bar_view_start_ImageView, "field 'mStartImageView'", ImageView.class);
        view2.setOnClickListener(new StartIconClickListener(actionBar));

        actionBar.mTitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.valmerio_action_bar_view_title_TextView, "field 'mTitleTextView'"), R.id.valmerio_action_bar_view_title_TextView, "field 'mTitleTextView'", TextView.class);
        actionBar.mSubtitleTextView = Utils.castView(Utils.findRequiredView(view, R.id.valmerio_action_bar_view_subtitle_TextView, "field 'mSubtitleTextView'"), R.id.valmerio_action_bar_view_subtitle_TextView, "field 'mSubtitleTextView'", TextView.class);
        actionBar.mEndImageView = Utils.castView(Utils.findRequiredView(view, R.id.valmerio_action_bar_view_end_ImageView, "field 'mEndImageView'"), R.id.valmerio_action_bar_view_end_ImageView, "field 'mEndImageView'", ImageView.class);
        actionBar.mEndTextView = Utils.castView(Utils.findRequiredView(view, R.id.valmerio_action_bar_view_end_TextView, "field 'mEndTextView'"), R.id.valmerio_action_bar_view_end_TextView, "field 'mEndTextView'", TextView.class);
    }

    /**
     * Releases nothing; the bound fields and the start icon's listener stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
