/*
 * Shared base for the card flow screens. On creation it may send the user to a payment-default
 * screen and finish. It gives subclasses one call that sets the layout, binds views and configures
 * the top action bar. It moves to the next screen by finding its own class in an ordered list of
 * activity classes. Back press and the action bar's start icon both finish the current screen.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultActivity;

import java.util.List;

import app.base.BaseActivity;
import app.session.UserState;
import valmerio.card.callbacks.CardUserData;
import app.util.ActivityNavigator;

/**
 * Parent activity of all the views in succession of the card activate flow
 */
public abstract class BaseValmerioCardActivity extends BaseActivity implements View.OnClickListener {

    public ValmerioActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handlePaymentDefault(false) returns true, this screen is replaced by
        // PaymentDefaultActivity and finished; subclass onCreate code after super still runs on
        // the finishing activity.
        boolean shouldFinish = handlePaymentDefault(false);
        if (shouldFinish) {
            UserState.getInstance();
            // The card status is read and discarded; nothing below uses it.
            UserState.instance.userStatus.getCardStatus();
            String title = getString(R.string.my_valmerio_card_title);

            String explanation = getString(R.string.valmerio_card_payment_default_payment_explanation);
            // The title, an empty subtitle, the explanation and the image settings (raw resource
            // id, alpha 0.4, scale 1.5) travel as extras under fixed string keys.
            Intent intent = new Intent(this, PaymentDefaultActivity.class);
            intent.putExtra("titleExtra", title);
            intent.putExtra("subtitleExtra", "");
            intent.putExtra("explanationExtra", explanation);
            intent.putExtra("imageIdExtra", 2131230927);
            intent.putExtra("imageAlphaExtra", 0.4f);
            intent.putExtra("imageScaleExtra", 1.5f);
            // The next screen is started before finish() is called on this one.
            ActivityNavigator.startActivity(this, intent, false);
            finish();
        }
    }

    /**
     * Used by children to initialize their content view
     * @param content resource of the layout of the children
     * @param actionBarTitle title of the action bar
     */
    public final void setContentWithTitle(int content, int actionBarTitle){
        setContentView(content);
        ButterKnife.bind(this);
        // The start icon is set to a back arrow; the view binding routes its click to
        // onClickOnStartIconActionBar.
        actionBar = findViewById(R.id.top_bar);
        actionBar.setStartIcon(R.drawable.ic_previous);
        actionBar.setTitle(actionBarTitle);
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onClick(View v) {
        /* no default */
    }

    @OnClick
    public void onClickOnStartIconActionBar(){
        finish();
    }

    /**
     * Finds this screen's class in an ordered flow list and starts the class after it, using the
     * alternative list when UserState.instance.loaded is true. For example, at index 1 of a
     * three-entry list, index 2 is started; if the class is last or absent, nothing starts and a
     * debug line is logged. This screen is not finished here.
     */
    public final void proceedToNextActivity(){
        List<Class<BaseActivity>> list = CardUserData.cardFlowActivities;
        Class<BaseActivity> nextActivityClass = null;

        UserState.getInstance();
        if (UserState.instance.loaded) {
            list = CardUserData.cardFlowActivitiesAlt;
            int index = list.indexOf(this.getClass());

            // The upper bound keeps index + 1 inside the list.
            if (index >= 0 && index < list.size() - 1) {
                nextActivityClass = list.get(index + 1);
            }
        }
        else {
            int index = list.indexOf(this.getClass());

            if (index >= 0 && index < list.size() - 1) {
                nextActivityClass = list.get(index + 1);
            }
        }

        if (nextActivityClass != null){
            final Intent i = new Intent(this, nextActivityClass);
            startActivity(i);
        }
        else {
            Log.d("valmerio card", "no proceed defined!");
        }
    }
}
