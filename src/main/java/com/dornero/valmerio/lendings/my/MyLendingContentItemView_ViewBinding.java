/*
 * Assigns the row's title TextView and SmallLendingView from the given root with ButterKnife's
 * Utils helpers. It throws if either id is missing or has another type. unbind does nothing, so
 * both fields stay set.
 */
package com.dornero.valmerio.lendings.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.lendings.views.SmallLendingView;

import butterknife.internal.Utils;

public class MyLendingContentItemView_ViewBinding implements Unbinder {

    public MyLendingContentItemView_ViewBinding(MyLendingContentItemView target, View findRequiredView) {

        target.mTitleTextView = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.my_lendings_view_item_title_TextView, "field 'mTitleTextView'"), R.id.my_lendings_view_item_title_TextView, "field 'mTitleTextView'", TextView.class);
        target.mSmallLendingView = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.my_lendings_view_item_SmallLendingView, "field 'mSmallLendingView'"), R.id.my_lendings_view_item_SmallLendingView, "field 'mSmallLendingView'", SmallLendingView.class);
    }

    @Override
    public final void unbind() {
    }
}
