/*
 * Fills the five bound fields of SeekBarWithLabelsView from the source view, resolving each by
 * resource id and checking its class. A missing id or a view of another class makes ButterKnife's
 * Utils throw while this constructor runs, so the inflated layout must contain all five.
 */
package com.dornero.valmerio.lendings.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appyvet.materialrangebar.RangeBar;
import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class SeekBarWithLabelsView_ViewBinding implements Unbinder {
  public SeekBarWithLabelsView_ViewBinding(SeekBarWithLabelsView target, View source) {
    target.mLabelTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.seekbar_with_labels_label_TextView, "field 'mLabelTextView'"), R.id.seekbar_with_labels_label_TextView, "field 'mLabelTextView'", TextView.class);
    target.mProgressionTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.seekbar_with_labels_progression_TextView, "field 'mProgressionTextView'"), R.id.seekbar_with_labels_progression_TextView, "field 'mProgressionTextView'", TextView.class);
    // This id is checked against RangeBar, so the layout must use that widget here rather than a
    // platform SeekBar.
    target.mSeekBar = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.seekbar_with_labels_SeekBar, "field 'mSeekBar'"), R.id.seekbar_with_labels_SeekBar, "field 'mSeekBar'", RangeBar.class);
    target.mStartBottomTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.seekbar_with_labels_start_bottom_TextView, "field 'mStartBottomTextView'"), R.id.seekbar_with_labels_start_bottom_TextView, "field 'mStartBottomTextView'", TextView.class);
    target.mEndBottomTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.seekbar_with_labels_end_bottom_TextView, "field 'mEndBottomTextView'"), R.id.seekbar_with_labels_end_bottom_TextView, "field 'mEndBottomTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
