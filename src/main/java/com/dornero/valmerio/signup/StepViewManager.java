/*
 * Base class for the steps: a subclass must build its view in createView, while attachView, pause,
 * resume and onActivityResult do nothing unless overridden. All fields are public and filled by
 * the host, so context and listener stay null until the host sets them.
 */
package com.dornero.valmerio.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One step of a multi-step flow shown in the host activity's container: the host sets context and
 * listener, creates the view once, attaches it, then resumes the step; the step reports to the
 * listener when it is done.
 */
public abstract class StepViewManager {

    /**
     * Index of the step in its flow.
     */
    public int step;
    public Context context;
    public View view;
    public StepListener listener;

    public abstract View createView(FrameLayout container);

    /**
     * Called each time the step's view is shown again.
     */
    public void attachView(View view) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The activity hosting the steps.
     */
    public interface StepListener {
        Activity getActivity();

        void onStepChanged(StepViewManager stepViewManager);
    }
}
