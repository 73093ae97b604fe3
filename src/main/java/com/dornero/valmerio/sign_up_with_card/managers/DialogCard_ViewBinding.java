/*
 * Fills the dialog's title, label and picture fields from its decor view and hooks its confirm
 * button to onClick through a debouncing listener. ButterKnife's Utils throws for any absent id or
 * wrongly typed view, so the layout must contain all four ids.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import butterknife.internal.Utils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class DialogCard_ViewBinding implements Unbinder {

    public DialogCard_ViewBinding(DialogCard target, View source) {
        target.mTitle
                = Utils.castView(Utils.findRequiredView(source, R.id.dialog_card_successfully_activated_title, "field 'mTitle'"), R.id.dialog_card_successfully_activated_title, "field 'mTitle'", AppCompatTextView.class);
        target.mPicture
                = Utils.castView(Utils.findRequiredView(source, R.id.dialog_card_successfully_activated_picture, "field 'mPicture'"), R.id.dialog_card_successfully_activated_picture, "field 'mPicture'", AppCompatImageView.class);
        target.mLabel
                = Utils.castView(Utils.findRequiredView(source, R.id.dialog_card_successfully_activated_label, "field 'mLabel'"), R.id.dialog_card_successfully_activated_label, "field 'mLabel'", AppCompatTextView.class);
        // The button is not stored in a field; only its click listener ties it to the dialog.
        View view = Utils.findRequiredView(source, R.id.dialog_card_successfully_activated_button, "method 'onClick'");
        view.setOnClickListener(new DialogCardClickListener(target));
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}
