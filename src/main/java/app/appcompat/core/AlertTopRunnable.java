/*
 * Runnable that captures an AlertController and two views. When run, it hands the controller's t
 * field together with topView and bottomView, in that order, to the static AlertController.a.
 */
package app.appcompat.core;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class AlertTopRunnable implements Runnable {
    public final AlertController alertController;
    public final View topView;
    public final View bottomView;

    public AlertTopRunnable(AlertController alertController, final View view, final View view2) {
        this.alertController = alertController;
        topView = view;
        bottomView = view2;
    }

    @Override
    public final void run() {
        AlertController.a(alertController.t, topView, bottomView);
    }
}
