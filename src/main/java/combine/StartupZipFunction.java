/*
 * Combiner for a four-way RxJava zip: it packs the token check, globals, user info and user status
 * into one StartupResponses value. The argument order is the order of the zipped sources.
 */
package combine;

import com.dornero.valmerio.api.valmerio.models.global.RequestGlobalsResponse;
import com.dornero.valmerio.api.valmerio.models.login.VerifyTokenResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;

import app.support.StartupResponses;
import rx.functions.Func4;

/**
 * Joins the four startup responses of the splash screen into one StartupResponses.
 */
public final class StartupZipFunction implements Func4<VerifyTokenResponse, RequestGlobalsResponse, GetUserInfoResponse, GetUserStatusResponse, StartupResponses> {
    @Override
    public StartupResponses call(VerifyTokenResponse verifyToken, RequestGlobalsResponse globals,
                                 GetUserInfoResponse userInfo, GetUserStatusResponse userStatus) {
        // Passes the four responses through in the same order, without checks; a null response is
        // stored as null.
        return new StartupResponses(verifyToken, globals, userInfo, userStatus);
    }
}
