/*
 * Labelled text field built from a label, an EditText and an error line inflated from
 * edit_text_with_label, and most setters pass straight through to the inner EditText. Tapping the
 * label moves focus into the field unless a click listener replaces that behaviour. Key events
 * from the field are sent again to a listener stored on this view, with this view as the source.
 * Enabled, focusable and click settings are spread to all three children.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

import androidx.core.content.ContextCompat;

public class EditTextLabel extends LinearLayout implements View.OnKeyListener {

    @BindView(R.id.edit_text_with_label_label_TextView)
    protected TextView mLabelTextView;

    @BindView(R.id.edit_text_with_label_text_TextView)
    protected EditText mTextTexView;

    @BindView(R.id.edit_text_with_label_error_TextView)
    protected TextView mErrorTextView;

    /**
     * Stored by the setOnKeyListener override instead of being set on the layout, and null leaves
     * key events unhandled.
     */
    public OnKeyListener keyListener;

    /**
     * Kept as a field so that setOnClickListener(null) can put the same instance back on the
     * label.
     */
    public final OnClickListener focusOnClickListener = new FocusOnClickListener();

    private final class FocusOnClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            mTextTexView.requestFocus();
        }
    }

    public EditTextLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), R.layout.edit_text_with_label, this);
        ButterKnife.bind(this, this);

        // Default input type is plain text with the first letter of each sentence capitalised, and
        // setTextInputType replaces it.
        mTextTexView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // The inner field reports keys to onKey here, which forwards them to keyListener.
        mTextTexView.setOnKeyListener(this);
        mLabelTextView.setOnClickListener(this.focusOnClickListener);
    }

    public final void requestTextFocus() {
        mTextTexView.requestFocus();
        // Puts the cursor after the last character, for example at 5 for a 5-character text.
        setSelection(mTextTexView.length());
    }

    // background
    public void setTextBackground(int id) {
        // The id is resolved to a drawable through ContextCompat, so it must name a drawable
        // resource.
        mTextTexView.setBackground(ContextCompat.getDrawable(getContext(), id));
    }

    // callbacks
    public final void addTextWatcher(TextWatcher textWatcher) {
        mTextTexView.addTextChangedListener(textWatcher);
    }

    public InputFilter[] getFilters() {
        // After setFilters(null) this returns an empty array.
        return mTextTexView.getFilters();
    }

    public EditText getRawEditText() {
        // Gives callers the inner EditText for settings that this class does not wrap.
        return mTextTexView;
    }

    public String getText() {
        return mTextTexView.getText().toString();
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (this.keyListener != null) {
            // The custom listener receives this EditTextLabel as the view, not the inner EditText,
            // and its return value tells the field whether the key was consumed.
            return this.keyListener.onKey(this, keyCode, keyEvent);
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mLabelTextView.setEnabled(enabled);
        mTextTexView.setEnabled(enabled);
        mErrorTextView.setEnabled(enabled);
        // The children are updated first, then this layout's own flag.
        super.setEnabled(enabled);
    }

    public void setEndDrawable(int drawable) {
        mTextTexView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    public void setError(int textId) {
        mErrorTextView.setText(textId);
    }

    public void setError(String error) {
        mErrorTextView.setText(error);
    }

    public void setFilters(InputFilter[] inputFilters) {
        // A null array becomes an empty one, which removes all filters.
        if (inputFilters == null) {
            mTextTexView.setFilters(new InputFilter[0]);
            return;
        }

        mTextTexView.setFilters(inputFilters);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        mTextTexView.setFocusable(focusable);
        mErrorTextView.setFocusable(focusable);
        mLabelTextView.setFocusable(focusable);

        // Touch-mode focusability follows the same flag, so a touch can focus the field only when
        // focusable is true.
        mTextTexView.setFocusableInTouchMode(focusable);
        mErrorTextView.setFocusableInTouchMode(focusable);
        mLabelTextView.setFocusableInTouchMode(focusable);
    }

    public void setHint(int resId) {
        mTextTexView.setHint(resId);
    }

    public void setHint(String hint) {
        mTextTexView.setHint(hint);
    }

    public void setImeOptions(int actionDone) {
        // Makes the same call as setTextImeOptions.
        mTextTexView.setImeOptions(actionDone);
    }

    public void setLabel(int resId) {
        setLabel(getContext().getString(resId));
    }

    public void setLabel(String label) {
        mLabelTextView.setText(label);
    }

    public void setLabelAllCaps(boolean allCaps) {
        mLabelTextView.setAllCaps(allCaps);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The same listener goes to the layout and all three children, so a tap anywhere runs it,
        // and on the label it replaces the focus listener.
        super.setOnClickListener(onClickListener);
        mTextTexView.setOnClickListener(onClickListener);
        mErrorTextView.setOnClickListener(onClickListener);
        mLabelTextView.setOnClickListener(onClickListener);

        // restore the label's default focus listener
        if (onClickListener == null) {
            mLabelTextView.setOnClickListener(this.focusOnClickListener);
        }
    }

    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        // Does not call super, so the layout itself never gets a key listener; only events from
        // the inner field reach keyListener through onKey.
        this.keyListener = onKeyListener;
    }

    public void setSelection(int length) {
        mTextTexView.setSelection(length);
    }

    public void setSingleLine(boolean singLine) {
        mTextTexView.setSingleLine(singLine);
    }

    public void setText(int messageBody) {
        // Resolves the resource id to a string and uses the String overload.
        setText(getContext().getString(messageBody));
    }

    public void setText(String text) {
        mTextTexView.setText(text);
    }

    public void setTextAllCaps(boolean allCaps) {
        mTextTexView.setAllCaps(allCaps);
    }

    public void setTextBackgroundColor(int color) {
        mTextTexView.setBackgroundColor(color);
    }

    public void setTextImeOptions(int imeOptions) {
        mTextTexView.setImeOptions(imeOptions);
    }

    public void setTextInputType(int inputType) {
        mTextTexView.setInputType(inputType);
    }

    public void setTextMaxLength(int maxLength) {
        // Replaces every existing filter with one LengthFilter. For example, after
        // setTextMaxLength(16) any filters from setFilters are gone and input stops at 16
        // characters.
        InputFilter[] cardTargetFilters = new InputFilter[1];
        cardTargetFilters[0] = new InputFilter.LengthFilter(maxLength);
        mTextTexView.setFilters(cardTargetFilters);
    }

    public void setTextMaxLines(int maxLines) {
        mTextTexView.setMaxLines(maxLines);
    }

    public void setTextRawInputType(int rawInputType) {
        mTextTexView.setRawInputType(rawInputType);
    }
}
