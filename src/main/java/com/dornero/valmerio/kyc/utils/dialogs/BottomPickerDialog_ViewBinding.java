/*
 * Butter Knife binder for BottomPickerDialog. Its constructor looks up the camera_button view in
 * source, and findRequiredView throws if that view is absent. unbind does nothing.
 */
package com.dornero.valmerio.kyc.utils.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class BottomPickerDialog_ViewBinding implements Unbinder {
    public BottomPickerDialog_ViewBinding(final BottomPickerDialog target, View source) {
        Utils.findRequiredView(source, R.id.camera_button, "field 'cameraButton'");
        throw null;
    }

    @Override
    public void unbind() {
    }
}
