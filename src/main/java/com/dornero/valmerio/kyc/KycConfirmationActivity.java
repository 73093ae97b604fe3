/*
 * Confirmation screen at the end of the KYC flow. It sets the top bar's title from a string
 * resource and, when the close button is tapped, opens HomeActivity and finishes itself.
 */
package com.dornero.valmerio.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;

public class KycConfirmationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.close_button) protected View closeButton;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kyc_confirmation_activity);
        // The child lookups below are scoped to the top_bar view, so they only find ids inside
        // that bar and return null for ids that are not in it.
        View _rootView = findViewById(R.id.top_bar);

        String titleString = getString(R.string.receipt_confirmation);

        View mStartButton   = (View) _rootView.findViewById(R.id.start_button);
        TextView mStartText   = (TextView) _rootView.findViewById(R.id.start_text);
        ImageView mStartImage = (ImageView) _rootView.findViewById(R.id.start_image);

        View mEndButton   = (View) _rootView.findViewById(R.id.end_button);
        TextView mEndText   = (TextView) _rootView.findViewById(R.id.end_text);
        ImageView mEndImage = (ImageView) _rootView.findViewById(R.id.end_image);

        // Title
        TextView mTitleText = (TextView) _rootView.findViewById(R.id.title_text);
        // The title is taken from the receipt_confirmation string resource on every create.
        mTitleText.setText(titleString);

        // ButterKnife
        ButterKnife.bind(this);

        // closeButton is assigned only by the ButterKnife bind call just above, so this line must
        // stay after that call or it would dereference null.
        closeButton.setOnClickListener(this);

    }


    /////////////////////////////////////////
    //      ONCLICK
    //////////////////////////////////////////

    @Override public void onClick(View view) {
        // The comparison is by reference with the bound view, so only that exact view starts the
        // navigation.
        if(view == closeButton) {
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing after startActivity keeps this confirmation screen out of the back stack
            // beneath the new HomeActivity.
            this.finish();
        }

    }
}
