/*
 * Shows the form for entering a new email and sends the change-email request when the validate
 * button is pressed. The ButterKnife binding fills in its widgets after the layout is inflated
 * into the view itself. An ErrorDisplayBuilder registered with ErrorDialogs switches between the
 * form group and the progress group. A valid address is stored on the host activity and the
 * request runs on the io scheduler. ChangeEmailCallback gets the result on the main thread and
 * calls setError on failure, which brings the form back.
 */
package com.dornero.valmerio.utils.ui.confirmation.email;

import app.errors.ErrorDisplayBuilder;
import app.errors.ErrorDialogs;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.ValmerioApiService;
import com.dornero.valmerio.api.valmerio.models.profile.ChangeEmailRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

import app.util.ActivityNavigator;
import app.session.SessionStore;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ConfirmEmailAskEmailView extends ConstraintLayout {

    /**
     * Declares no methods; the listener set here must be the ConfirmEmailActivity itself, because
     * onClickOnValidateButton casts it to that class.
     */
    public interface ConfirmEmailAskEmailViewListener {
    }

    @BindView(R.id.top_bar)
    ValmerioActionBar                   mValmerioActionBar;
    @BindView(R.id.confirm_email_ask_email_email_EditText)
    EditTextLabel                     mEmailEditTextLabel;
    @BindView(R.id.confirm_email_ask_email_header_description_TextView)
    TextView                          mHeaderDescriptionTextView;

    public ConfirmEmailAskEmailViewListener listener;


    public ConfirmEmailAskEmailView(final Context context)
    {
        super(context);
        View.inflate(getContext(), R.layout.confirm_email_ask_email_view, this);

        // Register the form views (1056) and the progress bar (1057) as view groups
        ErrorDisplayBuilder viewGroups = new ErrorDisplayBuilder(this, this);
        viewGroups.addView(1056, R.id.confirm_email_ask_email_header_description_TextView);
        viewGroups.addView(1056, R.id.confirm_email_ask_email_email_EditText);
        viewGroups.addView(1056, R.id.confirm_email_ask_email_validate_Button);
        viewGroups.addView(1057, R.id.confirm_email_ask_email_ProgressBar);
        viewGroups.defaultState = 1056;
        ErrorDialogs.register(viewGroups);

        // Binding needs the inflated layout, so it comes after View.inflate; until then the
        // annotated fields are null.
        ButterKnife.bind(this,this);


        // Configure the views
        mEmailEditTextLabel.setLabel(R.string.common_generic_email);
        mEmailEditTextLabel.setLabelAllCaps(true);
        mValmerioActionBar.setStyle(1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the ErrorDialogs.register call in the constructor.
        ErrorDialogs.unregister(this);
    }

    @OnClick(R.id.confirm_email_ask_email_validate_Button)
    public void onClickOnValidateButton(View view) {

        String email = mEmailEditTextLabel.getText();
        if (!ActivityNavigator.isValidEmail(email))
        {
            mEmailEditTextLabel.setError(R.string.confirm_email_ask_email_format_error);

        } else {
            // Clears any earlier format or server error before a new attempt.
            mEmailEditTextLabel.setError("");

            // Without a listener the click only validates and sends nothing.
            if (listener != null) {
                ErrorDialogs.show(1057, this, true);

                ConfirmEmailActivity host = (ConfirmEmailActivity) listener;
                // Stored before the request so that ChangeEmailCallback and the check-verification
                // screen can show this address and resend to it.
                host.newEmail = email;

                ValmerioApiService apiService = ValmerioApplication.apiService;
                // SessionStore.instance is read right after, so init must run first.
                SessionStore.init(host);
                apiService
                        .changeEmail(new ChangeEmailRequest(host.password, email, SessionStore.instance.getToken()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChangeEmailCallback(host));
            }
        }
    }

    public void setConfirmEmailAskEmailViewListener(ConfirmEmailAskEmailViewListener listener) {
        this.listener = listener;
    }

    /**
     * ChangeEmailCallback calls this with server or network errors; switching back to group 1056
     * hides the progress shown by the validate click.
     */
    public void setError(String error) {

        ErrorDialogs.show(1056, this, true);
        mEmailEditTextLabel.setError(error);
    }

    public TextView getHeaderDescriptionTextView() {
        return mHeaderDescriptionTextView;
    }

    public void setActionBarOnClickListener(View.OnClickListener listener) {
        mValmerioActionBar.setOnClickListenerOnStartImage(listener);
    }

    public void setActionBarTitle(String title) {
        mValmerioActionBar.setTitle(title);
    }

    public void setText(String email) {
        mEmailEditTextLabel.setText(email);
    }


}
