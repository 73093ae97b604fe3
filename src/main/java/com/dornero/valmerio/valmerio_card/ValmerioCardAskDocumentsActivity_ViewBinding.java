/*
 * Runs the base binding first, which wires the action bar start icon, then attaches a debouncing
 * listener to the continue button that calls onClickOnContinueButton.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ValmerioCardAskDocumentsActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {
    public ValmerioCardAskDocumentsActivity_ViewBinding(final ValmerioCardAskDocumentsActivity activity, View view) {
        super(activity, view);
        Utils.findRequiredView(view, R.id.valmerio_card_ask_documents_continue_Button, "method 'onClickOnContinueButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickOnContinueButton();
            }
        });
    }
}
