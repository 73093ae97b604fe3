/*
 * Fills the three view fields of a MonthOperationsActivity when ButterKnife.bind finds this class
 * by name. Each field is looked up by id with findRequiredView, which throws with the quoted field
 * name when the view is missing, and castView then checks the view against the field's type.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.wallet.operations.OperationsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class MonthOperationsActivity_ViewBinding implements Unbinder
{
    public MonthOperationsActivity_ViewBinding(MonthOperationsActivity target, View source)
    {
        target.mValmerioActionBar = Utils.castView(
                Utils.findRequiredView(source, R.id.month_operations_ValmerioActionBar,
                        "field 'mValmerioActionBar'"),
                R.id.month_operations_ValmerioActionBar,
                "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mOperationsView = Utils.castView(
                Utils.findRequiredView(source, R.id.month_operations_OperationsView,
                        "field 'mOperationsView'"),
                R.id.month_operations_OperationsView,
                "field 'mOperationsView'", OperationsView.class);
        target.mProgressBar = Utils.castView(
                Utils.findRequiredView(source, R.id.month_operations_ProgressBar,
                        "field 'mProgressBar'"),
                R.id.month_operations_ProgressBar,
                "field 'mProgressBar'", ProgressBar.class);
    }

    /**
     * Nothing is released here, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
