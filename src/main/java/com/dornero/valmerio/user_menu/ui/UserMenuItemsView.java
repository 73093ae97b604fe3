/*
 * Builds a list of menu rows from UserMenuItem objects and reports taps on them. setUserMenuItems
 * stores the list and calls addItemViews, which inflates one row per item, tags the row with its
 * item, and lets bindItemViews copy the item's title, icon, arrow and error flag into the row's
 * views. The setSecondItem methods change the item at index 1 and run bindItemViews again so the
 * row shows the new state. onClick hands the tagged item to the registered listener, but only
 * while that item's title and logo views are enabled.
 */
package com.dornero.valmerio.user_menu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornero.valmerio.R;

import java.util.ArrayList;
import java.util.List;

public class UserMenuItemsView extends LinearLayout implements View.OnClickListener {
    /**
     * Items shown, in row order; null until setUserMenuItems is called, and every setSecondItem
     * method reads index 1 of it.
     */
    public List<UserMenuItem> menuItems;
    /**
     * Receives taps forwarded by onClick; while it is null, taps are ignored.
     */
    public OnUserMenuItemClickListener onItemClickListener;

    /**
     * One menu row: resource ids chosen at construction plus the views found in its inflated
     * layout. The view fields stay null until bindItemViews runs on the item, and titleResId,
     * arrowResId and showError are read again on every rebind.
     */
    public static final class UserMenuItem {
        public final int itemId;
        public final int iconResId;
        public int titleResId;
        public int arrowResId;

        public TextView titleView;
        public ImageView logoView;
        public ImageView arrowView;
        public ImageView errorView;
        public View itemView;
        public View clickableArea;
        /**
         * When true, bindItemViews shows the error icon; otherwise the icon is made INVISIBLE.
         */
        public boolean showError = false;

        /**
         * The second argument is stored as iconResId.
         */
        public UserMenuItem(int itemId, int logoResId, int titleResId, int arrowResId) {
            this.itemId = itemId;
            this.iconResId = logoResId;
            this.titleResId = titleResId;
            this.arrowResId = arrowResId;
        }
    }

    /**
     * Callback for row taps; it receives the tagged item, so callers can tell rows apart by
     * itemId.
     */
    public interface OnUserMenuItemClickListener {
        void onItemClick(UserMenuItem menuItem);
    }

