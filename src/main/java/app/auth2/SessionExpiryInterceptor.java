package app.auth2;

import android.content.Context;
import android.text.TextUtils;

import com.dornero.valmerio.utils.ui.session.SessionExpiredActivity;

import app.navigation.ActivityLauncher;
import app.netchain.InterceptorChain;
import app.netio.ByteSource;
import app.netutil.NetUtils;
import app.session.UserState;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.c0_2;
import okhttp3.d0_2;
import okhttp3.e0_2;
import okhttp3.t_2;
import okhttp3.u_2;

/**
 * Reads every response body to spot an expired session, then rebuilds the response because the
 * original body can only be consumed once.
 */
public final class SessionExpiryInterceptor implements t_2 {

    //  == Variables ==
    // Context used to open the session expired screen
    public Context context;

    //  == Constructors ==
    public SessionExpiryInterceptor() {
    }

    //  == Logic ==
    @Override
    public c0_2 a(InterceptorChain chain) throws IOException {
        // Request still going
        c0_2 originalResponse = chain.proceed(chain.request);

        // Only check the session if user is logged in
        if (TextUtils.isEmpty(UserState.getInstance().getApiToken())) {
            // Without a stored token there is no session to expire, and the body is left unread.
            return originalResponse;
        }

        // Read the whole body
        e0_2 body = originalResponse.r;
        ByteSource source = body.e();
        String respBody;
        try {
            u_2 contentType = body.d();
            Charset charset = NetUtils.UTF_8;
            if (contentType != null) {
                try {
                    String charsetName = contentType.c;
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
            // The declared charset is only a hint; the detected one is used to decode. An unknown
            // charset name keeps UTF-8.
            respBody = source.readString(NetUtils.detectCharset(source, charset));
        } finally {
            NetUtils.closeQuietly(source);
        }

        // Check if session is expired
        if (null != respBody
                && respBody.contains("\"message\":\"invalid_token\"") && respBody.contains("\"success\":false"))
        {
            // With no context the expired screen cannot open, so the response falls through to the
            // rebuild below.
            if (context != null) {
                // We say goodbye
                ActivityLauncher.launch(context, SessionExpiredActivity.class, context, true);
                // This response's body has already been read and closed, so the caller cannot read
                // it again.
                return originalResponse;
            }
        }

        // Otherwise continue with everything is fine flow
        c0_2.a_2 builder = new c0_2.a_2(originalResponse);
        u_2 mediaType = originalResponse.r.d();

        Charset charset2 = NetUtils.UTF_8;
        if (mediaType != null) {
            Charset found;
            try {
                String charsetName = mediaType.c;
                if (charsetName != null) {
                    found = Charset.forName(charsetName);
                } else {
                    found = null;
                }
            } catch (IllegalArgumentException e) {
                found = null;
            }

            // A media type with no usable charset gets "; charset=utf-8" appended so the new body
            // declares the encoding it is written in. If that string does not parse, the media
            // type becomes null.
            if (found == null) {
                String withCharset = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = u_2.a(withCharset);
                } catch (IllegalArgumentException e) {
                }
            } else {
                charset2 = found;
            }
        }

        okio.a_2 buffer2 = new okio.a_2();
        // The body is re-encoded with charset2, which matches the charset declared on mediaType.
        buffer2.Y(respBody, 0, respBody.length(), charset2);

        // The length is the encoded byte count, so multi-byte characters are counted correctly.
        builder.g = new d0_2(mediaType, buffer2.m, buffer2);
        // Return the modified response to the original caller
        return builder.a();
    }
}
