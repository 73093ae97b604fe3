/*
 * Handles the server reply to creating a lending from the review screen. A null or unsuccessful
 * reply shows an error dialog and a toast with the server's message. A successful reply posts one
 * or two chat messages to the borrower, then fetches the new lending's details and hands them to
 * LendingFetchCallback. Each request runs on the IO scheduler and delivers its result on the main
 * thread. The chat posts and the fetch are subscribed separately, so the order in which they
 * finish is not fixed. The text and amounts come from fields of the activity: message,
 * borrowingRequest and createLendingRequest.
 */
package app.lending.review;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.chat.CreateChatMessageRequest;
import com.dornero.valmerio.api.valmerio.models.lendings.CreateLendingResponse;
import com.dornero.valmerio.lendings.create.ReviewLendingActivity;

import app.network.ApiCallback;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;
import chat.model.ChatMessage;

public final class CreateLendingCallback extends ApiCallback
{
    public final ReviewLendingActivity activity;

    /**
     * No-op success handler shared by both chat posts; their responses are discarded.
     */
    private static final Action1<Object> IGNORE_RESULT = new Action1<Object>()
    {
        @Override
        public void call(Object o)
        {
        }
    };

    /**
     * Shared error handler for the chat posts that only logs, so a failed post shows no UI and
     * does not stop the detail fetch.
     */
    private static final Action1<Throwable> LOG_CHAT_ERROR = new Action1<Throwable>()
    {
        @Override
        public void call(Throwable th)
        {
            Log.e("Geronimo", "createChatMessage: ", th);
        }
    };

    public CreateLendingCallback(ReviewLendingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o)
    {
        // A reply of another type throws ClassCastException here; null passes the cast and is
        // treated as a failure below.
        CreateLendingResponse response = (CreateLendingResponse) o;
        ReviewLendingActivity activity = this.activity;

        if (response == null || !response.isSuccess())
        {
            //Error
            ErrorDialogs.show(1056, activity, true);
            // The possibly null response is passed on to build the toast text.
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        }
        else
        {
            //Send message or smth
            if(!TextUtils.isEmpty(activity.message))
            {
                // The free-text note is sent only when non-empty. Its result is not used here;
                // a failure is only logged.
                ChatMessage chatMessage = new ChatMessage(activity.message, null, activity.borrowingRequest.getUserId());
                ValmerioApplication.apiService.createChatMessage(new CreateChatMessageRequest(chatMessage))
                        .subscribeOn( IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IGNORE_RESULT, LOG_CHAT_ERROR);
            }

            // Sent on every successful reply, unlike the optional note above. The text is the
            // request title, a space and the amount: title "Car" and amount "500" give "Car 500".
            final ChatMessage chatMessage = new ChatMessage(activity.borrowingRequest.getTitle() + " " + activity.createLendingRequest.getAmount(), null, activity.borrowingRequest.getUserId());
            // Marks this message with type 1, while the note above leaves messageType unset.
            chatMessage.messageType = 1;
            ValmerioApplication.apiService.createChatMessage(new CreateChatMessageRequest(chatMessage))
                    .subscribeOn( IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IGNORE_RESULT, LOG_CHAT_ERROR);

            //Fetch
            ValmerioApplication.apiService.getLendingDetails(response.getId())
                    .subscribeOn( IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LendingFetchCallback(activity));
        }
    }

    /**
     * Nothing to do at completion; all handling happens in onSuccess and onError.
     */
    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(Throwable th)
    {
        // Transport failure: the same dialog as a rejected reply is shown, but the toast uses the
        // generic network error text because there is no server message.
        Log.e("Geronimo", "onError: ", th);
        ReviewLendingActivity activity = this.activity;
        ErrorDialogs.show(1056, activity, true);
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}
