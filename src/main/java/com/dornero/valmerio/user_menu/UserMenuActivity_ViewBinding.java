/*
 * Wires UserMenuActivity to an inflated layout. The constructor looks up each view by id in the
 * given root, casts it to the field's type, stores it on the activity, and attaches debounced
 * listeners that send clicks back to activity methods. findRequiredView and castView throw
 * IllegalStateException, quoting the field or method description, when an id is missing or a view
 * has another type. So the layout must contain every id used here. unbind clears nothing, so
 * fields and listeners stay in place after it is called.
 */
package com.dornero.valmerio.user_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.user_menu.ui.UserMenuItemsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

public class UserMenuActivity_ViewBinding implements Unbinder {

    public UserMenuActivity_ViewBinding(UserMenuActivity userMenuActivity, View view) {
        userMenuActivity.mValmerioActionBar = castView(findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        userMenuActivity.mRatingTextView = castView(findRequiredView(view, R.id.tv_rating, "field 'mRatingTextView'"), R.id.tv_rating, "field 'mRatingTextView'", TextView.class);
        // The listener is attached through the field just assigned, so this line must stay after
        // the mRatingTextView lookup.
        userMenuActivity.mRatingTextView.setOnClickListener(new RatingClickListener(userMenuActivity));
        userMenuActivity.mFixedNameTextView = castView(findRequiredView(view, R.id.tv_username, "field 'mFixedNameTextView'"), R.id.tv_username, "field 'mFixedNameTextView'", TextView.class);

        // The avatar is found once and serves both as the field and as the click target; the
        // description names both so a lookup error points at either use.
        View view1 = findRequiredView(view, R.id.iv_avatar, "field 'mProfileImageView' and method 'onClickOnProfileImageView'");
        userMenuActivity.mProfileImageView = castView(view1, R.id.iv_avatar, "field 'mProfileImageView'", ImageView.class);
        view1.setOnClickListener(new ProfileImageClickListener(userMenuActivity));

        userMenuActivity.mLoaderTextView = castView(findRequiredView(view, R.id.user_menu_activity_loader_TextView, "field 'mLoaderTextView'"), R.id.user_menu_activity_loader_TextView, "field 'mLoaderTextView'", TextView.class);
        userMenuActivity.mMyProfileUserMenuView = castView(findRequiredView(view, R.id.user_menu_activity_my_profile_userMenu, "field 'mMyProfileUserMenuView'"), R.id.user_menu_activity_my_profile_userMenu, "field 'mMyProfileUserMenuView'", UserMenuItemsView.class);
        userMenuActivity.mAboutUsUserMenuView = castView(findRequiredView(view, R.id.user_menu_activity_about_us_userMenu, "field 'mAboutUsUserMenuView'"), R.id.user_menu_activity_about_us_userMenu, "field 'mAboutUsUserMenuView'", UserMenuItemsView.class);
        userMenuActivity.mMyAccountUserMenuView = castView(findRequiredView(view, R.id.user_menu_activity_my_account_userMenu, "field 'mMyAccountUserMenuView'"), R.id.user_menu_activity_my_account_userMenu, "field 'mMyAccountUserMenuView'", UserMenuItemsView.class);


        // The disconnect button and the return icon have no field; they are looked up only to
        // attach their listeners.
        View view2 = findRequiredView(view, R.id.user_menu_activity_disconnect_button, "method 'onDisconnectClicked'");
        view2.setOnClickListener(new DisconnectClickListener(userMenuActivity));

        // The action bar's start icon is searched from the same root view, not through
        // mValmerioActionBar, so its id must be reachable in that view tree.
        View view3 = findRequiredView(view, R.id.valmerio_action_bar_view_start_ImageView, "method 'onClickOnReturnButton'");
        view3.setOnClickListener(new ReturnClickListener(userMenuActivity));
    }

    @Override
    public void unbind() {
    }
}
