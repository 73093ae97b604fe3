/*
 * Assigns MyLendingsView's RecyclerView from the given root with ButterKnife's Utils helpers, and
 * throws if the id is missing or not a RecyclerView; unbind leaves the field set.
 */
package com.dornero.valmerio.lendings.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class MyLendingsView_ViewBinding implements Unbinder {

    public MyLendingsView_ViewBinding(MyLendingsView target, View findRequiredView) {
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.my_lendings_view_RecyclerView, "field 'mRecyclerView'"), R.id.my_lendings_view_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
    }

}
