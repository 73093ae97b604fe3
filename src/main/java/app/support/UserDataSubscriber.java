/*
 * Receives the user info and status paired by ActionDispatcher.loadUserData and stores them as the
 * profile in UserState only when both succeeded. Errors and completion are ignored.
 */
package app.support;

import app.session.UserState;
import rx.Subscriber;

public final class UserDataSubscriber extends Subscriber<ActionDispatcher.BankInfoData>
{
    public UserDataSubscriber()
    {

    }

    @Override
    public final void onCompleted()
    {

    }

    @Override
    public final void onError(Throwable th)
    {

    }

    @Override
    public final void onNext(ActionDispatcher.BankInfoData bankInfoData)
    {
        if (ActionDispatcher.isBothSuccessful(bankInfoData))
        {
            UserState.getInstance().setProfile(bankInfoData);
        }
    }
}
