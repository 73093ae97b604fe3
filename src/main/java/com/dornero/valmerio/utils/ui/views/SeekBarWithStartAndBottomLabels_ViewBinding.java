/*
 * Fills the three child-view fields of a SeekBarWithStartAndBottomLabels from an already inflated
 * view tree: each field is looked up by its id and cast to its declared type, all inside the
 * constructor.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dornero.valmerio.R;

public class SeekBarWithStartAndBottomLabels_ViewBinding implements Unbinder {

    /**
     * ButterKnife's findRequiredView throws if the id is absent from view, and castView throws if
     * the found view is not of the given class; the quoted field name only appears in those error
     * messages.
     */
    public SeekBarWithStartAndBottomLabels_ViewBinding(SeekBarWithStartAndBottomLabels seekBarWithStartAndBottomLabels, View view) {

        seekBarWithStartAndBottomLabels.mStartTextView = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_start_and_bottom_labels_start_TextView, "field 'mStartTextView'"), R.id.seekbar_with_start_and_bottom_labels_start_TextView, "field 'mStartTextView'", TextView.class);

        seekBarWithStartAndBottomLabels.mBottomTextView = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_start_and_bottom_labels_bottom_TextView, "field 'mBottomTextView'"), R.id.seekbar_with_start_and_bottom_labels_bottom_TextView, "field 'mBottomTextView'", TextView.class);

        seekBarWithStartAndBottomLabels.mRoundCornerProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.seekbar_with_start_and_bottom_labels_RoundCornerProgressBar, "field 'mRoundCornerProgressBar'"), R.id.seekbar_with_start_and_bottom_labels_RoundCornerProgressBar, "field 'mRoundCornerProgressBar'", RoundCornerProgressBar.class);
    }

    @Override
    public void unbind() {

    }
}
