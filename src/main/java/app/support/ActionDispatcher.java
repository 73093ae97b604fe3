package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;

import rx.internal.operators.OperatorZip;
import rx.internal.util.ScalarSynchronousObservable;

public final class ActionDispatcher
{
    public static final class BankInfoData
    {
        @NonNull
        public final GetUserInfoResponse userInfo;

        @NonNull
        public final GetUserStatusResponse userStatus;

        public BankInfoData(@NonNull GetUserInfoResponse userInfo, @NonNull GetUserStatusResponse userStatus)
        {
            this.userInfo = userInfo;
            this.userStatus = userStatus;
        }
    }

    /**
     * Requests user info and user status together and delivers them to callback as one
     * BankInfoData, once both have responded.
     */
    public static void loadUserData(xd.k_2<? super BankInfoData> callback)
    {
        xd.e_2<GetUserInfoResponse> obs1 = ValmerioApplication.apiService.getUserInfo();
        xd.e_2<GetUserStatusResponse> obs2 = ValmerioApplication.apiService.getUserStatus();

        ae.e_2 zipFunc = new ae.e_2()
        {
            @Override
            public final Object a(Object abstractResponses, Object abstractResponse2)
            {
                // Arguments arrive in the order of the sources array: obs1 first, obs2 second.
                // Reordering that array breaks these casts.
                return new BankInfoData((GetUserInfoResponse) abstractResponses, (GetUserStatusResponse) abstractResponse2);
            }
        };

        // zip both responses into one BankInfoData
        xd.e_2[] sources = {obs1, obs2};
        xd.e_2 sourceArray = new ScalarSynchronousObservable<>(sources);
        OperatorZip zipOperator = new OperatorZip<>(zipFunc);
        xd.e_2.a_2 onSubscribe = new be.a_2<>(sourceArray.a, zipOperator);
        fe.c_2 createHook = fe.h_2.b;
        new xd.e_2<>(createHook != null ? (xd.e_2.a_2) createHook.a_6(onSubscribe) : onSubscribe).e(ge.a_2.a()).a(zd.a_2.a()).c(callback);
    }

    /**
     * False for null data, for either response being null, or for either response not being
     * successful.
     */
    public static boolean isBothSuccessful(@Nullable BankInfoData bankInfoData)
    {
        return bankInfoData != null && bankInfoData.userInfo != null && bankInfoData.userStatus != null
                && bankInfoData.userInfo.isSuccess() && bankInfoData.userStatus.isSuccess();
    }
}
