/*
 * Full-screen styled popup with a message, an optional title and up to three buttons, whose clicks
 * go to one DialogInterface listener as codes. The public fields are its configuration and must be
 * set before the first show, because onCreate copies them into the views once. showDialog builds,
 * configures and shows one in a single call.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornero.valmerio.R;

public final class PopupDialog extends Dialog implements View.OnClickListener {


    //  == Variables ==
    public static final int DEFAULT_RESULT = 0;
    public String message;
    public String yesText;
    public String noText;
    public boolean yesVisible;
    public boolean noVisible;
    public String bottomText;
    public boolean bottomVisible;
    public boolean allCaps = false;
    public boolean htmlEnabled = true;
    public String title;
    public DialogInterface.OnClickListener listener;

    //  == Constructors ==
    public PopupDialog(Context context) {
        super(context, R.style.ThemeDialogCustom);
    }

    /**
     * A null yesText falls back to the generic yes string, and the no text is loaded only when
     * showNo is true. The bottom button is always hidden and HTML is off, so the message shows as
     * plain text.
     */
    public static PopupDialog showDialog(Context context, String title, String message, String yesText, boolean showNo, DialogInterface.OnClickListener onClickListener) {
        String no = null;
        PopupDialog popupDialog = new PopupDialog(context);
        if (yesText == null) {
            yesText = context.getString(R.string.common_generic_yes);
        }
        if (showNo) {
            no = context.getString(R.string.common_generic_no);
        }
        popupDialog.requestWindowFeature(1);
        // The layout is set here so that onCreate, run by the show call below, can find the text
        // and button views.
        popupDialog.setContentView(R.layout.valmerio_dialog);
        popupDialog.listener = onClickListener;
        popupDialog.message = message;
        popupDialog.yesText = yesText;
        popupDialog.noText = no;
        popupDialog.yesVisible = true;
        popupDialog.noVisible = showNo;
        popupDialog.bottomVisible = false;
        popupDialog.bottomText = null;
        popupDialog.allCaps = false;
        popupDialog.htmlEnabled = false;
        popupDialog.title = title;
        // All fields are assigned before this call; changing them afterwards does not update views
        // that onCreate has already filled.
        popupDialog.show();
        return popupDialog;
    }

    public final void setNoVisible(boolean noVisible) {
        this.noVisible = noVisible;
    }

    public final void setHtmlEnabled(boolean htmlEnabled) {
        this.htmlEnabled = htmlEnabled;
    }

    // == OnClickListener ==
    @Override
    public final void onClick(View view) {
        // Without a listener, clicks do nothing. The dialog never dismisses itself, so closing it
        // is up to the listener.
        if (this.listener != null) {
            if (view.getId() == R.id.valmerio_popup_activity_no_button) {
                // No maps to -2, yes to -1 and bottom to -3.
                this.listener.onClick(this, -2);
            } else if (view.getId() == R.id.valmerio_popup_activity_yes_button) {
                this.listener.onClick(this, -1);
            } else if (view.getId() == R.id.valmerio_popup_activity_bottom_button) {
                this.listener.onClick(this, -3);
            }
        }
    }

    // == Dialog ==
    @Override
    public final void onCreate(Bundle bundle) {
        Button yesButton;
        Button noButton;
        Button bottomButton;
        CharSequence message;
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
            window.addFlags(1024);
        }
        TextView messageView = (TextView) findViewById(R.id.valmerio_popup_activity_textview);
        yesButton = (Button) findViewById(R.id.valmerio_popup_activity_yes_button);
        noButton = (Button) findViewById(R.id.valmerio_popup_activity_no_button);
        bottomButton = (Button) findViewById(R.id.valmerio_popup_activity_bottom_button);
        // htmlEnabled defaults to true, so a hand-built dialog renders tags such as "<b>" unless
        // setHtmlEnabled(false) is called first. API 24 and up get the legacy mode flag; older
        // versions only have the one-argument form.
        if (this.htmlEnabled) {
            if (Build.VERSION.SDK_INT >= 24) {
                 message = Html.fromHtml(this.message, Html.FROM_HTML_MODE_LEGACY);
            } else {
                message = Html.fromHtml(this.message);
            }
        } else {
            message = this.message;
        }

        messageView.setText(message);
        TextView titleView;
        // The title view is shown and filled only when a title was given; otherwise it stays as
        // the layout defines it.
        if (this.title != null) {
            titleView = (TextView) findViewById(R.id.valmerio_popup_activity_title_textview);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(this.title);
        }
        yesButton.setText(this.yesText);
        noButton.setText(this.noText);
        bottomButton.setText(this.bottomText);
        yesButton.setAllCaps(this.allCaps);
        noButton.setAllCaps(this.allCaps);
        bottomButton.setAllCaps(this.allCaps);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        // Hidden buttons use GONE, so they take no space in the layout.
        if (!this.yesVisible) {
            yesButton.setVisibility(View.GONE);
        }
        if (!this.noVisible) {
            noButton.setVisibility(View.GONE);
        }
        if (!this.bottomVisible) {
            bottomButton.setVisibility(View.GONE);
        }
        // A yes button shown on its own gets the green round background.
        if (this.yesVisible && !this.noVisible) {
            yesButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_green));
        } else {
            if (this.noVisible && !this.yesVisible) {
                yesButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_blue));
            }
        }
    }
}
