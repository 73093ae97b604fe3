/*
 * Binds the views of ReviewLendingActivity; ButterKnife.bind finds this class by its name. The
 * constructor looks up each required view in the source view by id, casts it to the field's type
 * and assigns it to the activity. It then attaches the three debouncing click listeners that
 * forward to the activity's handlers. A missing view or a view of the wrong type makes the lookup
 * or cast throw, with the field named in the description strings.
 */
package com.dornero.valmerio.lendings.create;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.LabelWithValueView;

public class ReviewLendingActivity_ViewBinding implements Unbinder {

    /**
     * Runs inside ButterKnife.bind in onCreate, so every field is set before the activity's own
     * setup code uses it.
     */
    public ReviewLendingActivity_ViewBinding(ReviewLendingActivity target, View source) {
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_lending_activity_title_TextView, "field 'mTitleTextView'"), R.id.confirm_lending_activity_title_TextView, "field 'mTitleTextView'", TextView.class);
        target.mAmountLabelValueView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_lending_activity_amount, "field 'mAmountLabelValueView'"), R.id.confirm_lending_activity_amount, "field 'mAmountLabelValueView'", LabelWithValueView.class);
        target.mDonationLabelValueView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_lending_activity_donation, "field 'mDonationLabelValueView'"), R.id.confirm_lending_activity_donation, "field 'mDonationLabelValueView'", LabelWithValueView.class);
        target.mDurationLabelValueView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_lending_activity_duration, "field 'mDurationLabelValueView'"), R.id.confirm_lending_activity_duration, "field 'mDurationLabelValueView'", LabelWithValueView.class);
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.confirm_lending_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.confirm_lending_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        // One lookup serves both the mValidateButton field and its click listener, which is why
        // the description names both.
        View view = Utils.findRequiredView(source, R.id.confirm_lending_validate_Button, "field 'mValidateButton' and method 'onClickOnValidateButton'");
        target.mValidateButton = Utils.castView(view, R.id.confirm_lending_validate_Button, "field 'mValidateButton'", Button.class);
        view.setOnClickListener(new ReviewLendingValidateClickListener(target));
        target.mAnonymousCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.confirm_lending_anonymous_CheckBox, "field 'mAnonymousCheckBox'"), R.id.confirm_lending_anonymous_CheckBox, "field 'mAnonymousCheckBox'", CheckBox.class);
        target.mSignCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.confirm_lending_sign_CheckBox, "field 'mSignCheckBox'"), R.id.confirm_lending_sign_CheckBox, "field 'mSignCheckBox'", CheckBox.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_read_more, "field 'mTvReadMore' and method 'onReadMoreClicked'");
        target.mTvReadMore = Utils.castView(view1, R.id.tv_read_more, "field 'mTvReadMore'", TextView.class);
        view1.setOnClickListener(new ReadMoreClickListener(target));
        target.mTvExplanation = Utils.castView(Utils.findRequiredView(source, R.id.tv_explanation, "field 'mTvExplanation'"), R.id.tv_explanation, "field 'mTvExplanation'", TextView.class);
        // The sign text view is not kept in a field; it only receives ConfirmSignClickListener,
        // which opens the empty contract.
        Utils.findRequiredView(source, R.id.confirm_lending_sign_TextView, "method 'onClickOnConfirmLendingSignTextView'").setOnClickListener(new ConfirmSignClickListener(target));
    }

    /**
     * Does nothing, so fields and listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
