/*
 * Subscriber for user-update responses that ignores every event, so both the results and the
 * errors are discarded.
 */
package app.support;

import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import rx.Subscriber;

public final class UpdateUserSubscriber extends Subscriber<UpdateUserResponse>
{
    public UpdateUserSubscriber()
    {
    }

    @Override
    public final void onCompleted()
    {
    }

    @Override
    public final void onNext(UpdateUserResponse response)
    {

    }

    @Override
    public final void onError(Throwable cause)
    {

    }
}
