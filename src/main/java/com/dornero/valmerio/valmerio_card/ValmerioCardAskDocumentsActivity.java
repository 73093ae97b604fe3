/*
 * Card flow step that, on continue, requests the documents from the API and delivers the result to
 * an AskDocumentsCallback on the main thread. It finishes itself immediately, without waiting for
 * the response. Premium cards get a different card picture.
 */
package com.dornero.valmerio.valmerio_card;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;

import app.session.UserState;
import valmerio.card.callbacks.AskDocumentsCallback;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

public class ValmerioCardAskDocumentsActivity extends BaseValmerioCardActivity {

    @OnClick
    public void onClickOnContinueButton(){
        ValmerioApplication.apiService.getDocs()
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AskDocumentsCallback(ValmerioCardAskDocumentsActivity.this));
        // finish runs right after subscribing, so the callback receives an activity that is
        // already finishing.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super may already have finished this activity for payment default; the layout is set
        // regardless.
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_ask_documents_activity, R.string.my_valmerio_card_title);
        UserState.getInstance();
        if(UserState.instance.userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
            ImageView cardIv = findViewById(R.id.ask_doc_act_card_iv);
            cardIv.setImageResource(2131230930);
        }
    }
}
