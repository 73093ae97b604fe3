/*
 * Once added over a screen's content, this plain View dims it and swallows input. It matches the
 * parent in both directions and is black at alpha 0x66 of 0xFF, about 40 percent.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A full-screen, half-transparent layer laid over the content view; it takes every touch so the
 * screen below cannot be used while it is shown.
 */
public class OverlayView extends View {

    public OverlayView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        // A clickable view consumes the touch events it gets, so they never reach the views
        // beneath it.
        setClickable(true);
        setFocusable(true);
    }
}
