package com.dornero.valmerio.home.wallet;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.wallet.operations.OperationsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import binding.ButterKnifeUtils;

/**
 * Binds the required views of MonthOperationsActivity by id; each lookup carries the field name so
 * a missing or wrongly typed view reports which field failed.
 */
public class MonthOperationsActivity_ViewBinding implements Unbinder
{
    public MonthOperationsActivity_ViewBinding(MonthOperationsActivity target, View source)
    {
        // castView checks the found view against the expected class before it is assigned to the
        // field.
        target.mValmerioActionBar = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.month_operations_ValmerioActionBar,
                        "field 'mValmerioActionBar'"),
                R.ViewIds.month_operations_ValmerioActionBar,
                "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mOperationsView = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.month_operations_OperationsView,
                        "field 'mOperationsView'"),
                R.ViewIds.month_operations_OperationsView,
                "field 'mOperationsView'", OperationsView.class);
        target.mProgressBar = ButterKnifeUtils.castView(
                ButterKnifeUtils.findRequiredView(source, R.ViewIds.month_operations_ProgressBar,
                        "field 'mProgressBar'"),
                R.ViewIds.month_operations_ProgressBar,
                "field 'mProgressBar'", ProgressBar.class);
    }
}
