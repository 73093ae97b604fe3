/*
 * Changes the locally stored PIN in three entries: the current PIN, a new PIN, and the new PIN
 * once more. step holds the stage and newPin holds the first new entry. Every completed entry runs
 * onPinEntered, which either advances, repeats or goes back a stage, and only a matching second
 * entry saves the PIN and shows a confirmation. Back shows an exit dialog instead of leaving
 * straight away.
 */
package com.dornero.valmerio.user_menu.security;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import app.base.BaseActivity;
import app.session.SessionStore;

/**
 * Allow the valmerio's user to change his pin code
 */

public class ChangePinActivity extends BaseActivity implements PinEntryEditText.OnPinEnteredListener {

    // Views
    @BindView(R.id.change_pin_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.change_pin_activity_information_TextView)
    TextView mInformationTextView;
    @BindView(R.id.change_pin_activity_error_TextView)
    TextView mErrorTextView;
    @BindView(R.id.change_pin_activity_pin_EditText)
    PinEntryEditText mPinEntryEditText;
    @BindView(R.id.keypad)
    KeypadView mKeypadView;

    // 0 asks the current PIN, 1 the new one, 2 the new one again
    public int step;
    /**
     * Holds the first new entry until the second one is checked against it; it is set only in step
     * 1.
     */
    public String newPin;


    /* --------------------------------------------------------- */
    /* > Life cycle < */
    /* --------------------------------------------------------- */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pin_activity);

        // Use ButterKnife to init views
        ButterKnife.bind(this);

        // The keypad types into the PIN field, and onPinEntered fires once that field is full.
        mKeypadView.setTextView(mPinEntryEditText);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.change_pin_title);
        // The first prompt matches step's starting value of 0.
        mInformationTextView.setText(R.string.change_pin_current_pin);

        mPinEntryEditText.setOnPinEnteredListener(this);
    }

    /* --------------------------------------------------------- */
    /* > Activity methods < */
    /* --------------------------------------------------------- */

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so Back only closes the screen through the dialog's
        // yes button; no closes the dialog and keeps the screen.
        final SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(this);
        dialogBuilder.message = getString(R.string.common_generic_incomplete_sure_to_exit);
        dialogBuilder.mainButtonText = getString(R.string.common_generic_yes);
        dialogBuilder.secondaryButtonText = getString(R.string.common_generic_no);
        dialogBuilder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
            @Override
            public final void onClick() {
                ChangePinActivity.this.finish();
            }
        };

        // Display dialog
        final SimpleDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /* --------------------------------------------------------- */
    /* > OnPinEnteredListener < */
    /* --------------------------------------------------------- */

    @Override
    public final void onPinEntered(CharSequence charSequence) {
        // The store is initialised on every entry, before instance is used.
        SessionStore.init(this);
        String entered = charSequence.toString();
        // Every path except success clears the field and hides the error first. For example, at
        // step 0 the stored PIN "1234" moves to step 1 and a wrong one stays at 0. At step 1,
        // "5678" is saved as newPin and moves to step 2. At step 2, "5679" shows a mismatch and
        // returns to step 1, while "5678" skips this block and saves.
        if (step != 2 || !entered.equals(newPin)) {
            mPinEntryEditText.setText("");
            mErrorTextView.setVisibility(View.INVISIBLE);
            if (step == 0 && !entered.equals(SessionStore.instance.getPinCode())) {
                // The current PIN is asked again until it is right.
                mErrorTextView.setText(R.string.login_pin_wrong_pin);
                mErrorTextView.setVisibility(View.VISIBLE);
            } else if (step == 1) {
                newPin = entered;
                step = 2;
                mInformationTextView.setText(R.string.signup_activity_step_pin_setup_subtitle_2);
            } else {
                // After the current PIN, or a second entry that doesn't match, the new PIN is asked.
                if (step == 2) {
                    mErrorTextView.setText(R.string.pins_dont_match);
                    mErrorTextView.setVisibility(View.VISIBLE);
                }
                step = 1;
                mInformationTextView.setText(R.string.signup_activity_step_pin_setup_subtitle);
            }
            return;
        }
        // The new PIN, entered twice, is stored on this device, with no server call.
        SessionStore.instance.savePinCode(charSequence.toString());

        // Show a confirmation message on a popup
        final SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(this);
        dialogBuilder.message = this.getString(R.string.change_pin_pin_modified);
        // The dialog cannot be dismissed, so the screen closes only through its button once the
        // PIN is saved.
        dialogBuilder.cancelable = false;
        dialogBuilder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
            @Override
            public final void onClick() {
                ChangePinActivity.this.finish();
            }
        };

        // Display dialog
        final SimpleDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}
