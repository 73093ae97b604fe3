/*
 * Password check view: the user types a password and taps the update button, and the view posts it
 * to the API and leaves the answer to VerifyPasswordCallback. Its views are sorted into two groups
 * registered with ErrorDialogs under 1056 and 1057, and the second group holds only the progress
 * bar. A tap shows group 1057, setError shows group 1056 again with the message, and a success
 * goes to the listener.
 */
package com.dornero.valmerio.utils.ui.verification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.VerifyPasswordRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import rx.android.schedulers.AndroidSchedulers;

import app.schedulers.IoScheduler;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class VerifyPasswordView extends ConstraintLayout {

    public interface OnPasswordVerifiedListener {
        void onPasswordVerified(String password);
    }

    /**
     * Set by the hosting activity and read directly by VerifyPasswordCallback, which skips it when
     * it is null.
     */
    public OnPasswordVerifiedListener passwordVerifiedListener;

    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.verify_password_view_information_textview)
    TextView mInformationTextView;

    @BindView(R.id.verify_password_view_password_field)
    TextView mPasswordTextView;

    @BindView(R.id.verify_password_view_error_textView)
    TextView mErrorTextView;

    public VerifyPasswordView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.verify_password_view, this, true);

        // The builder is registered with ErrorDialogs here and unregistered in
        // onDetachedFromWindow.
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(rootView, this);
        builder.addView(1056, R.id.verify_password_view_information_textview);
        builder.addView(1056, R.id.verify_password_view_password_title);
        builder.addView(1056, R.id.verify_password_view_password_field);
        builder.addView(1056, R.id.verify_password_view_error_textView);
        builder.addView(1056, R.id.verify_password_view_update_button);

        builder.addView(1057, R.id.verify_password_view_progress_bar);
        builder.defaultState = 1056;

        ErrorDialogs.register(builder);

        // Fills the @BindView fields, and the action bar call below depends on this having run.
        ButterKnife.bind(this, this);

        mValmerioActionBar.setStyle(1);
    }

    @Override
    public final void onDetachedFromWindow() {
        ErrorDialogs.unregister(this);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.verify_password_view_update_button)
    public void onClickOnContinueButton(Button button) {
        // Shows group 1057, which holds the progress bar, before the request starts.
        ErrorDialogs.show(1057, this, true);
        // The request runs on IoScheduler and the callback runs on the main thread, which the
        // callback needs because it changes views.
        ValmerioApplication.apiService.verifyPassword(new VerifyPasswordRequest(mPasswordTextView.getText().toString()))
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyPasswordCallback(this));
    }

    public void setError(String errorMessage) {
        // Writes the message first, then returns to group 1056, which contains the error text
        // view.
        mErrorTextView.setText(errorMessage);
        ErrorDialogs.show(1056, this, true);
    }

    public void setActionBarOnClickListener(OnClickListener onClickListener) {
        mValmerioActionBar.setOnClickListenerOnStartImage(onClickListener);
    }

    public void setActionBarTitle(String title) {
        mValmerioActionBar.setTitle(title);
    }

    public void setInformationText(String informationText) {
        mInformationTextView.setText(informationText);
    }

    public void setVerifyPasswordViewListener(OnPasswordVerifiedListener passwordVerifiedListener) {
        this.passwordVerifiedListener = passwordVerifiedListener;
    }
}
