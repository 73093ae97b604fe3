/*
 * Sets up the form for the "maestro" key without a security code: hasSecurityCode is false,
 * isValidSecurityCode accepts any content, and updateForm hides the security-code wrapper and the
 * holder section. The card-number hint is the same string the bcmc brand uses, while the icon and
 * the length cap are specific to maestro.
 */
package app.payment.brand;

import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.p_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornero.valmerio.R;

import brandutil.BrandUtils;

public final class MaestroBrand implements CardBrand {

    @Override
    public final boolean matchesBrand(Integer availableBRands, p_2 fragment) {
        return BrandUtils.isBrandEnabled(availableBRands, "maestro", fragment);
    }

    @Override
    public final String getBrand() {
        return "maestro";
    }

    @Override
    public final boolean isValidSecurityCode(TextInputEditText editText) {
        // Always true, even for an empty field, so the security code never causes a rejection for
        // this brand.
        return true;
    }

    @Override
    public final boolean hasSecurityCode() {
        return false;
    }

    @Override
    public final void updateForm(TextInputEditText cardNumber, TextInputEditText securityCode, TextInputEditText cardHolder, TextInputLayout cardSecurityCodeWrapper, TextView cardSecurityCodeDescription, ImageView cardSecurityCodeImage, @Nullable LinearLayout cardHolderSection, p_2 fragment) {
        // The hidden field still receives a three-character cap, which replaces any longer cap set
        // by a previous brand.
        securityCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        cardSecurityCodeWrapper.setVisibility(View.GONE);
        cardNumber.setHint(fragment.getString(R.string.card_number_placeholder_maestro_bcmc));
        cardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_card_maestro, 0);
        // Done replaces the Next action that the brands with a visible security code set on the
        // holder field.
        cardHolder.setImeOptions(EditorInfo.IME_ACTION_DONE);
        cardSecurityCodeDescription.setText(fragment.getString(R.string.card_security_code_description_cvv));
        cardSecurityCodeImage.setImageResource(R.drawable.ic_cvv);
        // The length cap comes from BrandUtils under "maestro"; setFilters discards any other
        // filters on the card-number field.
        cardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BrandUtils.getMaxLength(fragment, "maestro"))});
        if (cardHolderSection != null) {
            cardHolderSection.setVisibility(View.GONE);
        }
    }

}
