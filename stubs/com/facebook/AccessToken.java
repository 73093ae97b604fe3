// Stand-in for the Facebook SDK's AccessToken: no login ever succeeds here, so there is no current token.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    /**
     * Always null here, as nothing sets current; the SDK returns the last login's token.
     */
    public static AccessToken getCurrentAccessToken() { return current; }

    public String getToken() { return token; }

    public String getUserId() { return userId; }
}
