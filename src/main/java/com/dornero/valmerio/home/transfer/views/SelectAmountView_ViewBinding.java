package com.dornero.valmerio.home.transfer.views;

import android.view.View;
import android.widget.TextView;

import binding.ButterKnifeUtils;
import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

/**
 * Binds the amount views by id; the keypad is then wired to mTvAmount in the SelectAmountView
 * constructor.
 */
public class SelectAmountView_ViewBinding implements Unbinder
{
    public SelectAmountView_ViewBinding( SelectAmountView target, View source )
    {
        // tv_amount is the field the keypad edits and the confirm listener reads.
        target.mTvAmount = ButterKnifeUtils.castView( ButterKnifeUtils.findRequiredView( source, R.id.tv_amount, "field 'mTvAmount'" ), R.id.tv_amount, "field 'mTvAmount'", TextView.class );
        target.mTvCurrency = ButterKnifeUtils.castView( ButterKnifeUtils.findRequiredView( source, R.id.tv_currency, "field 'mTvCurrency'" ), R.id.tv_currency, "field 'mTvCurrency'", TextView.class );
        // btn_confirm must be an ActionButton, since SelectAmountView enables and disables it as
        // the amount changes.
        target.mBtnConfirm = ButterKnifeUtils.castView( ButterKnifeUtils.findRequiredView( source, R.id.btn_confirm, "field 'mBtnConfirm'" ), R.id.btn_confirm, "field 'mBtnConfirm'", ActionButton.class );
        target.mKeypad = ButterKnifeUtils.castView( ButterKnifeUtils.findRequiredView( source, R.id.keypad, "field 'mKeypad'" ), R.id.keypad, "field 'mKeypad'", KeypadView.class );
    }
}
