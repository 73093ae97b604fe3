/*
 * Starts KycLivenessWebviewActivity from the user menu activity once a documents response reports
 * success. Null or unsuccessful responses, errors and completion are all ignored.
 */
package app.usermenu.delete;

import android.content.Intent;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.user_menu.UserMenuActivity;

import app.network.ApiCallback;

public final class DocumentsObserver extends ApiCallback {
    public final UserMenuActivity userMenuActivity;

    public DocumentsObserver(UserMenuActivity userMenuActivity) {
        this.userMenuActivity = userMenuActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null response passes this cast and is caught by the null check; any non-null object of
        // another type makes the cast throw ClassCastException.
        AbstractResponse response = (GetDocsResponse) obj;
        if (response != null && response.isSuccess()) {
            Intent intent = new Intent(userMenuActivity, KycLivenessWebviewActivity.class);
            userMenuActivity.startActivity(intent);
        }
    }

    @Override
    public final void onError(Throwable t) {
    }

    @Override
    public final void onComplete() {

    }
}
