package com.dornero.valmerio.valmerio_card.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class OrderCardPresenter_ViewBinding implements Unbinder {
    public OrderCardPresenter_ViewBinding(OrderCardPresenter target, View source) {
        // Tapping this button always throws a NullPointerException.
        Utils.findRequiredView(source, R.id.welcome_order_card_activity_later_bt, "method 'onLaterBt'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // the target has no onLaterBt handler
                throw null;
            }
        });
    }

    @Override
    public void unbind() {
    }
}
