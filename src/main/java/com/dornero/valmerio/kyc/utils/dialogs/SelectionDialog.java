/*
 * Modal dialog that lists options as tappable rows, one per element of the list it is given, and
 * reports the one chosen. The constructor inflates the layout, binds the views, then builds each
 * row with its option stored as the view's tag. onClick reads that tag back, hands it to the
 * listener and closes the dialog. Cancel, back or a touch outside only dismisses it, with no
 * callback.
 */
package com.dornero.valmerio.kyc.utils.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.utils.ui.views.ActionButton;

import app.dialog.DismissClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectionDialog<T> extends Dialog implements View.OnClickListener {
    /**
     * May be null; a tap then only closes the dialog.
     */
    public final OptionListener<T> listener;
    @BindView(R.id.title_text) protected TextView titleText;
    @BindView(R.id.subtitle_text) protected TextView subtitleText;
    @BindView(R.id.option_group) protected ViewGroup optionsGroup;
    @BindView(R.id.cancel_button) protected ActionButton cancelButton;

    public interface OptionListener<T> {
        void onOptionSelected(T option);
    }

    public SelectionDialog(Context context, ArrayList<T> options, OptionListener<T> optionListener) {
        super(context, R.style.DialogTheme);
        this.listener = optionListener;
        setContentView(R.layout.dialog_selection);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view and the cancel button is used right after.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.cancelButton.setOnClickListener(new DismissClickListener(this));
        // Each option adds two children, a row and a separator, so n options add 2n views before
        // the final removal.
        Iterator it = options.iterator();

        while (it.hasNext()) {
            Object option = it.next();
            TextView row = new TextView(getContext());
            Resources resources = getContext().getResources();
            row.setTextSize(0, ((float) resources.getDimensionPixelSize(R.dimen.text_size_14)));
            Context rowContext = getContext();
            // The themed colour lookup exists only from API 23; older versions keep the unthemed
            // value.
            int textColor = rowContext.getResources().getColor(R.color.text_color_grey);
            if (Build.VERSION.SDK_INT >= 23) {
                textColor = rowContext.getResources().getColor(R.color.text_color_grey, rowContext.getTheme());
            }
            row.setTextColor(textColor);
            // Document types show their localized label, centred; any other option shows its
            // toString() with default alignment.
            if (option instanceof SupportDocument.Type) {
                row.setText(getContext().getString(((SupportDocument.Type) option).getStringResId()));
                row.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                row.setText(option.toString());
            }
            // The font is loaded from the app's assets again for every row.
            row.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_regular.otf"));
            row.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            // The title text size dimension doubles as the row's padding on all four sides.
            int padding = resources.getDimensionPixelSize(R.dimen.text_size_title);
            row.setPadding(padding, padding, padding, padding);
            // onClick casts this tag back to T, so it must be the option itself.
            row.setTag(option);
            row.setOnClickListener(this);
            // Rows fill the width (-1) and wrap their height (-2); each separator fills the width
            // with separator_height as its height.
            this.optionsGroup.addView(row, new ViewGroup.LayoutParams(-1, -2));
            View separator = new TextView(getContext());
            Context separatorContext = getContext();
            int dividerColor = separatorContext.getResources().getColor(R.color.kyc_divider_grey);
            if (Build.VERSION.SDK_INT >= 23) {
                dividerColor = separatorContext.getResources().getColor(R.color.kyc_divider_grey, separatorContext.getTheme());
            }
            separator.setBackgroundColor(dividerColor);
            this.optionsGroup.addView(separator, new ViewGroup.LayoutParams(-1, getContext().getResources().getDimensionPixelSize(R.dimen.separator_height)));
        }
        // Drop the separator added after the last option
        this.optionsGroup.removeViewAt(this.optionsGroup.getChildCount() - 1);
    }

    /**
     * A String argument resolves to this overload rather than Dialog.setTitle(CharSequence), so
     * the text goes to the layout's title view and not the window title.
     */
    public final void setTitle(String title) {
        this.titleText.setText(title);
    }

    public final void setSubtitle(String subtitle) {
        this.subtitleText.setText(subtitle);
    }

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            // Unchecked cast: the tag was set from an element of the constructor's list, so it
            // holds a T.
            this.listener.onOptionSelected((T) v.getTag());
        }
        // The dialog closes after every option tap, with or without a listener.
        dismiss();
    }
}
