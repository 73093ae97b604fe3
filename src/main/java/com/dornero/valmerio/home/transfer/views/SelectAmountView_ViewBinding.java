/*
 * Assigns SelectAmountView's amount and currency TextViews, confirm button and keypad from the
 * inflated layout; each lookup throws if its id is missing or the view has another type.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

public class SelectAmountView_ViewBinding implements Unbinder
{
    /**
     * Runs inside ButterKnife.bind in SelectAmountView's constructor, before that constructor
     * configures the keypad and button, so those calls depend on this binding having succeeded.
     */
    public SelectAmountView_ViewBinding( SelectAmountView target, View source )
    {
        target.mTvAmount = Utils.castView( Utils.findRequiredView( source, R.id.tv_amount, "field 'mTvAmount'" ), R.id.tv_amount, "field 'mTvAmount'", TextView.class );
        target.mTvCurrency = Utils.castView( Utils.findRequiredView( source, R.id.tv_currency, "field 'mTvCurrency'" ), R.id.tv_currency, "field 'mTvCurrency'", TextView.class );
        target.mBtnConfirm = Utils.castView( Utils.findRequiredView( source, R.id.btn_confirm, "field 'mBtnConfirm'" ), R.id.btn_confirm, "field 'mBtnConfirm'", ActionButton.class );
        target.mKeypad = Utils.castView( Utils.findRequiredView( source, R.id.keypad, "field 'mKeypad'" ), R.id.keypad, "field 'mKeypad'", KeypadView.class );
    }

    @Override
    public void unbind() {
    }
}
