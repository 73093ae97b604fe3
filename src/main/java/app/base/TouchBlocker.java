package app.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch so the offline overlay blocks the screen below it.
 */
public final class TouchBlocker implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the event, so no view below receives it.
        return true;
    }
}
