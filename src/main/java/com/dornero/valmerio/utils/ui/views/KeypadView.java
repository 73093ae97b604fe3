/*
 * Builds a numeric keypad that writes into an external TextView supplied by setTextView, keeping
 * no state of its own beyond the comma flag. A digit key appends the text shown on that key, the
 * comma key appends one "." and delete removes the last character. Keys change nothing until
 * setTextView has been called. showComma both reveals the comma key and turns on the rule that
 * drops a leading zero.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;

public class KeypadView extends FrameLayout {

    @BindView(R.id.top_divider_1)
    View mTopDivider;
    @BindView(R.id.btn_0)
    TextView mBtn0;
    @BindView(R.id.btn_1)
    TextView mBtn1;
    @BindView(R.id.btn_2)
    TextView mBtn2;
    @BindView(R.id.btn_3)
    TextView mBtn3;
    @BindView(R.id.btn_4)
    TextView mBtn4;
    @BindView(R.id.btn_5)
    TextView mBtn5;
    @BindView(R.id.btn_6)
    TextView mBtn6;
    @BindView(R.id.btn_7)
    TextView mBtn7;
    @BindView(R.id.btn_8)
    TextView mBtn8;
    @BindView(R.id.btn_9)
    TextView mBtn9;
    @BindView(R.id.btn_comma)
    TextView mBtnComma;
    @BindView(R.id.btn_delete)
    View mBtnDelete;

    public TextView mTextView;
    public boolean mCommaEnabled;

    public interface OnKeypadListener {}

    public KeypadView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mCommaEnabled = false;

        LayoutInflater.from(getContext())
                .inflate(R.layout.view_keypad_alternate, this, true);
        // Binding runs after the layout is inflated into this view so every key id exists; it also
        // attaches the click listeners.
        ButterKnife.bind(this, this);
    }

    public void setListener(OnKeypadListener mListener) { }

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }

    @OnClick(R.id.btn_delete)
    public void onDeleteClicked() {
        if (mTextView != null) {
            String text = mTextView.getText().toString();
            // Empty text is left alone, so repeated deletes stop at "" instead of failing in
            // substring; "12." becomes "12".
            if (!text.isEmpty()) {
                String subStr = text.substring(0, text.length()-1);
                mTextView.setText(subStr);
            }
        }
    }

    /**
     * Callers check mTextView for null before calling; this method does not.
     */
    public final void appendText(String digit) {
        String text = mTextView.getText().toString();
        if (text.isEmpty()) {
            // With the comma shown, a "0" typed into empty text is dropped, so "0" then "5" gives
            // "5".
            if (!(mCommaEnabled && digit.equals("0"))) {
                mTextView.setText(digit);
            }
        } else {
            text += digit;
            mTextView.setText(text);
        }
    }

    public final void showComma() {
        mBtnComma.setVisibility(VISIBLE);
        mCommaEnabled = true;
    }

    public final void hideTopDivider() {
        mTopDivider.setVisibility(GONE);
    }

    @OnClick(R.id.btn_comma)
    public void onCommaClicked() {
        if (mTextView != null) {
            // The point needs a leading digit and may appear only once: "" and "1.5" stay
            // unchanged, while "12" becomes "12.".
            if (!mTextView.getText().toString().isEmpty() &&
                    (!mTextView.getText().toString().contains("."))) {
                appendText(".");
            }
        }
    }

    @OnClick({  R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3,
                R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7,
                R.id.btn_8, R.id.btn_9,
                })
    public void onNumberClicked(View view) {
        TextView tv = (TextView) view;
        String digit = tv.getText().toString();

        if (mTextView != null) {
            appendText(digit);
        }
    }
}
