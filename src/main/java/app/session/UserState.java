/*
 * Process-wide holder of the signed-in user's profile, status, globals and API token, all kept
 * only in memory except the token. getInstance creates the single instance lazily. Most static
 * helpers read the instance field directly, so getInstance must have been called first or they
 * throw NullPointerException. A cached first name or user id takes precedence over the value in
 * userInfo.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornero.valmerio.api.valmerio.models.global.RequestGlobalsResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.kyc.utils.KycStatus;

import app.support.ActionDispatcher;

public final class UserState {

    /**
     * Created by getInstance on first use and null until then.
     */
    public static UserState instance;

    public boolean loaded = false;
    public GetUserInfoResponse userInfo;
    public GetUserStatusResponse userStatus;
    public RequestGlobalsResponse globals;
    public String firstName;
    public String lastName;
    public String userId;
    public String apiToken;
    public String profilePicture;
    /** The premium card is the one chosen in the card order flow. */
    public boolean premiumCard;

    public static UserState getInstance() {
        if (instance == null) {
            instance = new UserState();
        }
        return instance;
    }

    public static KycStatus getKycStatus() {
        String st;
        // Both userInfo and userStatus must be present; otherwise null is passed to
        // KycStatus.fromApiStatus.
        if (getInstance().userInfo != null && instance.userStatus != null) {
            st = getInstance().userStatus.getKycStatus();
        }
        else {
            st = null;
        }
        return KycStatus.fromApiStatus(st);
    }

    public static String getFirstName() {
        if (instance.firstName != null) {
            return instance.firstName;
        }
        if (instance.userInfo != null && instance.userInfo.getFirstName() != null) {
            // Caches the name from userInfo so later calls return it without reading userInfo;
            // getUserId below does not cache.
            instance.firstName = instance.userInfo.getFirstName();
            return instance.firstName;
        }
        return null;
    }

    public static String getUserId() {
        if (instance.userId != null) {
            return instance.userId;
        }
        if (instance.userInfo != null && instance.userInfo.getUserId() != null) {
            return instance.userInfo.getUserId();
        }
        return null;
    }

    public static boolean isKycIncomplete() {
        return ! isKycComplete();
    }

    public static boolean isKycComplete() {
        // A missing status or a missing KYC status counts as not complete, so isKycIncomplete
        // returns true in both cases.
        return instance.userStatus != null && instance.userStatus.getKycStatus() != null && KycStatus.isValidatedApiStatus(instance.userStatus.getKycStatus());
    }

    public static void setApiToken(Context context, String apiToken) {
        // With a context, the token is also committed under the key that SessionStore.getToken
        // reads and SessionStore.clear removes; with a null context, it is kept only in memory.
        if (context != null) {
            SessionStore.init(context);
            SharedPreferences.Editor editor = SessionStore.instance.prefs.edit();
            editor.putString("valmerioApiToken", apiToken);
            editor.commit();
        }
        instance.apiToken = apiToken;
    }

    public static void setProfile(ActionDispatcher.BankInfoData data) {
        // Null data leaves both fields unchanged; otherwise status and info are replaced together,
        // even by null values.
        if (data != null) {
            instance.userStatus = data.userStatus;
            instance.userInfo = data.userInfo;
        }
    }

    public final String getApiToken() {
        return apiToken;
    }

    public final GetUserInfoResponse getUserInfo() {
        return userInfo;
    }

    public final void setUserInfo(GetUserInfoResponse userInfo) {
        this.userInfo = userInfo;
    }

    public final GetUserStatusResponse getUserStatus() {
        return userStatus;
    }

    public final void setUserStatus(GetUserStatusResponse userStatus) {
        this.userStatus = userStatus;
    }

    public final RequestGlobalsResponse getRequestGlobalsResponse() {
        return globals;
    }

    public final void setRequestGlobalsResponse(RequestGlobalsResponse globals) {
        this.globals = globals;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public final boolean isUserPremium() {
        return premiumCard;
    }

    /** The storage folder of the user's chat images. */
    public static String getStoragePath() {
        // With no user id this yields "images/null/", because string concatenation writes a null
        // reference as null.
        return "images/" + getInstance().getUserId() + "/";
    }
}
