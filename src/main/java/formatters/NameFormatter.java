/*
 * TextWatcher that upper-cases the first letter of each word in the watched text, rewriting the
 * Editable in place after every change.
 */
package formatters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Capitalises the first letter of each word of a name as it is typed.
 */
public final class NameFormatter implements TextWatcher {
    public final EditText editText;
    /**
     * Set while this watcher edits the text. Each replace notifies the watchers again right away,
     * and without this flag that nested call would start the loop over.
     */
    public boolean formatting = false;

    public NameFormatter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        formatting = true;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A word starts at index 0 or after a space or hyphen, so "jean-paul dupont" becomes
            // "Jean-Paul Dupont". Other letters are never lowered.
            boolean wordStart = i == 0 || s.charAt(i - 1) == ' ' || s.charAt(i - 1) == '-';
            if (wordStart && Character.isLowerCase(c)) {
                // The replacement is always one character long, so the indexes in the loop stay
                // valid.
                s.replace(i, i + 1, String.valueOf(Character.toUpperCase(c)));
            }
        }
        formatting = false;
    }
}
