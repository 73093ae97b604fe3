/*
 * Binds BeneficiaryView's child views and click handlers in the way ButterKnife's bind call
 * expects. Each tab is both a stored field and a click target, so one lookup serves both purposes.
 * The three buttons are click targets only and are not stored. Each handler is a small debouncing
 * listener class that forwards to the matching BeneficiaryView method. A view missing from the
 * layout makes the bind fail instead of leaving a null field.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.messages.ui.TabBadgeView;

public class BeneficiaryView_ViewBinding implements Unbinder {
  public BeneficiaryView_ViewBinding(BeneficiaryView target, View source) {
    target.mTvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'"), R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_contacts, "field 'mTabContacts' and method 'onContactsTabClicked'");
    // The tab views must be TabBadgeView instances, and a mismatch is reported against the field's
    // name.
    target.mTabContacts = Utils.castView(view, R.id.tab_contacts, "field 'mTabContacts'", TabBadgeView.class);
    view.setOnClickListener(new ContactsTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.tab_beneficiary, "field 'mTabBeneficiary' and method 'onBeneficiaryTabClicked'");
    target.mTabBeneficiary = Utils.castView(view, R.id.tab_beneficiary, "field 'mTabBeneficiary'", TabBadgeView.class);
    view.setOnClickListener(new BeneficiaryTabClickListener(target));
    target.mContactsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_contacts, "field 'mContactsRecyclerView'"), R.id.rv_contacts, "field 'mContactsRecyclerView'", RecyclerView.class);
    target.mBeneficiaryRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_beneficiary, "field 'mBeneficiaryRecyclerView'"), R.id.rv_beneficiary, "field 'mBeneficiaryRecyclerView'", RecyclerView.class);
    // The buttons are looked up only to attach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_add_beneficiary, "method 'onAddBeneficiaryClicked'");
    view.setOnClickListener(new AddBeneficiaryClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_sync_contacts, "method 'onSyncContactsClicked'");
    view.setOnClickListener(new SyncContactsClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_invite_friends, "method 'onInviteFriendsClicked'");
    view.setOnClickListener(new InviteFriendsClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
