/*
 * Read-only text field that works as a picker: a tap opens an AlertDialog list of items, and the
 * chosen item becomes the field's text. A selectedIndex of -1 means nothing is chosen and shows
 * the placeholder in italic, while a chosen item is shown in normal style. The end icon is shown
 * while enabled and removed while disabled.
 */
package com.dornero.valmerio.utils.ui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

public class EditTextSpinner extends AppCompatEditText implements View.OnClickListener {

    public CharSequence[] items;

    /**
     * -1 means no selection, and other negative or too large values show no item text.
     */
    public int selectedIndex = -1;

    /**
     * Remembered so that setEnabled(true) can restore the icon after disabling has removed it.
     */
    public int endDrawableRes;
    public String title;
    public String placeholder;
    public AlertDialog dialog;


    public EditTextSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Not focusable, so a tap goes to onClick and opens the list instead of editing the text.
        setFocusable(false);
        setEndDrawable(2131230948);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/noirpro_light.otf"));
    }


    public void setItems(CharSequence[] items) {
        this.items = items;
    }


    public void setItems(List<CharSequence> items) {
        // Copies the list into a new array of the same size.
        this.items = items.toArray(new CharSequence[items.size()]);
    }

    public void setItem(int index) {
        this.selectedIndex = index;
        // No range check here; applySelection skips the text for an index outside items but still
        // switches to normal style.
        applySelection();
    }

    public void setItem(CharSequence item) {
        if (!TextUtils.isEmpty(item)) {
            int index = 0;
            // Returns at the first equal item, so items {A, B, A} with item A selects index 0. No
            // match or an empty item leaves the selection as it is.
            for (CharSequence i : items) {
                if (item.equals(i)) {
                    setItem(index);
                    return;
                }
                index++;
            }
        }
    }

    public final void applySelection() {
        if (items != null && selectedIndex >= 0 && selectedIndex < items.length) {
            setText(items[selectedIndex]);
        }
        // The typeface is reset to normal even when no text was set, which undoes the placeholder
        // italic.
        setTypeface(null, Typeface.NORMAL);
    }


    public void setSelectedItem(int index) {
        selectedIndex = index;
        // Any negative index shows the placeholder in italic instead.
        if (index >= 0) {
            applySelection();
        } else {
            setText(placeholder);
            setTypeface(null, Typeface.ITALIC);
        }
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(int titleId) {
        this.title = getContext().getString(titleId);
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        // The text changes only while nothing is chosen, so a selected item keeps showing.
        if (selectedIndex == -1) {
            setText(placeholder);
            setTypeface(null, Typeface.ITALIC);
        }
    }

    public void setPlaceholder(int placeholderId) {
        this.placeholder = getContext().getString(placeholderId);
        // Same rule as the String overload: the placeholder is shown only while selectedIndex is
        // exactly -1.
        if (selectedIndex == -1) {
            setText(placeholder);
            setTypeface(null, Typeface.ITALIC);
        }
    }

    public void setTextSize(int textSize) {
        // The int is read as scaled pixels, so 14 gives 14sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public CharSequence getSelectedItem() {
        // Returns null when no valid index is chosen.
        if (selectedIndex >= 0 && selectedIndex < items.length) {
            return items[selectedIndex];
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }


    @Override
    public final void onClick(View v) {
        // The dialog is built on the first tap and reused after that.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setTitle(title);

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // The listener runs before applySelection, so it sees the new index through
                    // getSelectedPosition while the field still shows the old text.
                    selectedIndex = which;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(EditTextSpinner.this);
                    }
                    applySelection();
                }
            });

            dialog = builder.create();
        }

        dialog.show();
    }

    public OnItemSelectedListener onItemSelectedListener;

    public void setOnEditTextSpinnerListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling removes the end icon, and enabling puts back endDrawableRes.
        if (!enabled) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, endDrawableRes, 0);
        }
    }

    public void setEndDrawable(int endDrawableRes) {
        this.endDrawableRes = endDrawableRes;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, endDrawableRes, 0);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(EditTextSpinner spinner);
    }
}
