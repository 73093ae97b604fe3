/*
 * Receives the Graph API profile response after a Facebook login, saves the current access token
 * and user id into the SessionStore preferences, then forwards the response to the registered
 * listener. activity must be set before the callback runs, because it is used to initialise
 * SessionStore.
 */
package app.support;

import android.app.Activity;
import android.content.SharedPreferences;

import app.session.SessionStore;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class FacebookLoginHelper
{
    public interface LoginResultListener
    {
        void onLoginResult(GraphResponse loginResult);
    }

    public CallbackManagerImpl callbackManager;
    public Activity activity;
    public final GraphRequest.Callback facebookCallback = new GraphRequest.Callback()
    {
        @Override
        public final void onCompleted(GraphResponse loginResult)
        {
            // A null response skips the saving but is still passed to the listener.
            if (loginResult != null)
            {
                // SessionStore.init must run before SessionStore.instance is read.
                SessionStore.init(activity);
                SessionStore sessionStore = SessionStore.instance;
                // Both saved values come from the SDK's current access token, not from the Graph
                // response.
                String facebookToken = AccessToken.getCurrentAccessToken().getToken();
                SharedPreferences.Editor tokenEditor = sessionStore.prefs.edit();
                tokenEditor.putString("facebookToken", facebookToken);
                tokenEditor.commit();

                SessionStore.init(activity);
                String facebookId = AccessToken.getCurrentAccessToken().getUserId();
                SharedPreferences.Editor idEditor = sessionStore.prefs.edit();
                idEditor.putString("facebookId", facebookId);
                idEditor.commit();
            }

            // When no listener is registered, the response is only saved.
            if (null != listener)
            {
                listener.onLoginResult(loginResult);
            }
        }
    };
    public LoginResultListener listener;
}
