/*
 * Asks the user to rate the app, with the dialog handling its own three buttons. Positive and
 * neutral both dismiss it and store a first-use flag chosen by selectedButton, and positive also
 * opens the store link from resources. Negative only dismisses.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dornero.valmerio.R;

import app.session.SessionStore;

public final class RateAppDialog extends AlertDialog implements DialogInterface.OnClickListener {

    //  == Variables ==
    public int selectedButton;

    // == Constructors ==
    public RateAppDialog(Context context) {
        // Super
        super(context);

        // Setup dialog
        this.setTitle(this.getContext().getString(R.string.dialog_rate_app_title));
        this.setMessage(this.getContext().getString(R.string.dialog_rate_app_message));
        this.setButton(AlertDialog.BUTTON_POSITIVE, this.getContext().getString(R.string.dialog_rate_app_option1), this);
        this.setButton(AlertDialog.BUTTON_NEGATIVE, this.getContext().getString(R.string.dialog_rate_app_option2), this);
        this.setButton(AlertDialog.BUTTON_NEUTRAL, this.getContext().getString(R.string.dialog_rate_app_option3), this);
    }

    // == Public ==
    public final void saveFirstUseFlag() {
        SessionStore sessionStore = SessionStore.instance;
        SharedPreferences.Editor editor;
        // selectedButton picks which preference key is set to true: 1 for transfer, 2 for lending
        // and 3 for borrowing. Any other value, including the field's default 0, writes nothing.
        switch (this.selectedButton) {
            case 1:
                sessionStore.init(this.getContext());
                editor = sessionStore.prefs.edit();
                editor.putBoolean("SP_KEY_CHECK_FIRST_TRANSFER", true);
                // commit writes synchronously, so the flag is stored before the click handler goes
                // on.
                editor.commit();
                break;
            case 2:
                sessionStore.init(this.getContext());
                editor = sessionStore.prefs.edit();
                editor.putBoolean("SP_KEY_CHECK_FIRST_LENDING", true);
                editor.commit();
                break;
            case 3:
                sessionStore.init(this.getContext());
                editor = sessionStore.prefs.edit();
                editor.putBoolean("SP_KEY_CHECK_FIRST_BORROWING", true);
                editor.commit();
                break;
        }
    }

    // == OnClickListener ==
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case BUTTON_POSITIVE:
                // Dismiss
                this.dismiss();
                this.saveFirstUseFlag();
                // Open Google Play to allow the user to rate
                this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.getContext().getString(R.string.google_play_valmerio_link))));
                break;
            case BUTTON_NEUTRAL:
                this.dismiss();
                this.saveFirstUseFlag();
                break;
            case BUTTON_NEGATIVE:
            // Negative and any unexpected code only dismiss, leaving every flag unchanged.
            default:
                this.dismiss();
                break;
        }
    }
}
