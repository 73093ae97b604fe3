/*
 * Wires the action bar's start image view to onClickOnStartIconActionBar through a debouncing
 * listener, so closely repeated taps are filtered. The subclass bindings call this constructor
 * first. unbind is empty, so the listener stays attached.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BaseValmerioCardActivity_ViewBinding implements Unbinder {
    public BaseValmerioCardActivity_ViewBinding(final BaseValmerioCardActivity activity, View view) {
        Utils.findRequiredView(view, R.id.valmerio_action_bar_view_start_ImageView, "method 'onClickOnStartIconActionBar'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickOnStartIconActionBar();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
