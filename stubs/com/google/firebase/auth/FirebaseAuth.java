// Stand-in for Firebase Authentication (not served): custom-token sign-in succeeds locally for any non-empty token; no network.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (token == null || token.isEmpty()) {
            source.setException(new IllegalArgumentException("token must not be empty"));
        } else {
            // Any non-empty token succeeds here, while Firebase checks the token on its server.
            source.setResult(new AuthResult() {});
        }
        return source.getTask();
    }
}
