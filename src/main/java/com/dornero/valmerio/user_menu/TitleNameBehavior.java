/*
 * CoordinatorLayout behavior for TextView children that overrides nothing, keeping the base
 * defaults.
 */
package com.dornero.valmerio.user_menu;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class TitleNameBehavior extends CoordinatorLayout.Behavior<TextView> {
}
