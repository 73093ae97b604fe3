/*
 * A list row that shows a saved transfer recipient's name and IBAN and passes taps on to the
 * screen that hosts it. The host registers itself through setListener. A tap reads that host's
 * purposeListener and hands it the stored recipient. A long press opens a yes/cancel dialog whose
 * yes button is wired to a DeleteBeneficiaryListener built from the host and the recipient.
 * setBeneficiary has to run before any tap, or both handlers pass on a null recipient.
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
import butterknife.OnLongClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.transfer.TransferHomeView;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import ib.DeleteBeneficiaryListener;

public class BeneficiaryListItemView extends FrameLayout {

    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_initials) TextView mTvInitials;
    @BindView(R.id.tv_phone) TextView mTvPhone;
    @BindView(R.id.view_divider) View mViewDivider;

    /**
     * Set by setListener. While it is null, taps do nothing and long presses are not consumed.
     */
    public Listener listener;

    /**
     * The row's current recipient. Each setBeneficiary call replaces it, and both tap handlers
     * pass it on.
     */
    public TransferRecipient recipient;


    public BeneficiaryListItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.list_item_view_beneficiary, this);
        // Binding has to follow inflate, because it looks up the ids in the layout that was just
        // inflated.
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.clickable_area)
    public void onClicked() {
        if (listener != null) {
            // the listener is the hosting BeneficiaryView
            BeneficiaryView.PurposeListener purposeListener = ((BeneficiaryView) listener).purposeListener;
            // The purpose listener must be a TransferHomeView, or the cast below throws.
            if (purposeListener != null) {
                ((TransferHomeView) purposeListener).onPurposeChosen(recipient);
            }
        }
    }

    @OnLongClick(R.id.clickable_area)
    public boolean onLongClicked() {
        if (listener != null) {
            // The dialog takes its context and strings from the host, so the host must be a
            // BeneficiaryView or this cast throws.
            BeneficiaryView beneficiaryView = (BeneficiaryView) listener;
            SimpleDialog.Builder builder = new SimpleDialog.Builder(beneficiaryView.getContext());
            builder.message = beneficiaryView.getContext().getString(R.string.delete_beneficiary_message);
            builder.mainButtonText = beneficiaryView.getContext().getString(R.string.common_generic_yes);
            builder.secondaryButtonText = beneficiaryView.getContext().getString(R.string.common_generic_cancel);
            builder.mainButtonListener = new DeleteBeneficiaryListener(beneficiaryView, recipient);
            builder.create().show();
            return true;
        } else {
            // With no host attached, false leaves the long press unconsumed.
            return false;
        }
    }

    public final void setDividerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
        mViewDivider.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setBeneficiary(TransferRecipient recipient) {
        this.recipient = recipient;
        mTvName.setText(recipient.getName());
        // The IBAN goes into the view bound as tv_phone. The avatar and initials views are left as
        // they were inflated.
        mTvPhone.setText(recipient.getIban());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
    }
}
