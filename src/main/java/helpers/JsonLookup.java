/*
 * Maps a borrowing status string to a row title and a background drawable. Colour resources come
 * back as drawables, so every status gives the same pair type.
 */
package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.dornero.valmerio.R;

/**
 * Title and background of a borrowing row, from the borrowing's status.
 */
public final class JsonLookup {
    private JsonLookup() {
    }

    /**
     * While the request is open the title also tells the amount borrowed so far. An unknown or
     * null status gives "-" on the splash gradient.
     */
    public static Pair<String, Drawable> statusPair(Context context, String status, String amountBorrowed) {
        String title;
        int drawableRes;
        // Switching on a null String would throw, so null is turned into "", which like any
        // unknown value falls to the default branch.
        switch (status != null ? status : "") {
            case "terminated":
                title = context.getString(R.string.my_lending_state_terminated);
                drawableRes = R.color.green;
                break;
            case "reimbursing":
                title = context.getString(R.string.my_lending_state_reimbursing_in_progress);
                drawableRes = R.color.colorAccent;
                break;
            case "disbursed":
                title = context.getString(R.string.my_lending_state_disbursed);
                drawableRes = R.color.colorAccent;
                break;
            case "request":
                title = context.getString(R.string.my_lending_state_pending_demand_in_progress);
                if (!TextUtils.isEmpty(amountBorrowed)) {
                    // Example: amountBorrowed "150" gives "<pending title> (150€)". A null or
                    // empty amount leaves the title alone.
                    title = title + " (" + amountBorrowed + "€)";
                }
                drawableRes = R.color.orange;
                break;
            case "borrowing_disbursement":
                title = context.getString(R.string.my_lending_state_disbursement_in_progress);
                drawableRes = R.color.colorAccent;
                break;
            // "default" is a status value coming from the data; it is not the switch's fallback
            // branch below.
            case "default":
                title = context.getString(R.string.my_lending_state_reimbursing_in_waiting);
                drawableRes = R.color.colorAccent;
                break;
            // Covers any status not listed above, including the empty string that stands for null.
            default:
                title = "-";
                drawableRes = R.drawable.splash_gradient;
                break;
        }
        // ContextCompat resolves a colour resource to a colour drawable and the splash gradient to
        // its drawable, so callers can treat both as backgrounds.
        return new Pair<>(title, ContextCompat.getDrawable(context, drawableRes));
    }
}
