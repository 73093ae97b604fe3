/*
 * Looks up every view the activity needs inside source, casts it to the field's type and assigns
 * it to the target, then attaches click listeners that forward taps to the activity's handlers.
 * All lookups run in the constructor, so the fields are set by the time ButterKnife.bind returns
 * in onCreate and before setupSeekBars uses them.
 */
package com.dornero.valmerio.borrowings.filters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.lendings.views.SeekBarWithLabelsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BorrowingsFiltersActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws an exception naming the field or method when the id is missing from
   * source, so every id bound here must exist in the inflated layout. castView likewise fails when
   * the found view is not of the expected class.
   */
  public BorrowingsFiltersActivity_ViewBinding(BorrowingsFiltersActivity target, View source) {
    // This holder is reused for each view that gets both a field and a listener.
    View view;
    // Each field is assigned by casting the found view to its declared class, e.g.
    // SeekBarWithLabelsView for the six seek bars.
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.borrowings_filters_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mLocationSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_location_SeekBarWithLabelsView, "field 'mLocationSeekBar'"), R.id.borrowings_filters_activity_location_SeekBarWithLabelsView, "field 'mLocationSeekBar'", SeekBarWithLabelsView.class);
    target.mAgeSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_age_SeekBarWithLabelsView, "field 'mAgeSeekBar'"), R.id.borrowings_filters_activity_age_SeekBarWithLabelsView, "field 'mAgeSeekBar'", SeekBarWithLabelsView.class);
    target.mAmountSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_amount_SeekBarWithLabelsView, "field 'mAmountSeekBar'"), R.id.borrowings_filters_activity_amount_SeekBarWithLabelsView, "field 'mAmountSeekBar'", SeekBarWithLabelsView.class);
    target.mRefundSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_refund_SeekBarWithLabelsView, "field 'mRefundSeekBar'"), R.id.borrowings_filters_activity_refund_SeekBarWithLabelsView, "field 'mRefundSeekBar'", SeekBarWithLabelsView.class);
    target.mDonationSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_donation_SeekBarWithLabelsView, "field 'mDonationSeekBar'"), R.id.borrowings_filters_activity_donation_SeekBarWithLabelsView, "field 'mDonationSeekBar'", SeekBarWithLabelsView.class);
    target.mRatingSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_rating_SeekBarWithLabelsView, "field 'mRatingSeekBar'"), R.id.borrowings_filters_activity_rating_SeekBarWithLabelsView, "field 'mRatingSeekBar'", SeekBarWithLabelsView.class);
    // The description names both the field and the handler, so a missing button reports both in
    // its error message.
    view = Utils.findRequiredView(source, R.id.borrowings_filters_activity_validate_Button, "field 'mValidateButton' and method 'onClickOnValidateButton'");
    target.mValidateButton = Utils.castView(view, R.id.borrowings_filters_activity_validate_Button, "field 'mValidateButton'", Button.class);
    // Click handlers go through DebouncingOnClickListener, so rapid repeated taps go through its
    // debounce handling rather than straight to each handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // The handler takes no argument, so the clicked view is dropped here.
        target.onClickOnValidateButton();
      }
    });
    // The two switches are only assigned and get no listeners here; the activity reads their
    // checked state directly when it restores or validates filters.
    target.mNewLendingSwicth = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_only_new_lendings_Swicth, "field 'mNewLendingSwicth'"), R.id.borrowings_filters_activity_only_new_lendings_Swicth, "field 'mNewLendingSwicth'", SwitchCompat.class);
    target.mFbFriendsSwicth = Utils.castView(Utils.findRequiredView(source, R.id.borrowings_filters_activity_facebook_friends_Swicth, "field 'mFbFriendsSwicth'"), R.id.borrowings_filters_activity_facebook_friends_Swicth, "field 'mFbFriendsSwicth'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.borrowings_filters_activity_gender_man_TextView, "field 'mManGenderTextView' and method 'onClickOnManGenderTextView'");
    target.mManGenderTextView = Utils.castView(view, R.id.borrowings_filters_activity_gender_man_TextView, "field 'mManGenderTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // The clicked view is passed on, though the handler highlights its own field regardless.
        target.onClickOnManGenderTextView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.borrowings_filters_activity_gender_woman_TextView, "field 'mWomanGenderTextView' and method 'onClickOnWomanGenderTextView'");
    target.mWomanGenderTextView = Utils.castView(view, R.id.borrowings_filters_activity_gender_woman_TextView, "field 'mWomanGenderTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickOnWomanGenderTextView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.borrowings_filters_activity_gender_man_woman_TextView, "field 'mManWomanGenderTextView' and method 'onClickOnManWomanGenderTextView'");
    target.mManWomanGenderTextView = Utils.castView(view, R.id.borrowings_filters_activity_gender_man_woman_TextView, "field 'mManWomanGenderTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickOnManWomanGenderTextView(v);
      }
    });
    // Only a listener is attached for this id. No field keeps the view, so the reset handler
    // receives it only as its argument.
    view = Utils.findRequiredView(source, R.id.valmerio_action_bar_view_end_TextView, "method 'onClickOnResetFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickOnResetFilters(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
