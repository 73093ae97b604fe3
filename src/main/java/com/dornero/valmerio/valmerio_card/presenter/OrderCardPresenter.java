/*
 * Presenter whose click handler does nothing; its protected constructor passes a null context,
 * layout 0 and a null container to BaseCardPresenter.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.view.View;

public class OrderCardPresenter extends BaseCardPresenter implements View.OnClickListener {
    protected OrderCardPresenter() {
        super(null, 0, null);
    }

    @Override
    public void onClick(View v) {
    }
}
