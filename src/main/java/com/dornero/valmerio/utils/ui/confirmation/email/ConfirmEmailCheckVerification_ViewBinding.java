/*
 * Wires ConfirmEmailCheckVerification to its inflated layout. It assigns the action bar and text
 * fields by id and attaches debounced click listeners to the confirm-later and resend buttons,
 * each forwarding to the matching handler.
 */
package com.dornero.valmerio.utils.ui.confirmation.email;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmEmailCheckVerification_ViewBinding implements Unbinder {

  public ConfirmEmailCheckVerification_ViewBinding(final ConfirmEmailCheckVerification target,
      View source) {
    // Reused for both buttons; each listener captures target, not this variable, so reassigning it
    // does not affect the first listener.
    View view;
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mTextTextView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_email_check_verification_text_TextView, "field 'mTextTextView'"), R.id.confirm_email_check_verification_text_TextView, "field 'mTextTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_email_check_verification_confirm_later_Button, "method 'onClickOnConfirmLaterButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        // castParam casts the clicked view to Button, the handler's parameter type, and fails with
        // a message naming the method if the view is not a Button.
        target.onClickOnConfirmLaterButton(
                (Button) Utils.castParam(clickedView, "onClickOnConfirmLaterButton", 0, "onClickOnConfirmLaterButton", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_email_check_verification_resend_mail_Button, "method 'onClickOnResendMailButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickOnResendMailButton(
                (Button) Utils.castParam(clickedView, "onClickOnResendMailButton", 0, "onClickOnResendMailButton", 0, Button.class));
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
