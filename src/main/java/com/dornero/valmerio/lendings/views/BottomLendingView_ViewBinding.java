/*
 * Fills the five view fields of BottomLendingView from a source view, looking each one up by
 * resource id. Utils.findRequiredView throws when the id is absent, and findRequiredViewAsType
 * also checks the view's class, so a layout lacking any of these children fails during binding
 * instead of leaving a field null.
 */
package com.dornero.valmerio.lendings.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class BottomLendingView_ViewBinding implements Unbinder {
  public BottomLendingView_ViewBinding(BottomLendingView target, View source) {
    target.mDescriptionTextView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.bottom_lending_view_description_TextView, "field 'mDescriptionTextView'"), R.id.bottom_lending_view_description_TextView, "field 'mDescriptionTextView'", TextView.class);
    target.mLendersLabelView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.bottom_lending_view_lenders_label_TextView, "field 'mLendersLabelView'"), R.id.bottom_lending_view_lenders_label_TextView, "field 'mLendersLabelView'", TextView.class);
    target.mLendersRecyclerView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.bottom_lending_view_lenders_RecyclerView, "field 'mLendersRecyclerView'"), R.id.bottom_lending_view_lenders_RecyclerView, "field 'mLendersRecyclerView'", RecyclerView.class);
    // The separators are declared as plain Views, so only their presence is checked, not their
    // class.
    target.mSeparator = Utils.findRequiredView(source, R.id.view_description_separator, "field 'mSeparator'");
    target.mLendersSeparator = Utils.findRequiredView(source, R.id.view_lenders_separator, "field 'mLendersSeparator'");
  }

  @Override
  public void unbind() {
  }
}
