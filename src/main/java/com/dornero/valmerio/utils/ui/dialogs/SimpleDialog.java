/*
 * Builds a message dialog from a Builder: the constructor copies the builder's texts, cancel flag
 * and listeners into a themed window with no title bar. The title and the secondary button are
 * made visible only when their text is non-empty. The message is always set, and create() refuses
 * to build without it. Clicks arrive through the binding's debounced listeners: each button calls
 * its listener, if any, and then dismisses, while a message click only calls its listener.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;

public class SimpleDialog extends Dialog {

  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.tv_message)
  TextView mMessage;
  @BindView(R.id.btn_main)
  TextView mBtnMain;
  @BindView(R.id.btn_secondary)
  TextView mBtnSecondary;

  public final OnMainButtonClickListener mainButtonListener;
  public final OnSecondaryButtonClickListener secondaryButtonListener;
  public final OnMessageClickListener messageClickListener;

  public SimpleDialog(final Builder builder) {
    super(builder.context, R.style.DialogTheme);
    // requestWindowFeature has to run before setContentView, because Android throws if a window
    // feature is requested after content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(builder.cancelable);
    setContentView(R.layout.dialog_simple);
    // Binding runs on the decor view after setContentView, so the four TextViews and their click
    // handlers exist before the builder values are applied below.
    ButterKnife.bind(this, getWindow().getDecorView());
    if (getWindow() != null) {
      getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    if (!TextUtils.isEmpty(builder.title)) {
      mTitle.setText(builder.title);
      mTitle.setVisibility(View.VISIBLE);
    }
    mMessage.setText(builder.message);
    // With no main button text, the button keeps whatever text the layout gives it.
    if (!TextUtils.isEmpty(builder.mainButtonText)) {
      mBtnMain.setText(builder.mainButtonText);
    }
    if (!TextUtils.isEmpty(builder.secondaryButtonText)) {
      mBtnSecondary.setText(builder.secondaryButtonText);
      mBtnSecondary.setVisibility(View.VISIBLE);
    }
    // Any of these listeners may be null; each click method checks before calling.
    mainButtonListener = builder.mainButtonListener;
    secondaryButtonListener = builder.secondaryButtonListener;
    messageClickListener = builder.messageClickListener;
  }

  @OnClick(R.id.tv_message)
  public void onMessageClicked() {
    if (messageClickListener != null) {
      messageClickListener.onClick();
    }
  }

  @OnClick(R.id.btn_secondary)
  public void onSecondaryButtonClicked() {
    if (secondaryButtonListener != null) {
      // The dialog closes whether a listener is set or not.
      secondaryButtonListener.onClick();
    }
    dismiss();
  }

  @OnClick(R.id.btn_main)
  public void onMainButtonClicked() {
    // The listener runs before dismiss, so it is called while the dialog is still open.
    if (mainButtonListener != null) {
      mainButtonListener.onClick();
    }
    dismiss();
  }

  public interface OnMainButtonClickListener {
    void onClick();
  }

  public interface OnSecondaryButtonClickListener {
    void onClick();
  }

  public interface OnMessageClickListener {
    void onClick();
  }

  /**
   * Collects the dialog settings: cancelable defaults to true, only the message and main listener
   * have setters, and the other values are set through the public fields.
   */
  public static final class Builder {

    public final Context context;
    public boolean cancelable = true;
    public String title;
    public CharSequence message;
    public String mainButtonText;
    public OnMainButtonClickListener mainButtonListener;
    public String secondaryButtonText;
    public OnSecondaryButtonClickListener secondaryButtonListener;
    public OnMessageClickListener messageClickListener;

    public Builder(Context context) {
      this.context = context;
    }

    public final Builder setMessage(CharSequence message) {
      this.message = message;
      return this;
    }

    public final Builder setMainButtonListener(OnMainButtonClickListener mainButtonListener) {
      this.mainButtonListener = mainButtonListener;
      return this;
    }

    /**
     * Checks the required values before building. A null or empty message throws
     * IllegalArgumentException, while the title and both button texts may be left empty.
     */
    public final SimpleDialog create() {
      if (context == null) {
        throw new IllegalArgumentException("Context is mandatory");
      }
      if (TextUtils.isEmpty(message)) {
        throw new IllegalArgumentException("Message is mandatory");
      }
      return new SimpleDialog(this);
    }

  }
}
