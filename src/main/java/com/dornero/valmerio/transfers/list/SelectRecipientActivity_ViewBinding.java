/*
 * Connects SelectRecipientActivity to its layout: looks up each required view in the given root
 * view, casts it into the activity's package-visible fields, and attaches the three forwarding
 * click listeners. A missing id or a wrong view type fails inside the constructor, and the
 * description string names the affected field or method.
 */
package com.dornero.valmerio.transfers.list;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class SelectRecipientActivity_ViewBinding implements Unbinder {
    public SelectRecipientActivity_ViewBinding(SelectRecipientActivity activity, View source) {
        activity.mValmerioActionBar = (ValmerioActionBar) Utils.castView(Utils.findRequiredView(source, R.id.select_recipient_activty_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.select_recipient_activty_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        activity.mRecipientsRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.select_recipient_activity_RecyclerView, "field 'mRecipientsRecyclerView'"), R.id.select_recipient_activity_RecyclerView, "field 'mRecipientsRecyclerView'", RecyclerView.class);
        // The delete button is looked up once and serves as both the bound field and the click
        // target.
        View view = Utils.findRequiredView(source, R.id.select_recipient_activity_delete_Button, "field 'mDeleteButton' and method 'onClickOnDeleteButton'");
        activity.mDeleteButton = (Button) Utils.castView(view, R.id.select_recipient_activity_delete_Button, "field 'mDeleteButton'", Button.class);
        view.setOnClickListener(new SelectRecipientActivity_ViewBinding$DeleteButtonClickListener(activity));
        // This id belongs to the action bar's own end TextView, found through the same root view.
        Utils.findRequiredView(source, R.id.valmerio_action_bar_view_end_TextView, "method 'onClickOnEndTextButton'").setOnClickListener(new SelectRecipientActivity_ViewBinding$EndTextClickListener(activity));
        Utils.findRequiredView(source, R.id.select_recipient_activity_new_recipient_Layout, "method 'onClickOnNewRecipientLayout'").setOnClickListener(new SelectRecipientActivity_ViewBinding$NewRecipientClickListener(activity));
    }

    @Override
    public void unbind() {
    }
}
