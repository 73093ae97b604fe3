package com.dornero.valmerio.home.profil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.user_menu.ui.UserMenuItemsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

/**
 * Binds each required view of ProfilFragment and wires its click handlers; a missing view or wrong
 * type fails at bind time rather than later.
 */
public class ProfilFragment_ViewBinding implements Unbinder {

  public ProfilFragment_ViewBinding(ProfilFragment target, View source) {
    View view;
    target.mValmerioActionBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mRatingTextView = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mRatingTextView'", TextView.class);
    target.mFixedNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mFixedNameTextView'", TextView.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mProfileImageView' and method 'onClickOnProfileImageView'");
    target.mProfileImageView = Utils.castView(view, R.id.iv_avatar, "field 'mProfileImageView'", ImageView.class);
    view.setOnClickListener(new ProfileImageClickListener(target));
    target.mLoaderTextView = Utils.findRequiredViewAsType(source, R.id.user_menu_activity_loader_TextView, "field 'mLoaderTextView'", TextView.class);
    target.mMyProfileUserMenuView = Utils.findRequiredViewAsType(source, R.id.user_menu_activity_my_profile_userMenu, "field 'mMyProfileUserMenuView'", UserMenuItemsView.class);
    target.mAboutUsUserMenuView = Utils.findRequiredViewAsType(source, R.id.user_menu_activity_about_us_userMenu, "field 'mAboutUsUserMenuView'", UserMenuItemsView.class);
    target.mMyAccountUserMenuView = Utils.findRequiredViewAsType(source, R.id.user_menu_activity_my_account_userMenu, "field 'mMyAccountUserMenuView'", UserMenuItemsView.class);
    // The disconnect button and the return image are bound only for clicks, with no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.user_menu_activity_disconnect_button, "method 'onDisconnectClicked'");
    view.setOnClickListener(new DisconnectClickListener(target));
    view = Utils.findRequiredView(source, R.id.valmerio_action_bar_view_start_ImageView, "method 'onClickOnReturnButton'");
    view.setOnClickListener(new ReturnClickListener(target));
  }


  /**

   * Nothing is released; the bound fields keep their references.

   */

  @Override

  public void unbind() {

  }
}
