package com.dornero.valmerio.valmerio_card;

import android.view.View;

import com.dornero.valmerio.R;

import bindinghelpers.ButterKnifeUtils;
import bindinghelpers.DebouncingClickListener;

/**
 * The base binding runs first so the action bar start icon is wired before the continue button.
 */
public class ValmerioCardAskDocumentsActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {
    public ValmerioCardAskDocumentsActivity_ViewBinding(final ValmerioCardAskDocumentsActivity activity, View view) {
        super(activity, view);
        ButterKnifeUtils.findRequiredView(view, R.id.valmerio_card_ask_documents_continue_Button, "method 'onClickOnContinueButton'").setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickOnContinueButton();
            }
        });
    }
}
