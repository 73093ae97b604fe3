/*
 * Turns focus changes on the four card inputs into update calls on the owning CardFormFragment. A
 * field that loses focus is updated with true, and a field that gains focus with false. The CVV
 * field also shows its info view only while focused. Any other view id throws an exception naming
 * that view's resource.
 */
package payment;

import android.view.View;

import com.dornero.valmerio.R;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final CardFormFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int focusMarker = CardFormFragment.focusMarker;
        CardFormFragment fragment = this.fragment;
        int viewId = v.getId();
        if (viewId == R.id.card_owner) {
            // hasFocus ^ true is the negation, so the argument is true exactly when the field has
            // just lost focus.
            fragment.updateCardOwner(hasFocus ^ true);
        } else if (viewId == R.id.card_cvv) {
            fragment.updateCvv(hasFocus ^ true);
            // Focus gives 0 (View.VISIBLE) and loss of focus gives 8 (View.GONE).
            fragment.cvvInfoView.setVisibility((hasFocus ? 1 : 0) != 0 ? 0 : 8);
        } else if (viewId == R.id.card_expiration) {
            fragment.updateExpiration(hasFocus ^ true);
        } else if (viewId == R.id.card_number) {
            fragment.updateCardNumber(hasFocus ^ true);
        } else {
            throw new UnsupportedOperationException("onFocusChange has not been implemented for " + fragment.getResources().getResourceName(v.getId()));
        }
    }

    public CardFocusListener(CardFormFragment fragment) {
        this.fragment = fragment;
    }
}
