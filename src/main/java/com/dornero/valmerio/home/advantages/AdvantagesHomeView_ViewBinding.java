package com.dornero.valmerio.home.advantages;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import j1.c_2;

/**
 * Binds the top bar of AdvantagesHomeView; the view must contain R.id.top_bar with a
 * ValmerioActionBar.
 */
public class AdvantagesHomeView_ViewBinding implements Unbinder {
    public AdvantagesHomeView_ViewBinding(AdvantagesHomeView target, View source) {
        target.mValmerioActionBar = c_2.b(c_2.c(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    }
}
