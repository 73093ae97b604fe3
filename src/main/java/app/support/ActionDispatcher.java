/*
 * Loads the user's info and status from the API service together and hands them to a subscriber as
 * one BankInfoData pair. Both requests are zipped, run on the IO scheduler and delivered on the
 * Android main thread. isBothSuccessful lets a subscriber check the pair before using it.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public final class ActionDispatcher
{
    /**
     * Pairs the two responses that loadUserData emits together.
     */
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
     * The callback gets one onNext carrying both results. If either request fails, zip fails the
     * whole stream and the callback gets onError instead.
     */
    public static void loadUserData(Subscriber<? super BankInfoData> callback)
    {
        Observable<GetUserInfoResponse> obs1 = ValmerioApplication.apiService.getUserInfo();
        Observable<GetUserStatusResponse> obs2 = ValmerioApplication.apiService.getUserStatus();

        Func2<GetUserInfoResponse, GetUserStatusResponse, BankInfoData> zipFunc = new Func2<GetUserInfoResponse, GetUserStatusResponse, BankInfoData>()
        {
            @Override
            public final BankInfoData call(GetUserInfoResponse abstractResponses, GetUserStatusResponse abstractResponse2)
            {
                // Arguments arrive in the order given to zip: obs1 first, obs2 second.
                return new BankInfoData(abstractResponses, abstractResponse2);
            }
        };

        // zip both responses into one BankInfoData
        Observable.zip(obs1, obs2, zipFunc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Returns false for a null pair, a null response or any unsuccessful response. It returns true
     * only when both responses report isSuccess.
     */
    public static boolean isBothSuccessful(@Nullable BankInfoData bankInfoData)
    {
        return bankInfoData != null && bankInfoData.userInfo != null && bankInfoData.userStatus != null
                && bankInfoData.userInfo.isSuccess() && bankInfoData.userStatus.isSuccess();
    }
}
