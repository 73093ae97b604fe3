package app.support;

import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import xd.k_2;

/**
 * Response, completion and errors are all ignored; the result is only consumed.
 */
public final class UpdateUserSubscriber extends k_2<UpdateUserResponse>
{
    public UpdateUserSubscriber()
    {
    }

    @Override
    public final void a()
    {
    }

    @Override
    public final void c(UpdateUserResponse response)
    {

    }

    @Override
    public final void onError(Throwable cause)
    {

    }
}
