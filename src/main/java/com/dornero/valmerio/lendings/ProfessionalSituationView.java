/*
 * Form view where the user picks a job from a fixed list and sends it to the API as their job
 * position. Picking an item enables and restyles the validate button. Pressing the button switches
 * the view to its progress state and sends the update on an IO thread. UpdateUserCallback then
 * gets the result on the main thread and either restores the form on failure or refreshes the
 * listener on success.
 */
package com.dornero.valmerio.lendings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

public class ProfessionalSituationView extends FrameLayout implements EditTextSpinner.OnItemSelectedListener {
    /**
     * On a successful update UpdateUserCallback casts this to NewBorrowingHomeView, so it must be
     * that type or null.
     */
    public ProfessionalSituationListener listener;
    @BindView(R.id.professional_situation_activity_validate_Button)
    Button mValidateButton;
    @BindView(R.id.professional_situation_activity_jobs_Spinner)
    EditTextSpinner mJobsSpinner;

    public interface ProfessionalSituationListener {
    }

    public ProfessionalSituationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, which looks up the spinner and button among
        // the inflated children.
        inflate(getContext(), R.layout.professional_situation_activity, this);
        // State 1056 shows the form, state 1057 the progress bar
        ErrorDisplayBuilder errorBuilder = new ErrorDisplayBuilder(this, this);
        errorBuilder.addView(1056, R.id.professional_situation_activity_NestedScrollView);
        errorBuilder.addView(1057, R.id.professional_situation_activity_ProgressBar);
        errorBuilder.defaultState = 1056;
        ErrorDialogs.register(errorBuilder);
        ButterKnife.bind(this, this);
        mJobsSpinner.setItems(getResources().getStringArray(R.array.job_activities));
        mJobsSpinner.setPlaceholder(R.string.common_generic_select_job_placeholder);
        // Registering this view as the spinner's listener is what lets a selection enable the
        // button.
        mJobsSpinner.setOnEditTextSpinnerListener(this);
    }

    @OnClick
    public void onClickOnContinueButton(View button) {
        // The progress state is shown before the request starts, so the form is hidden while it
        // runs.
        ErrorDialogs.show(1057, this, true);
        UpdateUserRequest request = new UpdateUserRequest();
        request.setJobPosition(mJobsSpinner.getSelectedItem().toString());
        // The network call runs on the IO scheduler and the callback on the main thread, so
        // UpdateUserCallback may touch views directly.
        ValmerioApplication.apiService.updateUser(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateUserCallback(this));
    }

    public void setProfessionalSituationViewListener(ProfessionalSituationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(EditTextSpinner spinner) {
        // Only this method enables the button; nothing here disables it again.
        mValidateButton.setEnabled(true);
        mValidateButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_button_green));
    }
}
