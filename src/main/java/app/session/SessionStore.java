/*
 * Process-wide store of session data in private SharedPreferences: tokens, the sign-up session, an
 * encoded PIN, the last email, borrowing filters and top-up limits. init must run with a non-null
 * context before any other method, because every method reads prefs and throws
 * NullPointerException while it is null. Objects are saved as Gson JSON, and each write is
 * committed at once. The sign-up session is also kept in memory, and that copy takes precedence
 * over the stored one when loading.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsRequest;

import java.util.StringTokenizer;

import com.dornero.valmerio.signup.SignUpSession;

public final class SessionStore {
    public static final SessionStore instance = new SessionStore();
    public SharedPreferences prefs;

    public SignUpSession signUpSession;

    /**
     * Only the first call with a context opens prefs; later calls, and calls with a null context,
     * return the same instance unchanged.
     */
    public static SessionStore init(Context context) {
        SessionStore store = instance;
        if (store.prefs == null && context != null) {
            store.prefs = context.getSharedPreferences("com.geronimostudios.valmerio.preferences", Context.MODE_PRIVATE);
        }
        return store;
    }

    public final String getFirebaseToken() {
        return prefs.getString("firebaseToken", null);
    }

    public final void setCustomFirebaseToken(String str) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("customFirebaseToken", str);
        // The token is committed before sign-in starts, so it stays stored even when sign-in fails
        // or throws.
        editor.commit();
        if (str != null) {
            // Signs in to Firebase with the custom token
            try {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                auth.signInWithCustomToken(str).addOnCompleteListener(new EmptyTaskListener());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final void clear() {
        signUpSession = null;
        // Removes only the login and sign-up keys; the PIN code, last email, Firebase token and
        // top-up values stay stored.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("customFirebaseToken");
        editor.remove("signUpSession");
        editor.remove("userLocalInfo");
        editor.remove("valmerioApiToken");
        editor.remove("facebookId");
        editor.remove("facebookToken");
        editor.remove("canLaunchMissingKycPopup");
        editor.remove("listBorrowingsFilters");
        editor.commit();
    }

    public final String getPinCode() {
        String stored = prefs.getString("pinCode", null);
        if (stored != null) {
            // Stored as comma-separated codes of the XOR-ed characters, offset by 48
            StringTokenizer tokenizer = new StringTokenizer(stored, ",");
            int count = tokenizer.countTokens();
            int[] codes = new int[count];
            int i = 0;
            for (int j = 0; j < count; j++) {
                codes[j] = Integer.parseInt(tokenizer.nextToken());
            }
            String pin = "";
            for (; i < count; i++) {
                // Subtraction binds tighter than XOR, so this reverses savePinCode: a stored 130
                // gives 130 - 48 = 82, and 82 XOR 'c' (99) = 49, which is '1'.
                pin = pin + (char) (codes[i] - 48 ^ "com.dornero.valmerio".charAt(i % 16));
            }
            return pin;
        }
        return null;
    }

    public final void loadSignUpSession() {
        final String string = prefs.getString("signUpSession", null);
        final Gson gson = new Gson();
        SignUpSession signUpSession;
        if (TextUtils.isEmpty(string)) {
            signUpSession = null;
        }
        else {
            signUpSession = gson.fromJson(string, SignUpSession.class);
        }
        // A session already held in memory wins over the stored one, so this only fills an empty
        // field; missing or empty JSON gives null.
        if (this.signUpSession == null) {
            this.signUpSession = signUpSession;
        }
    }

    public final void savePinCode(String str) {
        SharedPreferences.Editor editor = prefs.edit();
        // Each character is XOR-ed with the key and stored as its code plus 48
        int length = str.length();
        int[] codes = new int[length];
        int i = 0;
        // With key index 0 being 'c' (99), the PIN character '1' (49) becomes 49 XOR 99 = 82, plus
        // 48 = 130. Key positions repeat every 16 characters, and a null str throws
        // NullPointerException.
        for (int j = 0; j < str.length(); j++) {
            codes[j] = (str.charAt(j) ^ "com.dornero.valmerio".charAt(j % 16)) + 48;
        }
        StringBuilder builder = new StringBuilder();
        for (; i < length; i++) {
            builder.append(codes[i]);
            // Every code, the last included, is followed by a comma, so a one-digit PIN is stored
            // as "130,".
            builder.append(",");
        }
        editor.putString("pinCode", builder.toString());
        editor.commit();
    }

    public final void saveBorrowingsFilters(ListAllBorrowingsRequest listAllBorrowingsRequest) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null request removes the saved filters instead of storing JSON.
        if (listAllBorrowingsRequest != null) {
            editor.putString("listBorrowingsFilters", new Gson().toJson(listAllBorrowingsRequest));
        } else {
            editor.remove("listBorrowingsFilters");
        }
        editor.commit();
    }

    public final void saveTopupLimit(int i) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("topupLimited", i);
        editor.commit();
    }

    public final SignUpSession getSignUpSession() {
        return signUpSession;
    }

    /** Keeps the sign-up session and stores it, as loadSignUpSession reads it back. */
    public final void setSignUpSession(SignUpSession signUpSession) {
        this.signUpSession = signUpSession;
        SharedPreferences.Editor editor = prefs.edit();
        // Null is written as a null string, which SharedPreferences treats as removing the key, so
        // loadSignUpSession then reads null.
        editor.putString("signUpSession", signUpSession != null ? new Gson().toJson(signUpSession) : null);
        editor.commit();
    }

    public final String getLastEmail() {
        return prefs.getString("lastEmail", null);
    }

    public final void setLastEmail(String email) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lastEmail", email);
        editor.commit();
    }

    public final void setFirebaseToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firebaseToken", token);
        editor.commit();
    }

    /** The API token saved at login. */
    public final String getToken() {
        return prefs.getString("valmerioApiToken", null);
    }

    public final int getTopupLimitedPref() {
        // Returns 0 until saveTopupLimit has stored a value.
        return prefs.getInt("topupLimited", 0);
    }

    /**
     * A general long reader, for example for the date that saveTopupDate stores.
     */
    public final long getLongPref(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public final void saveTopupDate(long date) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("topupDateLimited", date);
        editor.commit();
    }
}
