/*
 * A list row for a phone-book contact. It shows the name and phone, a logo for contacts flagged as
 * registered, and either a photo loaded with Glide or text initials. The host registers itself
 * through setListener, and a tap then hands the stored contact to the host's purpose listener.
 * setContactModel sets the visibility of both the avatar and the initials on every call, so a row
 * that is bound again shows only one of them.
 */
package com.dornero.valmerio.home.transfer.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.transfer.TransferHomeView;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;

import beneficiary.Beneficiary;

public class ContactListItemView extends FrameLayout {

    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.iv_logo) ImageView mIvLogo;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_initials) TextView mTvInitials;
    @BindView(R.id.tv_phone) TextView mTvPhone;
    @BindView(R.id.view_divider) View mViewDivider;

    /**
     * Set by setListener. While it is null, taps do nothing.
     */
    public Listener listener;

    /**
     * The last contact given to setContactModel. It is passed on when the row is tapped.
     */
    public Beneficiary contact;


    public ContactListItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.list_item_view_contact, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.clickable_area)
    public void onClicked() {
        if (listener != null) {
            // the listener is the hosting BeneficiaryView
            BeneficiaryView.PurposeListener purposeListener = ((BeneficiaryView) listener).purposeListener;
            // The purpose listener must be a TransferHomeView, or the cast throws.
            if (purposeListener != null) {
                ((TransferHomeView) purposeListener).onPurposeChosen(contact);
            }
        }
    }

    public final void setDividerVisible(boolean visible) {
        mViewDivider.setVisibility(visible ? VISIBLE : GONE);
    }


    /**
     * The contact and its name must not be null. An empty name shows no initials.
     */
    public void setContactModel(Beneficiary contact) {
        this.contact = contact;
        mTvName.setText(contact.name);
        mTvPhone.setText(contact.phone);

        boolean contactExists = contact.registered;
        // The logo marks registered contacts. An unregistered contact never gets a photo, even
        // when it has a photoUrl.
        mIvLogo.setVisibility(contactExists ? VISIBLE : GONE);

        if (contactExists && contact.photoUrl != null) {
            mIvAvatar.setVisibility(VISIBLE);
            mTvInitials.setVisibility(GONE);

            // The placeholder image shows while the photo loads, and again if the load fails.
            Glide.with(getContext())
                    .load(contact.photoUrl)
                    .error(R.drawable.user_profile_placeholder)
                    .placeholder(R.drawable.user_profile_placeholder)
                    .into(mIvAvatar);

        } else {
            // The name is trimmed and split on runs of spaces so no token is empty.
            // Example: "Ann  Lee" gives "AL", "Ann" gives "A". An empty name gives no initials.
            String[] splitName = contact.name.trim().split(" +");
            // This check guards against the single empty token that an empty or all-space name
            // leaves behind: "  " trims to "" and splits to [""], on which substring would throw.
            String initials = splitName[0].isEmpty() ? "" : splitName[0].substring(0, 1);

            // A second token adds its first letter, and any later tokens are ignored. For example,
            // "Ann Marie Lee" gives "AM".
            mTvInitials.setText(splitName.length > 1 ? initials.concat(splitName[1].substring(0, 1)) : initials);
            mTvInitials.setVisibility(VISIBLE);
            mIvAvatar.setVisibility(GONE);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
    }
}
