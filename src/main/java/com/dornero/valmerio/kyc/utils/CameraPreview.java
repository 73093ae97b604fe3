/*
 * Shows a live camera preview on a surface and ties the camera's lifetime to that surface. The
 * camera is opened when the surface is created, configured and started whenever the surface
 * changes, and stopped and released when it is destroyed. computeDisplayOrientation turns the
 * screen rotation and the sensor's mounting angle into a preview angle and a picture angle, and
 * surfaceChanged stores the picture angle in orientation and applies it to the picture parameters.
 * facingFront must be set before the surface is created, since only then is the camera chosen.
 */
package com.dornero.valmerio.kyc.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Iterator;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Null until surfaceCreated opens a camera, and null again after surfaceDestroyed releases it,
     * so callers of getCamera must handle null.
     */
    public Camera camera;
    /**
     * Read only in surfaceCreated and surfaceChanged, so changing it while a camera is open does
     * not switch cameras until the surface is recreated.
     */
    public boolean facingFront;
    /**
     * Picture rotation in degrees, from 0 to 359, as last computed in surfaceChanged.
     */
    public int orientation;

    public Camera.PictureCallback getmPicture() {
        return null;
    }

    public CameraPreview(Context context, boolean facingFront) {
        super(context);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setType(3);
        this.facingFront = facingFront;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The null check keeps a repeated surfaceCreated from opening a second camera while one is
        // still held.
        if (this.camera == null) {
            this.camera = Camera.open(this.facingFront ? 1 : 0);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Camera camera = this.camera;
        if (camera != null) {
            // The preview is stopped before release, and the field is cleared so that a later
            // surfaceCreated opens a fresh camera.
            camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }

    /**
     * Sets the preview angle on the given camera and returns the angle for saved pictures; the
     * activity's display rotation is read on each call.
     */
    public static int computeDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Screen rotation in degrees (0, 90, 180 or 270); any other rotation value stays 0.
        int i = 0;
        if (rotation != 0) {
            if (rotation == 1) {
                i = 90;
            } else if (rotation == 2) {
                i = 180;
            } else if (rotation == 3) {
                i = 270;
            }
        }
        if (info.facing == 1) {
            // Front camera: the preview is mirrored, so the display angle is compensated
            int displayAngle = (360 - ((info.orientation + i) % 360)) % 360;
            camera.setDisplayOrientation(displayAngle);
            // The picture angle for the front camera differs from the display angle; with sensor
            // 270 and display 90 it is 0.
            return (info.orientation + i) % 360;
        } else {
            // Back camera: with sensor 90 and the screen rotated 90 this gives (90 - 90 + 360) %
            // 360 = 0, used for both preview and pictures; adding 360 keeps the result
            // non-negative.
            int displayAngle2 = (info.orientation - i + 360) % 360;
            camera.setDisplayOrientation(displayAngle2);
            return displayAngle2;
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
        Camera.Parameters params;
        // Nothing can be configured until surfaceCreated has opened a camera.
        if (camera == null) {
            return;
        }

        if (this.facingFront) {
            // The context must be an Activity or this cast throws; the camera id passed matches
            // the one surfaceCreated opened for the same flag.
            orientation = CameraPreview.computeDisplayOrientation((Activity) this.getContext(), 1, camera);
        } else {
            orientation = CameraPreview.computeDisplayOrientation((Activity) this.getContext(), 0, camera);
        }

        params = camera.getParameters();
        Camera.Size maxSize = null;
        Iterator<Camera.Size> sizeIt = params.getSupportedPictureSizes().iterator();

        // Pick the largest picture size whose sides both stay under 2000 px
        while (sizeIt.hasNext()) {
            final Camera.Size size = sizeIt.next();
            // A null entry ends the scan, so sizes listed after it are never considered.
            if (size == null) {
                break;
            }

            // For example, 1920x1080 is kept, while 2048x1536 is skipped because its width reaches
            // 2000.
            if (size.width >= 2000 || size.height >= 2000) {
                continue;
            }

            // Sizes are compared by pixel count: 1920x1080 (2,073,600) beats 1600x1200
            // (1,920,000). On a tie the size seen first is kept.
            if (maxSize == null || size.width * size.height > maxSize.width * maxSize.height) {
                maxSize = size;
            }
        }

        // If every size reaches 2000 px on some side, the camera's current picture size is left
        // unchanged.
        if (maxSize != null) {
            params.setPictureSize(maxSize.width, maxSize.height);
        }

        if (params.getSupportedFocusModes().contains("continuous-picture")) {
            params.setFocusMode("continuous-picture");
        }

        // The saved pictures are rotated by the angle computed above. All parameters are applied
        // in one setParameters call before the preview starts.
        params.setRotation(orientation);
        camera.setParameters(params);

        try {
            this.camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setFacingFront(boolean facingFront) {
        this.facingFront = facingFront;
    }

    public int getOrientation() {
        return orientation;
    }

    public Camera getCamera() {
        return camera;
    }
}
