/*
 * Shows the confirmation message after a lending is created, built from intent extras: the amount
 * with a euro sign and the lender's chosen username are coloured with the accent colour and set in
 * bold inside localized sentences. A boolean extra picks between two wordings, and the "not
 * validated" wording adds a third sentence after the name. After the message is set, a rating
 * dialog opens when a shared preference flag is false. Two buttons, wired by the view binding
 * class, either open the lending details screen with the received lending or go to the home
 * screen.
 */
package com.dornero.valmerio.lendings.create;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.dialog2.RateAppDialog;
import app.session.SessionStore;

import format.Strings;
import androidx.core.content.ContextCompat;
import app.util.ActivityNavigator;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.lendings.Lending;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.lendings.my.details.MyLendingDetailsActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class ConfirmLendingActivity extends BaseActivity {

  /**
   * Filled by ButterKnife.bind in onCreate and null until then, so none of these may be used
   * before that call.
   */
  @BindView(R.id.top_bar) ValmerioActionBar mValmerioActionBar;
  @BindView(R.id.tv_message) TextView mTvMessage;
  @BindView(R.id.btn_see_lendings) Button mBtnSeeLendings;
  @BindView(R.id.btn_order_card) TextView mBtnOrderCard;

  /**
   * Read from "EXTRA_LENDING_OBJECT", which the guard in onCreate does not require, so it is null
   * when that extra is absent; onSeeLendingsClicked passes it on as it is.
   */
  public Lending lending;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.confirm_lending_activity);
    // Must run after setContentView so the ids exist in the layout, and before the action bar
    // calls below, which would otherwise hit a null field.
    ButterKnife.bind(this);

    mValmerioActionBar.setStyle(1);
    mValmerioActionBar.setStartImage(R.drawable.ic_close_blue, true);
    mValmerioActionBar.setTitle(R.string.confirm_lending_title);
    mValmerioActionBar.hideStartImage();

    // Amount, username and the KYC flag are all required; if any one is missing the activity fails
    // at creation instead of showing a partial message.
    if (getIntent() == null
        || !getIntent().hasExtra("EXTRA_LENDING_AMOUNT")
        || !getIntent().hasExtra("EXTRA_LENDING_KYC_NOT_VALIDATED")
        || !getIntent().hasExtra("EXTRA_LENDING_USERNAME")) {
      throw new IllegalArgumentException("missing param");
    }

    String amount = getIntent().getStringExtra("EXTRA_LENDING_AMOUNT");
    String username = getIntent().getStringExtra("EXTRA_LENDING_USERNAME");
    lending = (Lending) getIntent().getSerializableExtra("EXTRA_LENDING_OBJECT");
    // The guard above already requires this extra, so the default of true applies only if the
    // stored value is not a boolean.
    boolean kyc = getIntent().getBooleanExtra("EXTRA_LENDING_KYC_NOT_VALIDATED", true);

    // A true flag selects the "not validated" texts, which add a third sentence after the name.
    if (kyc) {
      String textP1 = getString(R.string.create_lending_activity_lending_successfully_kyc_not_validated_p1);
      String amountText = Strings.concat(amount, "€");
      String textP2 = getString(R.string.create_lending_activity_lending_successfully_kyc_not_validated_p2);
      String textP3 = getString(R.string.create_lending_activity_lending_successfully_kyc_not_validated_p3);

      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      spannableStringBuilder.append(textP1).append(" ").append(amountText).append(" ").append(textP2).append(" ")
          .append(username).append(". ").append(textP3);

      // Offsets follow the append order p1, space, amount, space, p2, space, name. For example,
      // with p1 of 5 chars, amount "50€" and p2 of 6 chars, the amount spans 6 to 9 and the name
      // starts at 5 + 3 + 2 + 6 + 1 = 17. Changing any appended separator means changing these
      // sums too.
      int startBoldBorrowing = textP1.length() + 1;
      int endBoldBorrowing = startBoldBorrowing + amountText.length();
      int startBoldName = textP1.length() + amountText.length() + 2 + textP2.length() + 1;
      // the highlighted name also covers the following period
      int endBoldName = startBoldName + username.length() + 1;

      int accentColor = ContextCompat.getColor(this, R.color.colorAccent);
      // The colour and bold spans are set over the same two ranges, so both highlights stay
      // aligned when an offset changes.
      spannableStringBuilder.setSpan(new ForegroundColorSpan(accentColor), startBoldBorrowing, endBoldBorrowing, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startBoldBorrowing, endBoldBorrowing, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.setSpan(new ForegroundColorSpan(accentColor), startBoldName, endBoldName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startBoldName, endBoldName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mTvMessage.setText(spannableStringBuilder);
    } else {
      // The same layout but without a third sentence. The message ends with the period, so
      // endBoldName equals the full text length and still stays in bounds.
      String textP1 = getString(R.string.create_lending_activity_lending_successfully_kyc_validated_p1);
      String amountText = Strings.concat(amount, "€");
      String textP2 = getString(R.string.create_lending_activity_lending_successfully_kyc_validated_p2);

      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      spannableStringBuilder.append(textP1).append(" ").append(amountText).append(" ").append(textP2).append(" ")
          .append(username).append(".");

      int startBoldBorrowing = textP1.length() + 1;
      int endBoldBorrowing = startBoldBorrowing + amountText.length();
      int startBoldName = textP1.length() + amountText.length() + 2 + textP2.length() + 1;
      // the highlighted name also covers the following period
      int endBoldName = startBoldName + username.length() + 1;

      int accentColor = ContextCompat.getColor(this, R.color.colorAccent);
      spannableStringBuilder.setSpan(new ForegroundColorSpan(accentColor), startBoldBorrowing, endBoldBorrowing, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startBoldBorrowing, endBoldBorrowing, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.setSpan(new ForegroundColorSpan(accentColor), startBoldName, endBoldName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startBoldName, endBoldName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mTvMessage.setText(spannableStringBuilder);
    }

    // Called before SessionStore.instance is read on the next line.
    SessionStore.init(this);

    // The default is false, so the dialog shows whenever the key was never stored; this class
    // never writes the key.
    boolean checkFirstBorrowing = SessionStore.instance.prefs.getBoolean("SP_KEY_CHECK_FIRST_LENDING", false);

    if (!checkFirstBorrowing) {
      RateAppDialog rateAppDialog = new RateAppDialog(this);
      rateAppDialog.selectedButton = 2;
      rateAppDialog.show();
    }
  }

  @OnClick public void onSeeLendingsClicked() {
    Intent intent = new Intent(this, MyLendingDetailsActivity.class);
    intent.putExtra("lendingExtra", lending);
    ActivityNavigator.startActivity(this, intent, true);
  }

  @OnClick public void onOrderCardClicked() {
    HomeActivity.startHomeAtLandingSpot(this, "", false);
  }
}
