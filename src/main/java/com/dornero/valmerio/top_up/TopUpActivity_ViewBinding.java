/*
 * Connects TopUpActivity's view fields and click handlers to the inflated layout. The constructor
 * finds each id under the source view, checks the view's type and writes it into the target's
 * field. The validate button and the rib information text view also get debounced listeners that
 * call back into the activity. ButterKnife.bind in the activity's onCreate locates this class by
 * its name, so it runs after setContentView.
 */
package com.dornero.valmerio.top_up;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class TopUpActivity_ViewBinding implements Unbinder {
  public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
    // Each lookup throws if the layout lacks the id, and each cast throws if the view has a
    // different type; the quoted text names the field in that error.
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_up_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.top_up_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.top_up_activity_Webview, "field 'mWebView'"), R.id.top_up_activity_Webview, "field 'mWebView'", WebView.class);
    target.mAmountLayout = Utils.findRequiredView(source, R.id.ll_amount, "field 'mAmountLayout'");
    target.mAmountEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.top_up_activity_amount_EditText, "field 'mAmountEditTextLabel'"), R.id.top_up_activity_amount_EditText, "field 'mAmountEditTextLabel'", EditText.class);
    target.mAddCreditCardView = Utils.castView(Utils.findRequiredView(source, R.id.top_up_activity_AddCreditCardView, "field 'mAddCreditCardView'"), R.id.top_up_activity_AddCreditCardView, "field 'mAddCreditCardView'", AddCreditCardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_up_activity_validate_Button, "field 'mValidateButton' and method 'onClickOnValidateButton'");
    target.mValidateButton = Utils.castView(view, R.id.top_up_activity_validate_Button, "field 'mValidateButton'", Button.class);
    view.setOnClickListener(new ValidateClickListener(target));
    target.mMessageTextView = Utils.castView(Utils.findRequiredView(source, R.id.top_up_activity_message_TextView, "field 'mMessageTextView'"), R.id.top_up_activity_message_TextView, "field 'mMessageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_up_activity_rib_information_TextView, "field 'mRibInformationTextView' and method 'onClickOnRibInformationTextView'");
    target.mRibInformationTextView = Utils.castView(view, R.id.top_up_activity_rib_information_TextView, "field 'mRibInformationTextView'", TextView.class);
    view.setOnClickListener(new RibClickListener(target));
  }

  /**
   * Nothing is cleared here, so the fields and click listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
