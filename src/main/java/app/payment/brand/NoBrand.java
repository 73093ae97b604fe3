/*
 * Defines a brand that never matches and has no key: matchesBrand is always false and getBrand
 * returns null. Its form setup mirrors the Visa-style brands, with a three-digit security code, a
 * visible holder section, a generic card icon, and a card-number length cap looked up under the
 * "visa" key.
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

public final class NoBrand implements CardBrand {

    @Override
    public final boolean matchesBrand(Integer availableBRands, p_2 fragment) {
        // Reports no match for any available-brands value or fragment.
        return false;
    }

    @Override
    public final String getBrand() {
        // Returns null, not an empty string, so code that compares brand keys must check for null.
        return null;
    }

    @Override
    public final boolean isValidSecurityCode(TextInputEditText editText) {
        // Applies the same three-digit rule as Visa: "123" passes, while empty text, "12" or "12a"
        // fail.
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
        cardSecurityCodeWrapper.setVisibility(View.VISIBLE);
        cardHolder.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // This three-character cap replaces any four-character cap left by the American Express
        // setup.
        securityCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        cardSecurityCodeWrapper.setPlaceholderText(fragment.getString(R.string.card_security_code_placeholder_cvv));
        ((TextInputLayout) cardNumber.getParent().getParent()).setPlaceholderText(fragment.getString(R.string.card_number_placeholder_visa_mastercard));
        // The length cap uses the "visa" entry because getBrand gives this brand no key of its
        // own.
        cardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BrandUtils.getMaxLength(fragment, "visa"))});
        // Only the trailing slot gets the generic icon; the zeros clear the other drawables.
        cardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_card_generic, 0);
        cardSecurityCodeDescription.setText(fragment.getString(R.string.card_security_code_description_cvv));
        cardSecurityCodeImage.setImageResource(R.drawable.ic_cvv);
        if (cardHolderSection != null) {
            // This step runs only when a holder section was supplied.
            cardHolderSection.setVisibility(View.VISIBLE);
        }
    }
}
