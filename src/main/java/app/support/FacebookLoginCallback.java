package app.support;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

/**
 * Keeps the helper so that ToastErrorRunnable can reach its activity. A successful login asks the
 * Graph API for the profile, which the helper's callback receives.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult>
{
    public final FacebookLoginHelper loginHelper;

    public FacebookLoginCallback(FacebookLoginHelper loginHelper)
    {
        this.loginHelper = loginHelper;
    }

    @Override
    public void onSuccess(LoginResult loginResult)
    {
        GraphRequest request = new GraphRequest(loginResult.getAccessToken(), "me");
        Bundle parameters = new Bundle();
        parameters.putString("fields", "first_name,last_name,gender,birthday,picture.type(large)");
        request.setParameters(parameters);
        request.setCallback(loginHelper.facebookCallback);
        request.executeAsync();
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onError(FacebookException error)
    {
        loginHelper.activity.runOnUiThread(new ToastErrorRunnable(this));
    }
}
