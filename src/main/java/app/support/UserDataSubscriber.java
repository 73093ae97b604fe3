package app.support;

import app.session.UserState;
import xd.k_2;

public final class UserDataSubscriber extends k_2<ActionDispatcher.BankInfoData>
{
    public UserDataSubscriber()
    {

    }

    @Override
    public final void a()
    {

    }

    @Override
    public final void onError(Throwable th)
    {

    }

    /**
     * The profile is updated only when both responses succeeded. Errors and completion are
     * ignored.
     */
    @Override
    public final void c(ActionDispatcher.BankInfoData bankInfoData)
    {
        if (ActionDispatcher.isBothSuccessful(bankInfoData))
        {
            UserState.getInstance().setProfile(bankInfoData);
        }
    }
}
