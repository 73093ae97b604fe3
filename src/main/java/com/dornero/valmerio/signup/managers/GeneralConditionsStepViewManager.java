/*
 * Runs the terms step of sign-up: it shows the conditions as a PDF from the app assets and lets
 * the user accept or refuse them. createView registers the PDF, both buttons and the progress bar
 * with ErrorDialogs under states 1056 and 1057, binds the views and loads the PDF with this object
 * as the page-scroll listener. Scrolling enables the accept button. Accepting shows the progress
 * state and sends the session's user id to the API, with AcceptTermsCallback receiving the result.
 * Refusing calls the activity's back handling.
 */
package com.dornero.valmerio.signup.managers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.AcceptTermsRequest;
import com.dornero.valmerio.signup.StepViewManager;

import app.signup.callbacks.AcceptTermsCallback;

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import app.session.SessionStore;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class GeneralConditionsStepViewManager extends StepViewManager implements OnPageScrollListener {

    //region Binding

    @BindView(R.id.signup_activity_step_general_conditions_accept_button)
    Button mAcceptButton;
    @BindView(R.id.signup_activity_step_general_conditions_pdf_view)
    PDFView mPdfView;

    //endregion

    public GeneralConditionsStepViewManager() {
        // Sets the inherited step field to 3.
        step = 3;
    }

    //region View creation

    @Override
    public final View createView(FrameLayout parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.signup_activity_step_general_conditions, parent, false);
        ViewGroup group = (ViewGroup) rootView;
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(group, group);
        //Pdf
        builder.addView(1056, R.id.signup_activity_step_general_conditions_pdf_view);
        //Buttons
        builder.addView(1056, R.id.signup_activity_step_general_conditions_accept_button);
        builder.addView(1056, R.id.signup_activity_step_general_conditions_refuse_button);
        //Progress view
        builder.addView(1057, R.id.signup_activity_step_general_conditions_progress_bar);
        builder.defaultState = 1056;
        ErrorDialogs.register(builder);

        // Binding must come before the PDF setup below, which uses mPdfView.
        ButterKnife.bind(this, rootView);
        // Loads files/cgu.pdf from the assets with swipe and double-tap enabled; page scrolls are
        // reported to onPageScrolled.
        PDFView.Configurator configurator = mPdfView.fromAsset("files/cgu.pdf");
        configurator.onPageScroll(this);
        configurator.enableSwipe(true);
        configurator.enableDoubletap(true);
        configurator.load();
        return rootView;
    }

    @Override
    public final void attachView(View view) {
        ErrorDialogs.show(1056, view, true);
    }

    //endregion

    //region UI Events

    @OnClick(R.id.signup_activity_step_general_conditions_accept_button)
    public void onClickOnAcceptButton(View acceptButton) {
        // Shows the progress group on the stored root view while the request runs.
        ErrorDialogs.show(1057, this.view, true);

        SessionStore.init(context);
        // The user id is sent as its String.valueOf text. The request runs on an IO thread and
        // AcceptTermsCallback is called on the main thread.
        ValmerioApplication.apiService.acceptTerms(new AcceptTermsRequest(String.valueOf(SessionStore.instance.signUpSession.userId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptTermsCallback(this));
    }

    @OnClick(R.id.signup_activity_step_general_conditions_refuse_button)
    public void onRefuseClicked() {
        // Refusing hands control to the activity's back-press handling instead of changing the
        // step.
        listener.getActivity().onBackPressed();
    }

    @Override
    public final void onPageScrolled(int page, float progress) {
        // Any scroll with progress above 0 enables accept. Nothing here disables it again, so a
        // single scroll is enough.
        if (progress > 0 && !mAcceptButton.isEnabled()) {
            mAcceptButton.setEnabled(true);
        }
    }

    //endregion
}
