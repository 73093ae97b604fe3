/*
 * Collects the card delivery address, or skips collecting it. When the user's KYC status is
 * validated or pending, the profile's postal address is stored in CardUserData and the flow moves
 * on without showing any layout. Otherwise the address picker is shown, pre-filled from the
 * profile when it has enough data. Validating stores the picker's fields in CardUserData, and the
 * flow advances only for a French address.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.address.AddressPickerView;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import java.util.Locale;

import valmerio.card.callbacks.CardUserData;
import app.session.UserState;

public class ValmerioCardDeliveryActivity extends BaseValmerioCardActivity {

    @BindView(R.id.valmerio_card_delivery_AddressPickerView)
    AddressPickerView mAddressPickerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetUserInfoResponse userInfo = UserState.getInstance().userInfo;
        // On this path the profile address is copied as it is, the result of saveCardAddress is
        // not checked, and the activity finishes right after starting the next step.
        if(KycStatus.isValidatedOrPending(UserState.getKycStatus())){
            CardUserData.saveCardAddress(userInfo.getPostalAddress(), userInfo.getPostalCode(), userInfo.getPostalCity(), userInfo.getPostalCountry(),
                    userInfo.getNumber(), userInfo.getFloor(), userInfo.getHouse());
            proceedToNextActivity();
            finish();
        } else {
            setContentWithTitle(R.layout.valmerio_card_delivery_activity, R.string.valmerio_card_delivery_title);
            actionBar.setSubtitle(R.string.valmerio_card_delivery_subtitle);
            mAddressPickerView.setInformationText(R.string.valmerio_card_delivery_explanation);

            // Pre-filling happens only when the profile's postal address and city are non-null;
            // otherwise the picker starts empty.
            if (userInfo.getPostalAddress() != null && userInfo.getPostalAddress() != null && userInfo.getPostalCity() != null) {
                mAddressPickerView.fillAddressFields(userInfo.getPostalAddress(), userInfo.getPostalCode(), userInfo.getPostalCity(), userInfo.getPostalCountry(),
                        userInfo.getNumber(), userInfo.getFloor(), userInfo.getHouse());
            }
        }
    }

    @Override
    public final boolean isPinRequired() {
        // Overrides the base class to report that this screen needs no PIN.
        return false;
    }

    @OnClick
    public void onClickOnValidateButton() {
        // A false result from saveCardAddress is shown to the user as "all fields required", and
        // nothing moves on in that case.
        if (CardUserData.saveCardAddress(mAddressPickerView.getAddress(), mAddressPickerView.getZipCode(), mAddressPickerView.getCity(), mAddressPickerView.getCountryCode(),
                mAddressPickerView.getNumber(), mAddressPickerView.getFloor(), mAddressPickerView.getHouse())) {
            // Compares the picker's country code with Locale.FRANCE's country, "FR". For example,
            // "BE" opens the not-France dialog, even though the address has already been saved to
            // CardUserData above.
            if (mAddressPickerView.getCountryCode().equals(Locale.FRANCE.getCountry())) {
                proceedToNextActivity();
            } else {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
                builder.message = getString(R.string.valmerio_card_delivery_not_france_address_error);
                builder.create().show();
            }
        } else {
            Toast.makeText(this, R.string.common_generic_all_fields_required, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 9878 are forwarded to the address picker; the base class
        // call above still sees every result.
        if (requestCode == 9878) {
            mAddressPickerView.onPlacePickerResult(requestCode, resultCode, data);
        }
    }
}
