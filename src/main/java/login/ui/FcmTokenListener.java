/*
 * Receives the result of a Firebase registration token request. It stores the token in
 * SessionStore's shared preferences under the key "firebaseToken" so that later code can read it.
 */
package login.ui;

import android.content.SharedPreferences;
import android.util.Log;

import app.session.SessionStore;

import com.dornero.valmerio.login.SignInPageView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


public final class FcmTokenListener implements OnCompleteListener<String> {
    public final SignInPageView view;

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task<String> task) {
        // A failure is only logged; the token save is skipped.
        if (!task.isSuccessful()) {
            Log.d("Gelog", "Fetching FCM registration token failed : " + task.getException().getMessage());
            return;
        }
        String result = task.getResult();
        Log.d("Gelog", "Firebase token received");
        // SessionStore is initialised first because its static instance is read on the next line.
        SessionStore.init(this.view.getContext());
        SharedPreferences.Editor editor = SessionStore.instance.prefs.edit();
        editor.putString("firebaseToken", result);
        // commit() writes synchronously on the calling thread, unlike apply().
        editor.commit();
    }

    public FcmTokenListener(SignInPageView view) {
        this.view = view;
    }
}
