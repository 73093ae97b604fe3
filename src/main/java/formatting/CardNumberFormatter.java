/*
 * TextWatcher that strips every space from the text and regroups it in fours after each change.
 * Whatever the user inserts or deletes, the grouping flows again from the start.
 */
package formatting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups what is typed into blocks of four characters separated by a space ("1234 5678 ..."), as
 * card numbers and IBANs are shown; readers drop the spaces again with replace(" ", "").
 */
public class CardNumberFormatter implements TextWatcher {

    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The replace below calls this watcher again; that nested call leaves the text as it is.
        if (formatting) {
            return;
        }
        // Example: "12345 6789" becomes raw "123456789" and is then grouped as "1234 5678 9".
        String raw = editable.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(raw.charAt(i));
        }
        // The text is rewritten only when the grouping differs, so a keystroke that already fits
        // leaves the Editable untouched.
        if (!grouped.toString().equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), grouped);
            formatting = false;
        }
    }
}
