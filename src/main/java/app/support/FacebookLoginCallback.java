package app.support;

/**
 * Keeps the helper so that ToastErrorRunnable can reach its activity.
 */
public final class FacebookLoginCallback implements com.facebook.h_2<w2.e_2>
{
    public final FacebookLoginHelper loginHelper;

    public FacebookLoginCallback(FacebookLoginHelper loginHelper)
    {
        this.loginHelper = loginHelper;
    }
}
