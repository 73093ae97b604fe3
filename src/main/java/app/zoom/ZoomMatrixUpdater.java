/*
 * Animator listener that moves a ZoomageView's image matrix between two states. On each frame it
 * starts again from startMatrix, adds the animated value times each delta to the translation and
 * scale entries, and sets the result on the view. The work matrix and the nine-value buffer are
 * reused on every frame.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomMatrixUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final ZoomageView zoomView;
    public final Matrix startMatrix;
    public final Matrix workMatrix;
    public final float[] valueBuffer;
    public final float translateX;
    public final float translateY;
    public final float scaleX;
    public final float scaleY;

    public ZoomMatrixUpdater(ZoomageView zoomView,
                             Matrix startMatrix,
                             float translateX,
                             float translateY,
                             float scaleX,
                             float scaleY)
    {
        this.zoomView = zoomView;
        this.startMatrix = startMatrix;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // This copy only allocates the matrix; its contents are overwritten on every update.
        workMatrix = new Matrix(zoomView.getImageMatrix());
        valueBuffer = new float[9];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animated value must be a Float. At 0.5, with translateX 100 and scaleX 1, the x
        // translation grows by 50 and the x scale by 0.5, so the deltas are reached in full when
        // the value is 1.
        float offset = (float) animation.getAnimatedValue();
        // Resetting from the start matrix keeps the frames from adding up on one another.
        workMatrix.set(startMatrix);
        workMatrix.getValues(valueBuffer);
        valueBuffer[Matrix.MTRANS_X] += offset * translateX;
        valueBuffer[Matrix.MTRANS_Y] += offset * translateY;
        // Only the diagonal scale entries change; skew and perspective stay as in startMatrix.
        valueBuffer[Matrix.MSCALE_X] += offset * scaleX;
        valueBuffer[Matrix.MSCALE_Y] += offset * scaleY;
        workMatrix.setValues(valueBuffer);
        zoomView.setImageMatrix(workMatrix);
    }
}
