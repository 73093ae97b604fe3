/*
 * Configures the form for a brand whose getBrand key is "cb". Its enablement check and its
 * card-number length cap are both looked up under the "visa" key, so its matchesBrand makes the
 * same call that VisaBrand's does. It requires a three-digit security code and sets up the widgets
 * like the Visa-style brands, but with its own card icon.
 */
package app.payment.brand;

import android.text.InputFilter;
import android.text.TextUtils;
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

public final class CbBrand implements CardBrand {

    @Override
    public final boolean matchesBrand(Integer availableBRands, p_2 fragment) {
        return BrandUtils.isBrandEnabled(availableBRands, "visa", fragment);
    }

    @Override
    public final String getBrand() {
        return "cb";
    }

    @Override
    public final boolean isValidSecurityCode(TextInputEditText editText) {
        // Empty text returns false. Otherwise the trimmed text must be exactly three characters,
        // all digits, so "123" passes while "1234" and "12a" fail.
        if (!TextUtils.isEmpty(editText.getText())) {
            final String securityCode = editText.getText().toString().trim();
            final boolean validLength = securityCode.length() == 3;
            final boolean isValid = TextUtils.isDigitsOnly(securityCode);
            return validLength && isValid;
        }
        return false;
    }

    @Override
    public final boolean hasSecurityCode() {
        return true;
    }

    @Override
    public final void updateForm(TextInputEditText cardNumber, TextInputEditText securityCode, TextInputEditText cardHolder, TextInputLayout cardSecurityCodeWrapper, TextView cardSecurityCodeDescription, ImageView cardSecurityCodeImage, @Nullable LinearLayout cardHolderSection, p_2 fragment) {

        // The following line casts the card-number field's grandparent to TextInputLayout, which
        // holds for the standard Material nesting of a field inside a TextInputLayout; any other
        // parent chain throws ClassCastException there.
        cardSecurityCodeWrapper.setVisibility(View.VISIBLE);
        ((TextInputLayout) cardNumber.getParent().getParent()).setPlaceholderText(fragment.getString(R.string.card_number_placeholder_visa_mastercard));

        cardHolder.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Replaces the filter array with a three-character cap, matching the exact length that
        // isValidSecurityCode requires.
        securityCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        cardSecurityCodeWrapper.setPlaceholderText(fragment.getString(R.string.card_security_code_placeholder_cvv));

        // The card-number length comes from the "visa" entry, not from "cb".
        cardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BrandUtils.getMaxLength(fragment, "visa"))});
        // Only the trailing drawable slot gets an image; the zeros clear the start, top and bottom
        // drawables.
        cardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_card_cb, 0);
        cardSecurityCodeDescription.setText(fragment.getString(R.string.card_security_code_description_cvv));
        cardSecurityCodeImage.setImageResource(R.drawable.ic_cvv);
        if (cardHolderSection != null) {
            cardHolderSection.setVisibility(View.VISIBLE);
        }
    }

}
