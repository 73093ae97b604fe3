package com.dornero.valmerio.home.advantages;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

/**
 * Binds the top bar of AdvantagesHomeView; the view must contain R.id.top_bar with a
 * ValmerioActionBar.
 */
public class AdvantagesHomeView_ViewBinding implements Unbinder {
    public AdvantagesHomeView_ViewBinding(AdvantagesHomeView target, View source) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    }

    /**
     * Nothing is released; the bound fields keep their references.
     */
    @Override
    public void unbind() {
    }
}
