/*
 * Shows the result of a card activation in a dialog whose title, label and picture come from
 * DialogCardParams. Its single button applies the outcome to the identification manager, counting
 * failures and locking after three. It then asks the activity to re-check step 0 and closes
 * itself. The callback must be an ActivationDialogCallback, since onClick casts it.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;

import java.util.LinkedHashMap;

public class DialogCard extends Dialog {


    /**
     * Resource ids for the three views plus the callback; all must be set before the constructor,
     * which applies them at once.
     */
    public static final class DialogCardParams {
        public int titleRes;
        public int labelRes;
        public int pictureRes;
        public DialogCardCallback callback;

    }

    /**
     * Declares no methods; it only marks objects that can be passed as the callback.
     */
    public interface DialogCardCallback {
    }
    @BindView(R.id.dialog_card_successfully_activated_title)
    AppCompatTextView mTitle;
    @BindView(R.id.dialog_card_successfully_activated_label)
    AppCompatTextView mLabel;
    @BindView(R.id.dialog_card_successfully_activated_picture)
    AppCompatImageView mPicture;

    public final DialogCardCallback callback;

    public DialogCard(Context context, DialogCardParams params) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_card_successfully_activated);

        // The content view must be set first so the lookups find the inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());

        mTitle.setText(params.titleRes);
        mLabel.setText(params.labelRes);
        mPicture.setImageResource(params.pictureRes);
        callback = params.callback;
    }

    @OnClick
    public void onClick() {
        // With a null callback the button does nothing, not even dismiss.
        if (callback != null) {
            if (((ActivationDialogCallback) callback).isTobacco) {
                ((ActivationDialogCallback) callback).manager.cardValid = true;
            } else {
                ((ActivationDialogCallback) callback).manager.failedAttempts++;
                ((ActivationDialogCallback) callback).manager.cardValid = false;
            }
            ((ActivationDialogCallback) callback).manager.locked = false;
            // locked is cleared and then recomputed, so it is true exactly when failedAttempts has
            // reached 3. For example, the third failure sets locked, and onStepChanged then
            // finishes the activity.
            if (((ActivationDialogCallback) callback).manager.failedAttempts >= 3) {
                ((ActivationDialogCallback) callback).manager.locked = true;
            }
            ((ActivationDialogCallback) callback).manager.listener.onStepChanged(((ActivationDialogCallback) callback).manager);
            // The dialog closes only after the listener has handled the outcome.
            dismiss();
        }
    }
}
