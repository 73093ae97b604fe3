/*
 * Runnable that captures an AlertController and two views. When run, it passes the controller's g
 * field and both views, in the order given to the constructor, to the static AlertController.a,
 * and does nothing else.
 */
package app.appcompat.core;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class AlertBottomRunnable implements Runnable {
    public final AlertController alertController;
    public final View firstView;
    public final View secondView;

    public AlertBottomRunnable(AlertController alertController, final View view, final View view2) {
        this.alertController = alertController;
        firstView = view;
        secondView = view2;
    }

    @Override
    public final void run() {
        AlertController.a(alertController.g, firstView, secondView);
    }
}
