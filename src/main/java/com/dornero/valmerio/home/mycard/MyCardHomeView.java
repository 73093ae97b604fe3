/*
 * A home-screen frame that inflates its card layout into itself. refresh asks CardUserData to
 * fetch the user status, and setActivity finds the card fragment in that activity's fragment
 * manager and keeps it in myCardFragment.
 */
package com.dornero.valmerio.home.mycard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dornero.valmerio.R;
import com.dornero.valmerio.valmerio_card.MyValmerioCardFragment;
import com.dornero.valmerio.home.HomeActivity;

import app.base.BaseActivity;

import valmerio.card.callbacks.CardUserData;

public class MyCardHomeView extends FrameLayout implements HomeActivity.Refreshable {

    public MyValmerioCardFragment myCardFragment;

    public MyCardHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.home_activity_my_card_view, this);
    }

    @Override
    public void refresh() {
        CardUserData.fetchUserStatus();
    }


    public void setActivity(BaseActivity activity) {
        // Call this only after the activity holds fragment_my_card. Otherwise the lookup yields
        // null, myCardFragment stays null, and the log line prints false.
        myCardFragment = (MyValmerioCardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_my_card);
        Log.d("checkFragment", "test check myCard" + (myCardFragment != null));
    }
}
