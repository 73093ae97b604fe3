/*
 * Two buttons each start a new activity on top of this one: yes opens SignUpWithCardActivity and
 * no opens SignUpActivity. Neither passes extras nor finishes this screen, so back from either
 * returns to the question.
 */
package com.dornero.valmerio.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dornero.valmerio.R;
import com.dornero.valmerio.sign_up_with_card.SignUpWithCardActivity;

import app.base.BaseActivity;

/**
 * First screen of the sign-up, opened by the login page's sign-up button: it asks whether the user
 * holds a card bought at a tobacconist. Yes leads to the card sign-up (card number and PIN, then
 * SignUpActivity), no to SignUpActivity directly.
 */
public class TobaccoQuestionActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Both checks answer false and are final, so a subclass can't change them.
     */
    @Override
    public final boolean isPinRequired() {
        return false;
    }

    @Override
    public final boolean isNotLoginScreen() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tobacco_question_activity);
        // The listeners are set after setContentView because findViewById only finds the buttons
        // once the layout is inflated.
        findViewById(R.id.tobacco_question_activity_yes_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TobaccoQuestionActivity.this, SignUpWithCardActivity.class));
            }
        });
        findViewById(R.id.tobacco_question_activity_no_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TobaccoQuestionActivity.this, SignUpActivity.class));
            }
        });
    }
}
