package com.dornero.valmerio.utils.ui.confirmation.email;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import j1.b_2;
import j1.c_2;

/**
 * Wires the text fields and the two button click handlers of the verification view to its layout.
 */
public class ConfirmEmailCheckVerification_ViewBinding implements Unbinder {

  public ConfirmEmailCheckVerification_ViewBinding(final ConfirmEmailCheckVerification target,
      View source) {
    View view;
    target.mValmerioActionBar = c_2.b(c_2.c(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mTextTextView = c_2.b(c_2.c(source, R.id.confirm_email_check_verification_text_TextView, "field 'mTextTextView'"), R.id.confirm_email_check_verification_text_TextView, "field 'mTextTextView'", TextView.class);
    view = c_2.c(source, R.id.confirm_email_check_verification_confirm_later_Button, "method 'onClickOnConfirmLaterButton'");
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View clickedView) {
        // The clicked view is cast to Button before reaching the handler, matching its Button
        // parameter.
        target.onClickOnConfirmLaterButton(
                (Button) c_2.a(clickedView, "onClickOnConfirmLaterButton", Button.class));
      }
    });
    // Same view variable is reused; the first button already has its listener set.
    view = c_2.c(source, R.id.confirm_email_check_verification_resend_mail_Button, "method 'onClickOnResendMailButton'");
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View clickedView) {
        target.onClickOnResendMailButton(
                (Button) c_2.a(clickedView, "onClickOnResendMailButton", Button.class));
      }
    });
  }

  @Override
  public void unbind() {
  }
}
