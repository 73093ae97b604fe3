// Stand-in for the Facebook SDK's LoginManager: no Facebook app or host is reachable here, so a login attempt ends in the callback's onError (onCancel for a cancelled result).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() { return INSTANCE; }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    // Any result that is not cancelled counts as an error here, while the SDK
                    // reads a LoginResult from the returned data.
                    if (resultCode == Activity.RESULT_CANCELED) callback.onCancel();
                    else callback.onError(new FacebookException("No Facebook login result"));
                    return true;
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        if (target != null) {
            // Reports an error without opening any login screen, unlike the SDK, which starts the
            // Facebook login flow.
            new Handler(Looper.getMainLooper()).post(() -> target.onError(new FacebookException("Facebook login is not available")));
        }
    }
}