    /**
     * menuItems has not been assigned when this runs, so addItemViews adds no rows here; rows
     * appear once setUserMenuItems supplies a list.
     */
    public UserMenuItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addItemViews();
    }

    /**
     * Looks up the row's child views and pushes the item's state into them; itemView must already
     * be set, as addItemViews does before calling this. A title or icon id of zero or below leaves
     * the layout's default text or image in place, and every setSecondItem method relies on this
     * rebind to apply its change.
     */
    public static void bindItemViews(UserMenuItem menuItem) {
        menuItem.titleView = menuItem.itemView.findViewById(R.id.tv_title);
        menuItem.logoView = menuItem.itemView.findViewById(R.id.iv_logo);
        menuItem.arrowView = menuItem.itemView.findViewById(R.id.iv_arrow);
        menuItem.errorView = menuItem.itemView.findViewById(R.id.iv_error);
        menuItem.clickableArea = menuItem.itemView.findViewById(R.id.clickable_area);

        if (menuItem.titleResId > 0) {
            menuItem.titleView.setText(menuItem.titleResId);
        }

        if (menuItem.iconResId > 0) {
            menuItem.logoView.setImageResource(menuItem.iconResId);
        }

        // The arrow has three cases: a positive id sets that image, -1 clears the image with
        // resource 0, and any other value keeps whatever the row already shows.
        if (menuItem.arrowResId > 0) {
            menuItem.arrowView.setImageResource(menuItem.arrowResId);
        } else if (menuItem.arrowResId == -1) {
            menuItem.arrowView.setImageResource(0);
        }

        // INVISIBLE rather than GONE keeps the error icon's space, so the row does not shift when
        // the error is toggled.
        if (menuItem.showError) {
            menuItem.errorView.setVisibility(VISIBLE);
        } else {
            menuItem.errorView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Appends one row per item, in list order; does nothing when menuItems is null.
     */
    public final void addItemViews() {
        if (menuItems != null) {
            for (UserMenuItem menuItem : menuItems) {
                View itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.user_menu_activity_text_item, this, false);
                // The tag is how onClick finds the item for a tapped row.
                itemView.setTag(menuItem);
                itemView.setOnClickListener(this);
                menuItem.itemView = itemView;
                bindItemViews(menuItem);

                addView(menuItem.itemView);
            }
        }
    }

    /**
     * Index 1 is the second item, e.g. supporting documents in profileMenuItems; with fewer than
     * two items nothing happens. Disabling the title and logo also makes onClick ignore taps on
     * this row, and the title colour switches between black and grey to match.
     */
    public final void setSecondItemEnabled(boolean enabled) {
        if (menuItems.size() > 1) {
            UserMenuItem menuItem = menuItems.get(1);

            menuItem.titleView.setEnabled(enabled);
            menuItem.logoView.setEnabled(enabled);
            menuItem.arrowView.setEnabled(enabled);
            menuItem.clickableArea.setEnabled(enabled);
            int textColor = enabled
                    ? R.color.text_color_black
                    : R.color.text_color_grey;
            menuItem.titleView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
    }

    public final void setSecondItemErrorVisible(boolean visible) {
        if (menuItems.size() > 1) {
            UserMenuItem menuItem = menuItems.get(1);

            // Store the flag first, because the rebind reads it to pick VISIBLE or INVISIBLE.
            menuItem.showError = visible;
            bindItemViews(menuItem);
        }
    }

    /**
     * A value of zero or below is stored but leaves the current title text in place, since
     * bindItemViews only sets positive ids.
     */
    public final void setSecondItemTitle(int titleResId) {
        if (menuItems.size() > 1) {
            UserMenuItem menuItem = menuItems.get(1);

            menuItem.titleResId = titleResId;
            bindItemViews(menuItem);
        }
    }

    /**
     * Pass -1 to clear the arrow image; 0 is stored but keeps the image already shown.
     */
    public final void setSecondItemArrow(int arrowResId) {
        if (menuItems.size() > 1) {
            UserMenuItem menuItem = menuItems.get(1);

            menuItem.arrowResId = arrowResId;
            bindItemViews(menuItem);
        }
    }

    @Override
    public final void onClick(View v) {
        // Forwards only when a listener is set, the tag is a UserMenuItem, and both its title and
        // logo views are enabled.
        if (onItemClickListener != null && v.getTag() instanceof UserMenuItem
                // if both of these views are enabled, than item can be clicked
                && (((UserMenuItem) v.getTag()).titleView.isEnabled()
                    && ((UserMenuItem) v.getTag()).logoView.isEnabled())) {
            onItemClickListener.onItemClick(((UserMenuItem)v.getTag()));
        }
    }

    public void setOnClickOnUserMenuItem(OnUserMenuItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Stores the given list itself, so index 1 later refers to the same item object whose views
     * were bound here.
     */
    public void setUserMenuItems(List<UserMenuItem> menuItems) {
        this.menuItems = menuItems;
        addItemViews();
    }

    /**
     * Ready-made item lists built once when this class is initialised. Each item is a single
     * shared instance, so its view fields point at the rows of whichever view bound it most
     * recently.
     */
    public static final class UserMenuItemPresets {
        public static final ArrayList<UserMenuItem> accountMenuItems;
        public static final ArrayList<UserMenuItem> profileMenuItems;
        public static final ArrayList<UserMenuItem> infoMenuItems;
        public static final ArrayList<UserMenuItem> deleteAccountMenuItems;

        static {
            // Order matters: the setSecondItem methods act on index 1, which in this list is the
            // supporting documents item.
            accountMenuItems = new ArrayList<>();
            accountMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_personal_information,
                            R.drawable.ic_user,
                            R.string.user_menu_item_personal_information,
                            2131230944
                    )
            );
            accountMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_supporting_documents,
                            R.drawable.ic_document_alt,
                            R.string.user_menu_item_identity_kyc,
                            2131230944
                    )
            );
            accountMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_banking_information,
                            R.drawable.ic_euro_blue,
                            R.string.user_menu_item_banking_information,
                            2131230944
                    )
            );
            accountMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_my_valmerio_rib,
                            R.drawable.ic_rib_blue,
                            R.string.user_menu_item_my_valmerio_rib,
                            2131230944
                    )
            );
            accountMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_security,
                            R.drawable.ic_lock_blue,
                            R.string.user_menu_item_security,
                            2131230944
                    )
            );
            accountMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_auto_financing,
                            R.drawable.ic_financing_blue,
                            R.string.user_menu_item_auto_financing,
                            2131230944
                    )
            );

            profileMenuItems = new ArrayList<>();
            profileMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_personal_information,
                            R.drawable.ic_user,
                            R.string.user_menu_item_personal_information,
                            2131230944
                    )
            );
            profileMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_supporting_documents,
                            R.drawable.ic_document_alt,
                            R.string.user_menu_item_supporting_documents,
                            2131230944
                    )
            );
            profileMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_security,
                            R.drawable.ic_lock_blue,
                            R.string.user_menu_item_security,
                            2131230944
                    )
            );
            profileMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_auto_financing,
                            R.drawable.ic_financing_blue,
                            R.string.user_menu_item_auto_financing,
                            2131230944
                    )
            );

            infoMenuItems = new ArrayList<>();
            infoMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_about,
                            R.drawable.ic_info_blue,
                            R.string.user_menu_item_about,
                            2131230944
                    )
            );
            infoMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_faq,
                            R.drawable.ic_help_blue,
                            R.string.user_menu_item_faq,
                            2131230944
                    )
            );
            infoMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_general_conditions,
                            R.drawable.ic_documents_blue,
                            R.string.user_menu_item_general_conditions,
                            2131230944
                    )
            );
            infoMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_privacy_policy,
                            R.drawable.ic_documents_blue,
                            R.string.user_menu_item_privacy_policy,
                            2131230944
                    )
            );
            // This entry and the next pass 0 as the arrow, so by the rule in bindItemViews their
            // rows keep the layout's default arrow image.
            infoMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_support,
                            R.drawable.ic_support_blue,
                            R.string.user_menu_item_support,
                            0
                    )
            );
            infoMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_invite_fiends,
                            R.drawable.ic_add_user,
                            R.string.user_menu_item_invite_friends,
                            0
                    )
            );

            // Holds a single item, so every setSecondItem method does nothing while this list is
            // shown.
            deleteAccountMenuItems = new ArrayList<>();
            deleteAccountMenuItems.add(
                    new UserMenuItem(
                            R.id.user_menu_ids_delete_my_account,
                            2131231058,
                            R.string.user_menu_item_delete_my_account,
                            2131230944
                    )
            );
        }
    }
}
