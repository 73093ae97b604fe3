/*
 * Receives the result of the user update sent by ProfessionalSituationView and updates that view
 * on the main thread. A null or unsuccessful response, or an error, returns the view to its form
 * state and shows a short toast with an error message. A successful response refreshes the view's
 * listener if one is set.
 */
package com.dornero.valmerio.lendings;

import android.widget.Toast;

import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import com.dornero.valmerio.home.borrowings.creation.NewBorrowingHomeView;

import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;

import rx.Subscriber;

public final class UpdateUserCallback extends Subscriber {
    public final ProfessionalSituationView view;
    public UpdateUserCallback(ProfessionalSituationView view) {
        this.view = view;
    }

    @Override
    public final void onCompleted() {}

    @Override
    public final void onNext(Object o) {
        // Unchecked cast: the observable must emit UpdateUserResponse, or this line throws
        // ClassCastException.
        UpdateUserResponse updateUserResponse = (UpdateUserResponse) o;
        if (updateUserResponse == null || !updateUserResponse.isSuccess()) {
            // The form comes back, so the user can send it again.
            ErrorDialogs.show(1056, this.view, true);
            Toast.makeText(this.view.getContext(), ActivityNavigator.getErrorMessage(this.view.getContext(), updateUserResponse), Toast.LENGTH_SHORT).show();
        } else if (updateUserResponse.isSuccess() && this.view.listener != null) {
            ((NewBorrowingHomeView) this.view.listener).refresh();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Any error from the request ends up here; getErrorMessage gets null because there is no
        // response to read.
        ErrorDialogs.show(1056, this.view, true);
        Toast.makeText(this.view.getContext(), ActivityNavigator.getErrorMessage(this.view.getContext(), null), Toast.LENGTH_SHORT).show();
    }
}
