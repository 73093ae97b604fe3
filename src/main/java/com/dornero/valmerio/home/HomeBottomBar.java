/*
 * A bottom navigation bar built entirely in code. It holds five equal-width items in a 90dp row.
 * Item 2 is an icon-only centre button that fills the height, and the other four stack an icon
 * over a label. The loop index serves as the view tag, the BottomBarItem index and the position in
 * items, which keeps all three in step. A tap resets every item, highlights the tapped one, then
 * casts the listener to HomeActivity to show and refresh the matching tab. selectItem changes only
 * the highlight.
 */
package com.dornero.valmerio.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.util.ActivityNavigator;

import com.dornero.valmerio.R;

import java.util.ArrayList;

public class HomeBottomBar extends FrameLayout implements View.OnClickListener {

    /**
     * Position i holds the item built in loop pass i, so items.get(tag) in onClick finds the
     * tapped item.
     */
    public ArrayList<BottomBarItem> items;

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout linearLayout = new LinearLayout(getContext());
        // The 90dp height is converted to pixels for the current screen density.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ActivityNavigator.dpToPx(90, getContext())));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        items = new ArrayList<>();

        // The switches below all assume indexes 0 to 4.
        final int itemsNumber = 5;
        for (int i = 0; i < itemsNumber; i++) {

            // Linear.Layout
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOnClickListener(this);
            // onClick reads this tag back as the item index.
            layout.setTag(i);

            // All items have width 0 and weight 1, so they split the row equally. The centre item
            // matches the row height, and the others wrap their content.
            LinearLayout.LayoutParams layoutParams = i == 2 ? new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT) : new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int paddingSize = (int) ActivityNavigator.dpToPx(1, getContext());
            layout.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            layout.setOrientation(LinearLayout.VERTICAL);
            layoutParams.weight = 1;
            layout.setLayoutParams(layoutParams);
            // This is the same params object already given to the layout, so the bottom gravity
            // still takes effect at layout time.
            layoutParams.gravity = Gravity.BOTTOM;

            LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ActivityNavigator.dpToPx(25, getContext()));
            LinearLayout.LayoutParams iconLayoutParams;

            // Image view
            ImageView icon = null;

            //Text view
            TextView textView = null;
            // The centre item gets no TextView. Its label stays null, which is why the label is
            // null-checked when coloring.
            if (i == 2) {
                icon = new ImageView(getContext());
                iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The centre item starts with its selected image while the others start
                // unselected, before any selectItem call.
                icon.setImageResource(R.drawable.ic_home_valmerio_selected);
                iconLayoutParams.gravity = Gravity.BOTTOM;
                icon.setScaleX(1.2f);
                icon.setScaleY(1.2f);
                icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                icon = new ImageView(getContext());
                iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ActivityNavigator.dpToPx(25, getContext()));
                textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER);
                // The font is loaded from assets again for each of the four labelled items.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/noirpro_regular.otf");
                textView.setTypeface(typeface);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.homeActivityBottomBarTextColor));
                switch (i) {
                    case 0:
                        icon.setImageResource(R.drawable.ic_home_card_unselected);
                        textView.setText(R.string.home_activity_bottom_bar_to_manage);
                        break;
                    case 1:
                        icon.setImageResource(R.drawable.ic_home_credit_card_unselected);
                        textView.setText(R.string.home_activity_bottom_bar_recharge_cb);
                        break;
                    case 3:
                        icon.setImageResource(R.drawable.ic_home_recharge_cash_unselected);
                        textView.setText(R.string.home_activity_bottom_bar_recharge_cash);
                        break;
                    case 4:
                        // Set by numeric resource id. resetAllItems uses the same number for this
                        // item's unselected state.
                        icon.setImageResource(2131231054);
                        textView.setText(R.string.home_activity_bottom_bar_to_advantages);
                        break;
                }
            }

            // Every icon shares one id, and every label shares another. The ids are unique only
            // within each item's own layout.
            icon.setId(R.id.home_bottom_bar_icon_imageview);
            icon.setLayoutParams(iconLayoutParams);

            layout.addView(icon);

            if (textView != null) {
                textView.setId(R.id.home_bottom_bar_label_textview);
                textView.setLayoutParams(labelLayoutParams);
                layout.addView(textView);
            }

            // The parent layout is passed in but BottomBarItem does not keep it.
            BottomBarItem item = new BottomBarItem(i, layout, icon, textView);
            linearLayout.addView(layout);
            items.add(item);
        }

        this.addView(linearLayout);
    }

    /**
     * For example, tapping the centre item gives tag 2. All items are reset, item 2 is
     * highlighted, and the wallet tab is shown and refreshed. The selectItem(2) call then repeats
     * the reset and highlight. With no listener set, only the highlight changes. A listener that
     * is not a HomeActivity fails on the cast.
     */
    public final void onClick(View view) {
        if (view != null && view instanceof LinearLayout) {
            // Reset all items
            int index = (int) view.getTag();
            resetAllItems();

            // Set selected item
            BottomBarItem item = items.get(index);
            setSelectedItem(item);

            switch (index) {
                case 0:
                    // Move to my card UI
                    if (itemClickListener != null) {
                        ((HomeActivity) itemClickListener).showMyCard();
                    }
                    break;
                case 1:
                    // Move to Recharge Card bank UI
                    if (itemClickListener != null) {
                        HomeActivity activity = (HomeActivity) itemClickListener;
                        activity.showView(activity.mRechargeCBView);
                        activity.mRechargeCBView.refresh();
                        activity.mHomeBottomBar.selectItem(1);
                    }
                    break;
                case 2:
                    // Move to my wallet UI
                    if (itemClickListener != null) {
                        HomeActivity activity = (HomeActivity) itemClickListener;
                        activity.showView(activity.mWalletHomeView);
                        activity.mWalletHomeView.refresh();
                        activity.mHomeBottomBar.selectItem(2);
                    }
                    break;
                case 3:
                    // Move to Recharge cash UI
                    if (itemClickListener != null) {
                        HomeActivity activity = (HomeActivity) itemClickListener;
                        activity.showView(activity.mRechargeCashView);
                        activity.mRechargeCashView.refresh();
                        activity.mHomeBottomBar.selectItem(3);
                    }
                    break;
                case 4:
                    // Move to Advantages UI
                    if (itemClickListener != null) {
                        HomeActivity activity = (HomeActivity) itemClickListener;
                        activity.showView(activity.mAdvantagesHomeView);
                        activity.mAdvantagesHomeView.refresh();
                        activity.mHomeBottomBar.selectItem(4);
                    }
                // Case 4 runs on into default, which only breaks.
                default:
                    break;
            }
        }
    }

    /**
     * Colors the label with the accent color when one exists, and swaps in the item's selected
     * image.
     */
    private void setSelectedItem(BottomBarItem item) {
        if (item.label != null) {
            item.label.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
        switch (item.index) {
            case 0:
                item.icon.setImageResource(R.drawable.ic_home_card_selected);
                break;
            case 1:
                item.icon.setImageResource(R.drawable.ic_home_credit_card_selected);
                break;
            case 2:
                item.icon.setImageResource(R.drawable.ic_home_valmerio_selected);
                break;
            case 3:
                item.icon.setImageResource(R.drawable.ic_home_recharge_cash_selected);
                break;
            case 4:
                item.icon.setImageResource(2131231053);
                break;
        }
    }

    /**
     * Restores each item's unselected image and label color. This includes item 2, whose
     * constructor image was the selected one.
     */
    public final void resetAllItems() {
        int colorOff = ContextCompat.getColor(getContext(), R.color.homeActivityBottomBarTextColor);
        for (BottomBarItem item : items) {
            switch (item.index) {
                case 0:
                    item.icon.setImageResource(R.drawable.ic_home_card_unselected);
                    break;
                case 1:
                    item.icon.setImageResource(R.drawable.ic_home_credit_card_unselected);
                    break;
                case 2:
                    item.icon.setImageResource(R.drawable.ic_home_valmerio_unselected);
                    break;
                case 3:
                    item.icon.setImageResource(R.drawable.ic_home_recharge_cash_unselected);
                    break;
                case 4:
                    item.icon.setImageResource(2131231054);
                    break;
            }
            if (item.label != null)
                item.label.setTextColor(colorOff);
        }
    }

    /**
     * Only changes the highlight and never switches tabs. An index outside 0 to 4 throws from
     * items.get.
     */
    public void selectItem(int i) {
        resetAllItems();
        BottomBarItem item = items.get(i);
        setSelectedItem(item);
    }

    /**
     * Null until setHomeBottomBarItemClickListener runs. onClick checks for null before
     * navigating.
     */
    public OnItemClickListener itemClickListener;

    public void setHomeBottomBarItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static final class BottomBarItem {
        public final int index;
        public final ImageView icon;
        public final TextView label;

        public BottomBarItem(int index, LinearLayout parent, ImageView icon, TextView label) {
            this.index = index;
            this.icon = icon;
            this.label = label;
        }
    }

    /**
     * Declares no methods, so onClick reaches the activity by casting the listener to
     * HomeActivity.
     */
    public interface OnItemClickListener {
    }
}
