/*
 * Shows the card-denied screen. It inflates the denied layout, and swaps in the faded premium card
 * image when the user's card type is premium. It also fills the explanation text with the support
 * phone number, coloured in the accent colour. Tapping the explanation opens the phone dialer with
 * that number filled in.
 */
package app.card.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.UserState;
import androidx.core.content.ContextCompat;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.valmerio_card.presenter.BaseCardPresenter;
import app.util.ActivityNavigator;

public final class CardDeniedView extends BaseCardPresenter
        implements View.OnClickListener {

    public CardDeniedView(Context context, ViewGroup view) {
        super(context, R.layout.valmerio_card_denied_view, view);
        if (UserState.getInstance().userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
            ((ImageView) view.findViewById(R.id.card_denied_card_iv)).setImageResource(R.drawable.ic_card_premium_front_faded);
        }
        TextView tv = (TextView) view.findViewById(R.id.valmerio_card_denied_explanation_TextView);
        tv.setOnClickListener(this);

        SpannableString str = new SpannableString(context.getString(R.string.valmerio_card_denied_explanation, context.getString(R.string.valmerio_phone_support)));
        // The span assumes the phone number ends the formatted explanation: it colours the last N
        // characters, where N is the number's length. For a 60-character text and a 14-character
        // number, startIndex is 46 and the span covers 46 to 60.
        int endIndex = context.getString(R.string.valmerio_phone_support).length();
        int startIndex = str.length() - endIndex;
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), startIndex, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(str);
    }

    @Override
    public void onClick(View view) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        phoneIntent.setData(Uri.parse("tel:" + context.getString(R.string.valmerio_phone_support)));
        ActivityNavigator.startActivity(context, phoneIntent,false);
    }
}
