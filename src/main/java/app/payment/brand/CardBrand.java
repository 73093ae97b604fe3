/*
 * Each card brand implements this contract: matchesBrand decides whether the brand is offered for
 * the available-brands value, updateForm rewrites the shared card-number, security-code and holder
 * widgets for it, and hasSecurityCode with isValidSecurityCode govern the security-code check.
 */
package app.payment.brand;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.p_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public interface CardBrand {

    boolean matchesBrand(Integer availableBRands, p_2 fragment);

    String getBrand();

    boolean isValidSecurityCode(TextInputEditText editText);

    boolean hasSecurityCode();

    void updateForm(TextInputEditText cardNumber, TextInputEditText securityCode, TextInputEditText cardHolder, TextInputLayout cardSecurityCodeWrapper, TextView cardSecurityCodeDescription, ImageView cardSecurityCodeImage, LinearLayout cardHolderSection, p_2 fragment);

}
