/*
 * Glide bitmap transformation that returns a rotated copy of each bitmap, by 90 degrees unless
 * rotationDegrees is changed after construction.
 */
package com.dornero.valmerio.kyc.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;


public final class RotateTransformation extends BitmapTransformation {
    public float rotationDegrees = 0.0f;

    public RotateTransformation() {
        this.rotationDegrees = 90.0f;
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Matrix matrix = new Matrix();
        matrix.postRotate(this.rotationDegrees);
        // The whole bitmap goes through the matrix with filtering on, so a 90-degree turn swaps
        // its sides (400x300 becomes 300x400). The requested size arguments are not used.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
