/*
 * Binds the fragment's annotated view fields to the inflated layout and routes validate button
 * clicks to onClickOnValidateButton. ButterKnife.bind finds this class from the fragment's class
 * name and calls the constructor once per inflated view.
 */
package com.dornero.valmerio.home.recharge_cb;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.top_up.AddCreditCardView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

/**
 * Class used for binding the views for fragment RechargeCBFragment
 */
public class RechargeCBFragment_ViewBinding implements Unbinder {

  /**
   * Each view is looked up by id in source, and Utils throws an exception naming the field when
   * the view is missing or of the wrong type. The whole layout must therefore contain every id
   * listed here.
   */
  public RechargeCBFragment_ViewBinding(final RechargeCBFragment target, View source) {
	    target.mValmerioActionBar = Utils.castView(Utils
	        .findRequiredView(source, com.dornero.valmerio.R.id.recharge_cb_fragment_ValmerioActionBar, "field 'mValmerioActionBar'"), com.dornero.valmerio.R.id.recharge_cb_fragment_ValmerioActionBar,
	        "field 'mValmerioActionBar'", ValmerioActionBar.class);

	    target.mWebView = Utils.castView(Utils
	        .findRequiredView(source, com.dornero.valmerio.R.id.recharge_cb_fragment_Webview, "field 'mWebView'"), com.dornero.valmerio.R.id.recharge_cb_fragment_Webview, "field 'mWebView'",
	        WebView.class);

	    // Left as a plain View, since only its visibility is used.
	    target.mAmountLayout = Utils
	        .findRequiredView(source, com.dornero.valmerio.R.id.ll_amount, "field 'mAmountLayout'");

	    target.mAmountEditTextLabel = Utils.castView(Utils
	        .findRequiredView(source, com.dornero.valmerio.R.id.recharge_cb_fragment_amount_EditText, "field 'mAmountEditTextLabel'"), com.dornero.valmerio.R.id.recharge_cb_fragment_amount_EditText,
	        "field 'mAmountEditTextLabel'", EditText.class);

	    target.mAddCreditCardView = Utils.castView(Utils
	        .findRequiredView(source, com.dornero.valmerio.R.id.recharge_cb_fragment_AddCreditCardView, "field 'mAddCreditCardView'"), com.dornero.valmerio.R.id.recharge_cb_fragment_AddCreditCardView,
	        "field 'mAddCreditCardView'", AddCreditCardView.class);

	    // One lookup serves both the field and the click listener, so the button found is the same
	    // one wired to the validate handler.
	    View view = Utils.findRequiredView(source, com.dornero.valmerio.R.id.recharge_cb_fragment_validate_Button, "field 'mValidateButton' and method 'onClickOnValidateButton'");
	    target.mValidateButton = Utils.castView(view, com.dornero.valmerio.R.id.recharge_cb_fragment_validate_Button, "field 'mValidateButton'", Button.class);
	    // The debouncing listener forwards clicks to onClickOnValidateButton.
	    view.setOnClickListener(new ValidateClickListener(target));

	    target.mMessageTextView = Utils.castView(Utils
	        .findRequiredView(source, com.dornero.valmerio.R.id.recharge_cb_fragment_message_TextView, "field 'mMessageTextView'"), com.dornero.valmerio.R.id.recharge_cb_fragment_message_TextView,
	        "field 'mMessageTextView'", TextView.class);

	    target.mRibInformationTextView = Utils.castView(Utils
	        .findRequiredView(source, com.dornero.valmerio.R.id.recharge_cb_fragment_rib_information_TextView, "field 'mRibInformationTextView'"), com.dornero.valmerio.R.id.recharge_cb_fragment_rib_information_TextView,
	        "field 'mRibInformationTextView'", TextView.class);
  }

  /**
   * Does nothing, so the fragment's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
