/*
 * Activity with two buttons that ButterKnife binds after the layout is set. The take-photo button
 * starts the system camera capture intent for a result.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import app.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;

public class PickImageActivityDialog extends BaseActivity {
  @OnClick({R.id.pick_image_activity_dialog_select_photo_button})
  public void onClickOnSelectPhotoButton(View view) {
      System.out.println("onClickOnSelectPhotoButton");
  }

  @OnClick({R.id.pick_image_activity_dialog_take_photo_button})
  public void onClickOnTakePhotoButton(View view) {
      System.out.println("onClickOnTakePhotoButton");
      Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // Request code 89 identifies this capture when its result is delivered back to the activity.
      startActivityForResult(takePhotoIntent, 89);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.pick_image_activity_dialog);
    // bind must follow setContentView, because the binding looks the buttons up in the inflated
    // layout and throws when a required one is missing.
    ButterKnife.bind(this);
  }
}
