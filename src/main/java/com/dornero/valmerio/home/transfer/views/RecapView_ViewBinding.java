/*
 * Assigns RecapView's six bound views from its inflated layout by id, checking that each view
 * exists and has the expected type.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.views.SwipeButton;

public class RecapView_ViewBinding implements Unbinder
{
    /**
     * Each findRequiredView call throws with the quoted field name if the id is absent, and
     * castView throws if the view is not of the given class. The fields are package-private in
     * RecapView, so this class can set them directly, and unbind leaves them in place.
     */
    public RecapView_ViewBinding( RecapView target, View source )
    {
        target.mTvAmount = Utils.castView( Utils.findRequiredView( source, R.id.tv_amount, "field 'mTvAmount'" ), R.id.tv_amount, "field 'mTvAmount'", TextView.class );
        target.mTvName = Utils.castView( Utils.findRequiredView( source, R.id.tv_name, "field 'mTvName'" ), R.id.tv_name, "field 'mTvName'", TextView.class );
        target.mTvAmountBefore = Utils.castView( Utils.findRequiredView( source, R.id.tv_amount_before, "field 'mTvAmountBefore'" ), R.id.tv_amount_before, "field 'mTvAmountBefore'", TextView.class );
        target.mTvAmountAfter = Utils.castView( Utils.findRequiredView( source, R.id.tv_amount_after, "field 'mTvAmountAfter'" ), R.id.tv_amount_after, "field 'mTvAmountAfter'", TextView.class );
        target.mSwipeButton = Utils.castView( Utils.findRequiredView( source, R.id.swipe_button, "field 'mSwipeButton'" ), R.id.swipe_button, "field 'mSwipeButton'", SwipeButton.class );
        target.mEtDescription = Utils.castView( Utils.findRequiredView( source, R.id.et_description, "field 'mEtDescription'" ), R.id.et_description, "field 'mEtDescription'", EditTextLabel.class );
    }

    @Override
    public void unbind() {
    }
}
