/*
 * A two-tab transfer picker. One tab lists recipients fetched from the API, and the other lists
 * phone-book contacts whose numbers are checked against the API. Each tab's content is one of four
 * scenes registered with ErrorDialogs. The loader scene shows while a fetch runs, and observer
 * objects handle the results. The host screen supplies a PermissionListener that asks for the
 * contacts permission, and a PurposeListener that the row views call when an entry is tapped.
 * Lists already kept in fields let a later tab switch show the stored scene instead of fetching
 * again.
 */
package com.dornero.valmerio.home.transfer.views;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.CheckContactsRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.transfer.ui.BeneficiaryListItemView;
import com.dornero.valmerio.home.transfer.ui.ContactListItemView;
import com.dornero.valmerio.messages.ui.TabBadgeView;
import com.dornero.valmerio.transfers.AddRecipientActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.recipients.ui.BeneficiaryAdapter;
import app.recipients.ui.ContactAdapter;
import beneficiary.Beneficiary;
import ib.ContactsCheckObserver;
import ib.RecipientListObserver;
import app.util.ActivityNavigator;
import app.support.PermissionHelper;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeneficiaryView extends FrameLayout implements ContactListItemView.Listener, BeneficiaryListItemView.Listener {
    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.rv_contacts) RecyclerView mContactsRecyclerView;
    @BindView(R.id.rv_beneficiary) RecyclerView mBeneficiaryRecyclerView;
    @BindView(R.id.tab_contacts) TabBadgeView mTabContacts;
    @BindView(R.id.tab_beneficiary) TabBadgeView mTabBeneficiary;
    @BindView(R.id.tv_amount) TextView mTvAmount;

    public BeneficiaryAdapter beneficiaryAdapter;
    /**
     * showBeneficiaries treats null as not yet loaded and starts a fetch.
     */
    public List<TransferRecipient> beneficiaries;

    public ContactAdapter contactsAdapter;
    /**
     * A raw list that holds Beneficiary items. It is set once the phone book has been read, and
     * while it is non-null, later visits skip reading it again.
     */
    public ArrayList contacts;

    /**
     * Called without a null check when the sync button is tapped without the permission, so it
     * must be set before then.
     */
    public PermissionListener permissionListener;
    /**
     * The row views read this field directly on a tap. While it is null, row taps do nothing.
     */
    public PurposeListener purposeListener;


    public BeneficiaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.transfer_beneficiary_view, this);
        ButterKnife.bind(this, this);

        // scene ids: 201 sync contacts, 202 contacts, 203 beneficiaries, 204 loader
        ErrorDisplayBuilder errorDisplay = new ErrorDisplayBuilder(this, this);
        errorDisplay.addView(201, R.id.scene_sync_contacts);
        errorDisplay.addView(202, R.id.scene_contacts);
        errorDisplay.addView(203, R.id.scene_beneficiary);
        errorDisplay.addView(204, R.id.transfer_beneficiary_view_loader);
        errorDisplay.defaultState = 204;

        // The show calls in this class pick scenes by these ids, so registration has to come
        // before any of them.
        ErrorDialogs.register(errorDisplay);

        mTabContacts.setText(getContext().getString(R.string.new_transfer_contacts_tab));
        mTabBeneficiary.setText(getContext().getString(R.string.new_transfer_beneficiary_tab));

        // Both adapters are given this view. It implements both row Listener interfaces, and the
        // rows cast their listener back to BeneficiaryView.
        contactsAdapter = new ContactAdapter(this);
        mContactsRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        mContactsRecyclerView.setAdapter(contactsAdapter);

        beneficiaryAdapter = new BeneficiaryAdapter(this);
        mBeneficiaryRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        mBeneficiaryRecyclerView.setAdapter(beneficiaryAdapter);
    }

    //region public methods
    public void setBeneficiaryListener(PurposeListener listener) {
        this.purposeListener = listener;
    }

    public void setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }

    public void setAmount(double amount) {
        // String.valueOf prints the double as it is, with no rounding or locale formatting. For
        // example, 10 shows as "10.0€" and 12.5 as "12.5€".
        this.mTvAmount.setText(String.format("%s\u20ac", String.valueOf(amount)));
    }
    //endregion

    public final void showBeneficiaries(boolean isInitialLoad) {
        // A first load and a missing list both fetch from the API. Otherwise scene 203 is shown
        // without a request.
        if (isInitialLoad || beneficiaries == null) {
            getBeneficiaryList();
        } else {
            ErrorDialogs.show(203, this, true);
        }
    }

    public final void showContacts() {
        // There are three outcomes: no permission shows scene 201, a stored list shows scene 202,
        // and otherwise the phone book is read.
        boolean hasPermission = PermissionHelper.isGranted(getContext(), Manifest.permission.READ_CONTACTS);
        if (hasPermission) {
            if (contacts != null) {
                ErrorDialogs.show(202, this, true);
            } else {
                getContactsList();
            }
        } else {
            ErrorDialogs.show(201, this, true);
        }
    }

    private void getBeneficiaryList() {
        ErrorDialogs.show(204, this, true);

        // The request runs on an io thread and its result arrives on the main thread, where
        // RecipientListObserver can update views.
        ValmerioApplication.apiService
                .getRecipientList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecipientListObserver(this));
    }

    private void getContactsList() {
        ErrorDialogs.show(204, this, true);

        Context mContext = getContext();
        ArrayList<Beneficiary> contactsList = new ArrayList<>();

        ContentResolver cr = mContext.getContentResolver();
        // All contacts are queried with no projection or filter. Only those flagged as having a
        // phone number are expanded.
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // Numbers are fetched by contact id, so a contact with several numbers becomes
                    // several Beneficiary entries that share one name.
                    Cursor phones = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

                    InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(mContext.getContentResolver(),
                            ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactId).longValue()));
                    if (photoStream != null) {
                        try {
                            photoStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    Uri photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactId));
                    Uri.withAppendedPath(photoUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

                    while (phones.moveToNext()) {
                        Beneficiary contact = new Beneficiary();
                        contact.source = "local";
                        contact.name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // Spaces are removed, so "600 11 22" and "6001122" compare as equal in the
                        // check below.
                        contact.phone = phones.getString(phones.getColumnIndex(Phone.NUMBER)).replace(" ", "");

                        // skip numbers that are already in the list
                        boolean alreadyAdded = false;
                        // Scans every entry collected so far, across all contacts. A number seen
                        // before, even under another name, is dropped and its first owner is kept.
                        for (Beneficiary existing : contactsList) {
                            if (existing.phone.equals(contact.phone)) {
                                alreadyAdded = true;
                            }
                        }
                        if (!alreadyAdded) {
                            contactsList.add(contact);
                        }
                    }
                    phones.close();
                }
            }
        }
        cursor.close();
        // Stored before the check request goes out, so coming back to the tab shows scene 202 even
        // while the check is still pending.
        contacts = contactsList;

        // The numbers sent to the API are the space-stripped, de-duplicated phones in list order.
        ArrayList<String> normPhone = new ArrayList<>();
        for (Beneficiary contact : (ArrayList<Beneficiary>) contacts) {
            normPhone.add(contact.phone);
        }

        // Uses the same threading as the recipient fetch. ContactsCheckObserver receives the
        // response.
        ValmerioApplication.apiService
                .checkContacts(new CheckContactsRequest(normPhone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactsCheckObserver(this));
    }

    /**
     * The contacts permission was just granted: the phone book can now be read.
     */
    public final void onContactsPermissionGranted() {
        // Runs the same three-way check as a tab switch. With the permission now granted, it
        // either reads the phone book or shows the stored list.
        showContacts();
    }

    //region OnClick
    @OnClick(R.id.tab_beneficiary)
    public void onBeneficiaryTabClicked() {
        // Tapping the tab that is already selected does nothing, so repeated taps cannot start
        // extra loads.
        if (mTabBeneficiary.isSelected()) {
            return;
        }
        // False allows a stored list to be reused; only a missing list causes a fetch.
        showBeneficiaries(false);

        mTabBeneficiary.setSelected(true);
        mTabContacts.setSelected(false);
    }

    @OnClick(R.id.tab_contacts)
    public void onContactsTabClicked() {
        if (mTabContacts.isSelected()) {
            return;
        }

        showContacts();
        mTabContacts.setSelected(true);
        mTabBeneficiary.setSelected(false);
    }

    @OnClick(R.id.btn_sync_contacts)
    public void onSyncContactsClicked() {
        // Without the permission, the host is asked to request it only when isNoneBlocked returns
        // true. Otherwise the tap does nothing.
        if (!PermissionHelper.isGranted(getContext(), Manifest.permission.READ_CONTACTS)) {
            if (PermissionHelper.isNoneBlocked(getContext(), Manifest.permission.READ_CONTACTS)) {
                permissionListener.requestContactsPermission();
            }
        } else if (contacts != null) {
            // With the permission granted, this matches the contacts tab: it shows the stored list
            // or reads the phone book afresh.
            ErrorDialogs.show(202, this, true);
        } else {
            getContactsList();
        }
    }

    @OnClick(R.id.btn_invite_friends)
    public void onInviteFriendsClicked() {
        ActivityNavigator.inviteFriends(getContext());
    }

    /**
     * The context must be an Activity or the cast throws. The result comes back through that
     * activity's onActivityResult.
     */
    @OnClick(R.id.btn_add_beneficiary)
    public void onAddBeneficiaryClicked() {
        // 9876: request code for adding a recipient
        ((Activity)getContext()).startActivityForResult(new Intent(getContext(), AddRecipientActivity.class), 9876);
    }
    //endregion


    //region Listeners
    public interface PermissionListener {
        /**
         * Called when the sync button is tapped while the contacts permission is missing and
         * isNoneBlocked returns true.
         */
        void requestContactsPermission();
    }

    /**
     * Has no methods. The row views cast it to TransferHomeView to call onPurposeChosen.
     */
    public interface PurposeListener {
    }
    //endregion
}
