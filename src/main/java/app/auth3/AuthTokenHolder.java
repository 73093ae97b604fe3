/*
 * Subclass of cb_2 that forwards an int to its constructor and adds a public label.
 */
package app.auth3;

import com.google.android.gms.internal.firebase_auth_api.cb_2;

public final class AuthTokenHolder extends cb_2
{
    public String label;

    public AuthTokenHolder(int i)
    {
        super(i);
    }
}
