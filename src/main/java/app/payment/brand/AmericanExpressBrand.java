/*
 * Configures the shared card-entry widgets for the "american-express" key and validates its
 * security code, which must be four digits while the other brands use three. matchesBrand passes
 * the available-brands value, that key and the fragment argument to BrandUtils.isBrandEnabled, and
 * getBrand returns the same key. updateForm writes into widgets that the other brands also
 * configure, so each value it sets replaces whatever the previously applied brand left.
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

public final class AmericanExpressBrand implements CardBrand {

    @Override
    public final boolean matchesBrand(Integer availableBRands, p_2 fragment) {
        return BrandUtils.isBrandEnabled(availableBRands, "american-express", fragment);
    }

    @Override
    public final String getBrand() {
        return "american-express";
    }

    @Override
    public final boolean isValidSecurityCode(TextInputEditText editText) {
        // Empty or null text returns false before any parsing. Whitespace is trimmed first, so "
        // 1234 " passes as "1234", "12a4" fails the digit check and "123" fails the length check.
        // isDigitsOnly accepts any Unicode digit, not only ASCII ones.
        if (!TextUtils.isEmpty(editText.getText())) {
            final String securityCode = editText.getText().toString().trim();
            final boolean validLength = securityCode.length() == 4;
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
        // setFilters replaces the field's whole filter array, so this four-character cap also
        // drops any other filter installed earlier.
        securityCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // The hint goes on the field itself, unlike the Visa-style brands, which set a placeholder
        // on the enclosing TextInputLayout.
        cardNumber.setHint(fragment.getString(R.string.card_number_placeholder_amex));
        cardSecurityCodeWrapper.setPlaceholderText(fragment.getString(R.string.card_security_code_placeholder_cid));
        cardHolder.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_card_amex, 0);
        // The maximum card-number length is looked up by key through BrandUtils and replaces any
        // cap a previous brand set.
        cardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BrandUtils.getMaxLength(fragment, "american-express"))});
        cardSecurityCodeDescription.setText(fragment.getString(R.string.card_security_code_description_cid));
        cardSecurityCodeImage.setImageResource(R.drawable.ic_cid);
        // The holder section is optional; when it is null, only the other widgets change.
        if (cardHolderSection != null) {
            cardHolderSection.setVisibility(View.VISIBLE);
        }
    }

}
