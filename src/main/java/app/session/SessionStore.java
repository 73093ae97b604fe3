package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.gb_2;
import com.google.android.gms.internal.firebase_auth_api.ib_2;
import com.google.android.gms.internal.firebase_auth_api.la_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.h_2;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsRequest;

import g4.o;

import java.util.StringTokenizer;

import t6.b0_2;

import signup.SignUpSession;

public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();
    public SharedPreferences prefs;

    public SignUpSession signUpSession;

    public static void init(Context context) {
        SessionStore store = INSTANCE;
        if (store.prefs == null && context != null) {
            store.prefs = context.getSharedPreferences("com.geronimostudios.valmerio.preferences", Context.MODE_PRIVATE);
        }
    }

    public final String getFirebaseToken() {
        return prefs.getString("firebaseToken", null);
    }

    public final void setCustomFirebaseToken(String str) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("customFirebaseToken", str);
        editor.commit();
        if (str != null) {
            // Signs in to Firebase with the custom token
            try {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                o.e(str);
                b0_2 callback = new b0_2(auth);
                o.e(str);
                String authId = auth.i;
                ib_2 authApi = auth.e;
                gb_2 operation = new la_2(str, authId);
                operation.e(auth.a);
                operation.d(callback);
                authApi.a(operation).d(new EmptyTaskListener());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final void clear() {
        signUpSession = null;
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
                pin = pin + (char) (codes[i] - 48 ^ "com.dornero.valmerio".charAt(i % 16));
            }
            return pin;
        }
        return null;
    }

    public final void loadSignUpSession() {
        final String string = prefs.getString("signUpSession", null);
        final h_2 gson = new h_2();
        SignUpSession signUpSession;
        if (TextUtils.isEmpty(string)) {
            signUpSession = null;
        }
        else {
            signUpSession = (SignUpSession) gson.c(SignUpSession.class, string);
        }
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
        for (int j = 0; j < str.length(); j++) {
            codes[j] = (str.charAt(j) ^ "com.dornero.valmerio".charAt(j % 16)) + 48;
        }
        StringBuilder builder = new StringBuilder();
        for (; i < length; i++) {
            builder.append(codes[i]);
            builder.append(",");
        }
        editor.putString("pinCode", builder.toString());
        editor.commit();
    }

    public final void saveBorrowingsFilters(ListAllBorrowingsRequest listAllBorrowingsRequest) {
        SharedPreferences.Editor editor = prefs.edit();
        if (listAllBorrowingsRequest != null) {
            editor.putString("listBorrowingsFilters", new h_2().h(listAllBorrowingsRequest));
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
}
