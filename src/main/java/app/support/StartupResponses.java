/*
 * Immutable bundle of the four responses gathered at startup: token verification, globals, user
 * info and user status. Each field may be null, so readers must check a field before using it.
 */
package app.support;

import androidx.annotation.Nullable;

import com.dornero.valmerio.api.valmerio.models.global.RequestGlobalsResponse;
import com.dornero.valmerio.api.valmerio.models.login.VerifyTokenResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;

public final class StartupResponses
{
    @Nullable
    public final RequestGlobalsResponse globals;

    /**
     * Arguments come in the order verifyToken, globals, userInfo, userStatus, which differs from
     * the order the fields are declared.
     */
    public StartupResponses(@Nullable VerifyTokenResponse verifyToken, @Nullable RequestGlobalsResponse globals, @Nullable GetUserInfoResponse userInfo, @Nullable GetUserStatusResponse userStatus)
    {

        this.verifyToken = verifyToken;
        this.globals = globals;
        this.userInfo = userInfo;
        this.userStatus = userStatus;
    }

    @Nullable
    public final GetUserInfoResponse userInfo;

    @Nullable
    public final VerifyTokenResponse verifyToken;

    @Nullable
    public final GetUserStatusResponse userStatus;
}
