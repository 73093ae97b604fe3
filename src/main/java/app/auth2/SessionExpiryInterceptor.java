package app.auth2;

import android.content.Context;
import android.text.TextUtils;

import com.dornero.valmerio.utils.ui.session.SessionExpiredActivity;

import app.util.ActivityLauncher;
import app.session.UserState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Peeks at every response body to spot an expired session; the body itself is left for the caller.
 */
public final class SessionExpiryInterceptor implements Interceptor {

    //  == Variables ==
    // Context used to open the session expired screen
    public Context context;

    //  == Constructors ==
    public SessionExpiryInterceptor() {
    }

    //  == Logic ==
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Request still going
        Response originalResponse = chain.proceed(chain.request());

        // Only check the session if user is logged in
        if (TextUtils.isEmpty(UserState.getInstance().getApiToken())) {
            // Without a stored token there is no session to expire, and the body is left unread.
            return originalResponse;
        }

        // Read the whole body from a peeked copy, which leaves the original body unread
        String respBody = originalResponse.peekBody(Long.MAX_VALUE).string();

        // Check if session is expired
        if (null != respBody
                && respBody.contains("\"message\":\"invalid_token\"") && respBody.contains("\"success\":false"))
        {
            // With no context the expired screen cannot open.
            if (context != null) {
                // We say goodbye
                ActivityLauncher.launch(context, SessionExpiredActivity.class, context, true);
            }
        }

        // The caller gets the response with its body still unread
        return originalResponse;
    }
}
