/*
 * Binds the card review screen's views, throwing at bind time if any id is missing or, for the
 * cast fields, if a view has the wrong type. The text fields and loader are typed views, while the
 * confirm button is bound as a plain View.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class ValmerioCardReviewActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {

    public ValmerioCardReviewActivity_ViewBinding(ValmerioCardReviewActivity activity, View view) {
        super(activity, view);
        activity.productText = Utils.castView(Utils.findRequiredView(view, R.id.product_text, "field 'productText'"), R.id.product_text, "field 'productText'", TextView.class);
        activity.addressText = Utils.castView(Utils.findRequiredView(view, R.id.address_text, "field 'addressText'"), R.id.address_text, "field 'addressText'", TextView.class);
        activity.amountText = Utils.castView(Utils.findRequiredView(view, R.id.amount_text, "field 'amountText'"), R.id.amount_text, "field 'amountText'", TextView.class);
        // There is no castView here, so any view type carrying confirm_order_button is accepted.
        activity.continueButton = Utils.findRequiredView(view, R.id.confirm_order_button, "field 'continueButton'");
        activity.mLoader = Utils.castView(Utils.findRequiredView(view, R.id.loader, "field 'mLoader'"), R.id.loader, "field 'mLoader'", ProgressBar.class);
    }
}
