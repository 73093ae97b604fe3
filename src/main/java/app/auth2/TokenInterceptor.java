package app.auth2;

import android.content.Context;
import android.util.Log;

import com.dornero.valmerio.R;

import app.netchain.InterceptorChain;
import app.session.UserState;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.c0_2;
import okhttp3.s_2;
import okhttp3.t_2;
import okhttp3.y_2;

/**
 * Adds the auth and app secret headers to every request passing through this interceptor; context
 * must be set before the first request or the secret lookup throws.
 */
public final class TokenInterceptor implements t_2 {

    //  == Variables ==
    public String token;
    public Context context;

    //  == Constructors ==
    public TokenInterceptor() {
        // Starts empty so the Authorization header is sent with an empty value until updateToken
        // runs.
        token = "";
    }

    //  == Logic ==
    @Override
    public c0_2 a(InterceptorChain chain) throws IOException {
        y_2 original = chain.request;
        s_2 requestUrl = original.a;
        String path = null;
        try {
            path = new URL(requestUrl.i).getPath();
        } catch (MalformedURLException e) {
            // A malformed URL surfaces as an unchecked exception, not an IOException, so the
            // caller's network error handling does not see it.
            throw new RuntimeException(e);
        }

        Log.d("Geronimo", "intercept: url=" + original.a);
        y_2.a_2 builder = new y_2.a_2(original);
        builder.c.a("app_token", "user_token");
        builder.c.a("Authorization", token);
        builder.c.a("Content-Type", "application/x-www-form-urlencoded");
        String secret = context.getResources().getString(R.string.valmerio_secret);
        builder.c.a("X-Valmerio-Secret", secret);
        // The Bimedia secret is added only when the URL path contains "bimedia", on top of the
        // Valmerio secret, so such calls carry both headers.
        if (path.contains("bimedia")) {
            secret = context.getResources().getString(R.string.bimedia_secret);
            builder.c.a("X-Bimedia-Secret", secret);
        }

        return chain.proceed(builder.a());
    }

    /**
     * A null argument falls back to the stored API token, then to an empty string, so token never
     * becomes null.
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
