/*
 * Binds OrderCardPresenter to a view by attaching a debounced click listener to the welcome
 * screen's later button, which forwards each tap to the presenter's onClick; unbind leaves the
 * listener in place.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class OrderCardPresenter_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws if the later button is absent from source, so the view passed in
     * must contain it.
     */
    public OrderCardPresenter_ViewBinding(final OrderCardPresenter target, View source) {
        // The later button's taps go to the presenter's own click handler.
        Utils.findRequiredView(source, R.id.welcome_order_card_activity_later_bt, "method 'onLaterBt'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
