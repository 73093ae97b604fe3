/*
 * Binds AboutActivity's action bar and body text view from a root view; ButterKnife.bind locates
 * this class by its name and calls the constructor. Each lookup throws IllegalStateException if
 * the id is missing or the view has another type, and unbind clears nothing.
 */
package com.dornero.valmerio.user_menu.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {
        aboutActivity.mValmerioActionBar = castView(findRequiredView(view, R.id.about_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.about_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        aboutActivity.mTextTextView = castView(findRequiredView(view, R.id.about_activity_TextView, "field 'mTextTextView'"), R.id.about_activity_TextView, "field 'mTextTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
