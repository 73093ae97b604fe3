package login.ui;

import android.content.SharedPreferences;
import android.util.Log;

import app.session.SessionStore;

import com.dornero.valmerio.login.SignInPageView;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Saves the FCM registration token to session preferences when the fetch completes.
 */
public final class FcmTokenListener implements OnCompleteListener<String> {
    public final SignInPageView view;

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task<String> task) {
        // A failure is only logged; execution continues and still reads the result.
        if (!task.r()) {
            Log.d("Gelog", "Fetching FCM registration token failed : " + task.m().getMessage());
        }
        String result = task.n();
        Log.d("Gelog", "Firebase token received");
        // Initialises the session store first so its preferences instance exists before editing.
        SessionStore.init(this.view.getContext());
        SharedPreferences.Editor editor = SessionStore.instance.preferences.edit();
        editor.putString("firebaseToken", result);
        // commit writes synchronously, so the token is on disk before this method returns.
        editor.commit();
    }

    public FcmTokenListener(SignInPageView view) {
        this.view = view;
    }
}
