/*
 * Drives the card activation screen in two steps inside a container supplied by its owner. The
 * constructor shows the first step, sets the action bar title through the host and hides the bar.
 * Tapping the activate button swaps in the step-two layout, updates the title, subtitle and bar
 * visibility, and wires a card ID field filled from an on-screen keypad. Text in that field
 * enables the activation button, whose taps go to ActivateCardClickListener with this presenter.
 * Premium card users get different artwork on both steps.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import app.card.view.ActivateCardClickListener;
import app.session.UserState;

public final class CardActivatePresenter extends BaseCardPresenter implements TextWatcher {
    public ActionButton activateButton;
    public EditText cardIdEdit;
    public final ViewGroup container;
    public final boolean initialFlag;
    /**
     * Receives every action bar change this presenter makes.
     */
    public final ActionBarHost host;

    public CardActivatePresenter(Context context, ViewGroup container2, boolean initialFlag2, ActionBarHost host2) {
        super(context, R.layout.valmerio_card_activate_view, container2);
        this.container = container2;
        this.host = host2;
        this.initialFlag = initialFlag2;
        this.view.findViewById(R.id.valmerio_card_activate_view_activate_card_Button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CardActivatePresenter.this.host.setActionBarTitle(CardActivatePresenter.this.context.getString(R.string.signup_with_card_step_number_identification_title));
                CardActivatePresenter.this.host.setActionBarSubtitle(CardActivatePresenter.this.context.getString(R.string.activate_my_card));
                CardActivatePresenter.this.host.setActionBarShown(true);
                // The step-one view is removed before the step-two view replaces it in the same
                // field, so later lookups on view see only step two.
                CardActivatePresenter.this.container.removeView(CardActivatePresenter.this.view);
                // Inflated with a null parent and attached to the container a few lines below.
                CardActivatePresenter.this.view = View.inflate(CardActivatePresenter.this.context, R.layout.valmerio_card_activate_step2_view, null);
                // The card type comes from the session's user status; any value other than the
                // premium constant keeps the layout's default picture.
                if (UserState.getInstance().userStatus.getCardType().equals(
                        ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
                    ((AppCompatImageView) CardActivatePresenter.this.view.findViewById(R.id.valmerio_card_activate_step2_view_card_picture)).setImageResource(R.drawable.ic_card_premium_faded);
                }
                CardActivatePresenter.this.container.addView(CardActivatePresenter.this.view);
                CardActivatePresenter.this.activateButton = CardActivatePresenter.this.view.findViewById(R.id.valmerio_card_activate_step2_view_activate_card_Button);
                CardActivatePresenter.this.activateButton.setOnClickListener(new ActivateCardClickListener(CardActivatePresenter.this));
                // The button starts disabled; afterTextChanged enables it once the card ID field
                // holds text.
                CardActivatePresenter.this.activateButton.setEnabled(false);
                CardActivatePresenter.this.cardIdEdit = CardActivatePresenter.this.view.findViewById(R.id.card_id_edit);
                CardActivatePresenter.this.cardIdEdit.setVisibility(View.VISIBLE);
                // Registering the presenter as a TextWatcher is what makes afterTextChanged run on
                // each edit.
                CardActivatePresenter.this.cardIdEdit.addTextChangedListener(CardActivatePresenter.this);
                ((KeypadView) CardActivatePresenter.this.view.findViewById(R.id.keypad)).setTextView(CardActivatePresenter.this.cardIdEdit);
            }
        });
        // Unlike the step-two lookup, this one searches the container, not the inflated view.
        if (UserState.getInstance().userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
            // premium card picture
            ((ImageView) container2.findViewById(R.id.card_image)).setImageResource(2131230930);
        }
        host2.setActionBarTitle(context.getString(R.string.my_valmerio_card_title));
        // The first step starts with the action bar hidden, and the step-two tap shows it again.
        host2.setActionBarShown(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any length above zero enables the button, so one character is enough and no format is
        // checked here; clearing the field disables it again.
        if (this.cardIdEdit.getText().length() > 0) {
            this.activateButton.setEnabled(true);
        } else {
            this.activateButton.setEnabled(false);
        }
    }
}
