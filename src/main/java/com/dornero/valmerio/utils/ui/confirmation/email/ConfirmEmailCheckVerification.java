/*
 * Shows the screen that waits for the user to confirm the new email, with buttons to resend the
 * verification mail or to leave without confirming. It relies on the listener being the host
 * ConfirmEmailActivity: it reads newEmail from it for the resend request and sets its result when
 * leaving. The verified case is handled by the activity's broadcast receiver, not here.
 */
package com.dornero.valmerio.utils.ui.confirmation.email;

import app.errors.ErrorDialogs;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.ReSendVerificationMailRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ConfirmEmailCheckVerification extends ConstraintLayout {

    /**
     * Has no methods; both click handlers cast the listener to ConfirmEmailActivity, so any other
     * implementation throws ClassCastException.
     */
    public interface ConfirmEmailCheckVerificationListener {
    }

    @BindView(R.id.top_bar)
    ValmerioActionBar                     mValmerioActionBar;
    @BindView(R.id.confirm_email_check_verification_text_TextView)
    TextView                            mTextTextView;

    public ConfirmEmailCheckVerification.ConfirmEmailCheckVerificationListener listener;


    public ConfirmEmailCheckVerification(ConfirmEmailActivity context)
    {
        super(context);
        View.inflate(getContext(), R.layout.confirm_email_check_verification, this);

        // Binding comes after inflate so the generated binding can find the bar and the text by
        // id.
        ButterKnife.bind(this,this);


        // Configure the views
        mValmerioActionBar.setStyle(1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes this view from ErrorDialogs when it leaves the window, as the ask-email view
        // does.
        ErrorDialogs.unregister(this);
    }

    @OnClick(R.id.confirm_email_check_verification_confirm_later_Button)
    public void onClickOnConfirmLaterButton(Button button) {
        if (listener != null) {
            ConfirmEmailActivity host = (ConfirmEmailActivity)listener;

            Intent resultIntent = new Intent();
            // No returnedEmailExtra is added; the false flag tells the caller the address is not
            // confirmed yet, even though the result code is RESULT_OK.
            resultIntent.putExtra("emailVerifiedExtra", false);
            host.setResult(android.app.Activity.RESULT_OK, resultIntent);
            host.finish();
        }
    }

    @OnClick(R.id.confirm_email_check_verification_resend_mail_Button)
    public void onClickOnResendMailButton(Button button) {
        if (listener != null) {
            ConfirmEmailActivity host = (ConfirmEmailActivity)listener;

            // Success is ignored through Actions.empty; only a failure is shown, as a short toast
            // delivered on the main thread.
            ValmerioApplication.apiService
                    .reSendVerificationMail(new ReSendVerificationMailRequest(host.newEmail))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Actions.empty(), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(getContext(), R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    public void setConfirmEmailCheckVerificationListener(ConfirmEmailCheckVerification.ConfirmEmailCheckVerificationListener listener) {
        this.listener = listener;
    }

    public void setActionBarOnClickListener(View.OnClickListener listener) {
        mValmerioActionBar.setOnClickListenerOnStartImage(listener);
    }

    public void setActionBarTitle(String title) {
        mValmerioActionBar.setTitle(title);
    }

    public void setEmail(String email) {
        // The string resource takes the address as its format argument; ChangeEmailCallback passes
        // the activity's newEmail.
        mTextTextView.setText(getContext().getString(R.string.confirm_email_check_confirmation_text, email));
    }
}
