/*
 * Handles the reply to the premium-card payment request made from ValmerioCardReviewActivity. A
 * null or unsuccessful response shows an error toast. A successful one logs an analytics event
 * chosen by UserState's premiumCard flag, then starts the activity two places after the review
 * screen in the card flow list for that flag. The success and error paths both end by hiding the
 * activity's loader and showing its continue button again, so the screen is usable after every
 * reply.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.OrderPremiumValmerioPaymentResponse;

import java.util.List;

import app.support.AnalyticsTracker;
import app.network.ApiCallback;
import app.base.BaseActivity;
import valmerio.card.callbacks.CardUserData;
import app.session.UserState;
import app.util.ActivityNavigator;

/**
 * Keeps a reference to the review activity, whose mLoader and continueButton fields it reads and
 * changes directly.
 */
public final class ReviewPaymentCallback extends ApiCallback<OrderPremiumValmerioPaymentResponse> {
    public final ValmerioCardReviewActivity activity;

    public ReviewPaymentCallback(ValmerioCardReviewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(OrderPremiumValmerioPaymentResponse orderPremiumValmerioPaymentResponse) {
        Class<?> nextActivity;
        OrderPremiumValmerioPaymentResponse orderPremiumValmerioPaymentResponse2 = orderPremiumValmerioPaymentResponse;
        ValmerioCardReviewActivity valmerioCardReviewActivity = this.activity;
        // A null body and a body whose isSuccess is false are treated alike;
        // ActivityNavigator.getErrorMessage receives the possibly null response to build the toast
        // text.
        if (orderPremiumValmerioPaymentResponse2 == null || !orderPremiumValmerioPaymentResponse2.isSuccess()) {
            Toast.makeText(valmerioCardReviewActivity, ActivityNavigator.getErrorMessage(valmerioCardReviewActivity, orderPremiumValmerioPaymentResponse2), Toast.LENGTH_SHORT).show();
        } else {
            if (UserState.getInstance().premiumCard) {
                AnalyticsTracker.instance.logEvent(valmerioCardReviewActivity.getApplicationContext(), "premium_wallet_payment");
            } else {
                AnalyticsTracker.instance.logEvent(valmerioCardReviewActivity.getApplicationContext(), "classic_wallet_payment");
            }
            // The flow lists are searched by the runtime class of the activity, so a match is
            // found only when that exact class is in the list.
            Class<?> currentActivityClass = valmerioCardReviewActivity.getClass();
            if (!UserState.getInstance().premiumCard) {
                List<Class<BaseActivity>> cardFlowActivities = CardUserData.cardFlowActivities;
                // indexOf returns -1 when the class is absent. With a five-entry list and the
                // activity at index 2, the guard passes and index 4 is started; at index 3 or
                // later nothing is started.
                int i = cardFlowActivities.indexOf(currentActivityClass);
                // The guard keeps get(i + 2) inside the list.
                if (i < 0 || i >= cardFlowActivities.size() - 2) {
                    nextActivity = null;
                } else {
                    // jumps two steps ahead in the flow
                    nextActivity = cardFlowActivities.get(i + 2);
                }
            } else {
                // The premium branch mirrors the classic one but reads cardFlowActivitiesAlt, so
                // the two flows can move on to different screens.
                List<Class<BaseActivity>> cardFlowActivitiesAlt = CardUserData.cardFlowActivitiesAlt;
                int i = cardFlowActivitiesAlt.indexOf(currentActivityClass);
                if (i < 0 || i >= cardFlowActivitiesAlt.size() - 2) {
                    nextActivity = null;
                } else {
                    // jumps two steps ahead in the flow
                    nextActivity = cardFlowActivitiesAlt.get(i + 2);
                }
            }
            if (nextActivity != null) {
                valmerioCardReviewActivity.startActivity(new Intent(valmerioCardReviewActivity, nextActivity));
            } else {
                // With no next screen the user stays on the review activity and only a debug log
                // records it.
                Log.d("valmerio card", "no proceed defined!");
            }
        }
        // Runs after either branch, so the loader is hidden and the button restored on a failed
        // response too.
        valmerioCardReviewActivity.mLoader.setVisibility(View.INVISIBLE);
        valmerioCardReviewActivity.continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        // onError shows the generic network error instead of a server message, then restores the
        // same two views as onSuccess.
        Toast.makeText(this.activity, this.activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        this.activity.mLoader.setVisibility(View.INVISIBLE);
        this.activity.continueButton.setVisibility(View.VISIBLE);
    }
}
