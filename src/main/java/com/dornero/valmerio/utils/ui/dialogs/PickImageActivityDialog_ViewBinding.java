/*
 * Wires the two buttons of PickImageActivityDialog to debounced listeners that call its click
 * methods. findRequiredView throws if a button is absent from the view, and the method named in
 * the description appears in that error.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class PickImageActivityDialog_ViewBinding implements Unbinder {
  public PickImageActivityDialog_ViewBinding(PickImageActivityDialog activity, View view) {
    Utils.findRequiredView(view, R.id.pick_image_activity_dialog_select_photo_button, "method 'onClickOnSelectPhotoButton'").setOnClickListener(new SelectPhotoClickListener(activity));
    Utils.findRequiredView(view, R.id.pick_image_activity_dialog_take_photo_button, "method 'onClickOnTakePhotoButton'").setOnClickListener(new TakePhotoClickListener(activity));
  }

  public void unbind() {}
}
