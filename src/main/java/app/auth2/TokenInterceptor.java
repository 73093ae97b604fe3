/*
 * Rewrites each outgoing request so that it carries the current token and the app secrets as
 * headers, then passes it down the chain. The token lives in a public field that updateToken
 * refreshes. Context must be set before the first request, because the secrets are read from its
 * resources.
 */
package app.auth2;

import android.content.Context;
import android.util.Log;

import com.dornero.valmerio.R;

import app.session.UserState;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {

    //  == Variables ==
    public String token;
    public Context context;

    //  == Constructors ==
    public TokenInterceptor() {
        token = "";
    }

    //  == Logic ==
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl requestUrl = original.url();
        String path = null;
        try {
            // Only the path is used, so a URL whose path is "/v1/bimedia/pay" matches the check
            // below, while a host name containing the word does not.
            path = new URL(requestUrl.toString()).getPath();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        Log.d("Geronimo", "intercept: url=" + original.url());
        Request.Builder builder = original.newBuilder();
        builder.addHeader("app_token", "user_token");
        // addHeader appends rather than replaces, so a header already on the request stays
        // alongside this one. An empty token is still sent as an empty Authorization value.
        builder.addHeader("Authorization", token);
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        String secret = context.getResources().getString(R.string.valmerio_secret);
        builder.addHeader("X-Valmerio-Secret", secret);
        // The Bimedia secret is added only when the URL path contains "bimedia", on top of the
        // Valmerio secret, so such calls carry both headers.
        if (path.contains("bimedia")) {
            secret = context.getResources().getString(R.string.bimedia_secret);
            builder.addHeader("X-Bimedia-Secret", secret);
        }

        return chain.proceed(builder.build());
    }

    /**
     * A null argument falls back to the token saved in UserState, and to an empty string when none
     * is saved.
     */
    public void updateToken(String newToken) {
        Log.d("Geronimo", "(intercept) updateToken");
        if (newToken != null) {
            token = newToken;
        } else {
            // check if we have a token saved and update with it case found
            if (UserState.getInstance().getApiToken() != null) {
                token = UserState.getInstance().getApiToken();
            } else {
                token = "";
            }
        }
     }
}
