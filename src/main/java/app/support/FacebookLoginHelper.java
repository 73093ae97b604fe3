package app.support;

import android.app.Activity;
import android.content.SharedPreferences;

import app.session.SessionStore;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.o;
import com.facebook.r_2;

public final class FacebookLoginHelper
{
    public interface LoginResultListener
    {
        void onLoginResult(r_2 loginResult);
    }

    public CallbackManagerImpl callbackManager;
    public Activity activity;
    public final o.b_2 facebookCallback = new o.b_2()
    {
        @Override
        public final void a(r_2 loginResult)
        {
            // A null result stores nothing, but the listener is still called with null.
            if (loginResult != null)
            {
                // SessionStore.initialize must run before SessionStore.instance is read.
                SessionStore.initialize(activity);
                SessionStore sessionStore = SessionStore.instance;
                String facebookToken = com.facebook.a_2.d().o_2;
                SharedPreferences.Editor tokenEditor = sessionStore.preferences.edit();
                tokenEditor.putString("facebookToken", facebookToken);
                // commit writes synchronously. Token and id are saved in two separate commits, so
                // one can be saved without the other.
                tokenEditor.commit();

                SessionStore.initialize(activity);
                String facebookId = com.facebook.a_2.d().s;
                SharedPreferences.Editor idEditor = sessionStore.preferences.edit();
                idEditor.putString("facebookId", facebookId);
                idEditor.commit();
            }

            if (null != listener)
            {
                listener.onLoginResult(loginResult);
            }
        }
    };
    public LoginResultListener listener;
}
