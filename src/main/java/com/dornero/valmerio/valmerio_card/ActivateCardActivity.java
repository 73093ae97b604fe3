/*
 * Screen where the user types a card identifier, through a keypad view or the keyboard, and sends
 * it with the session's card token to the activation endpoint. The activity listens to its own
 * edit text through the TextWatcher methods, so the activate button is enabled only while the
 * field holds at least one character. A click shows a progress dialog, builds an
 * ActivateCardRequest and subscribes an ActivateCardCallback, which receives the response.
 */
package com.dornero.valmerio.valmerio_card;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ActivateCardRequest;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import app.base.BaseActivity;
import app.session.UserState;
import valmerio.card.callbacks.ActivateCardCallback;
import app.schedulers.IoScheduler;

public class ActivateCardActivity extends BaseActivity implements TextWatcher{
    public EditText cardIdEditText;
    /**
     * Static, so one value is shared by all instances; the empty-field toast in the click handler
     * passes it as its context.
     */
    public static Context context = null;
    public ActionButton activateButton;
    /**
     * Kept so that a dialog still showing from an earlier click can be dismissed before a new one
     * opens.
     */
    public ProgressDialog loadingDialog;
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Reads the field directly rather than the passed Editable. For example, typing one digit
     * enables the button and deleting it disables it again.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        if (this.cardIdEditText.getText().length() > 0){
            this.activateButton.setEnabled(true);
        }
        else {
            this.activateButton.setEnabled(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.valmerio_card_activate_step2_view);
        ButterKnife.bind(this);

        AppCompatImageView cardViewResource = findViewById(R.id.valmerio_card_activate_step2_view_card_picture);
        cardViewResource.setImageResource(R.drawable.ic_card_premium_faded);
        this.activateButton = findViewById(R.id.valmerio_card_activate_step2_view_activate_card_Button);
        this.activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so it reflects whatever the keypad or keyboard wrote last.
                final String cardId = cardIdEditText.getText().toString();

                UserState.getInstance();
                // The return value of getInstance is discarded; the token is read from the static
                // instance field.
                String cardToken = UserState.instance.userInfo.getCardToken();
                // The button is disabled while the field is empty, so this check covers a click
                // that arrives with an empty field anyway.
                if (!TextUtils.isEmpty(cardId)) {
                    // Dismissing any earlier dialog prevents two dialogs overlapping when the
                    // button is pressed again before the call ends.
                    if ((loadingDialog != null) && (loadingDialog.isShowing())) {
                        loadingDialog.dismiss();
                    }
                    // Uses this activity as the dialog's context.
                    loadingDialog = ProgressDialog.show(ActivateCardActivity.this, null, ActivateCardActivity.this.getString(R.string.common_generic_loading_2));


                    // The request pairs the session card token with the typed identifier. This
                    // chain sets subscribeOn only and applies no observeOn.
                    ValmerioApplication.apiService.activateCard(
                                    new ActivateCardRequest(cardToken,cardId))
                                    .subscribeOn(IoScheduler.getInstance())
                                    .subscribe(new ActivateCardCallback(ActivateCardActivity.this));
                }
                else{
                    Toast.makeText(context,context.getString(R.string.common_generic_all_fields_required), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts disabled because the field is empty and the watcher is attached only afterwards,
        // so afterTextChanged has not run yet.
        this.activateButton.setEnabled(false);
        cardIdEditText = (EditText) this.findViewById(R.id.card_id_edit);
        cardIdEditText.setVisibility(View.VISIBLE);
        this.cardIdEditText.addTextChangedListener(this);

        final KeypadView keypadView = this.findViewById(R.id.keypad);
        // The keypad writes into this edit text, which fires afterTextChanged and so updates the
        // button.
        keypadView.setTextView(this.cardIdEditText);
    }
}
