/*
 * A text span that sets a given Typeface on the paint for both drawing and measuring. When the
 * paint's previous style had bold or italic that the new typeface lacks, it imitates them with
 * fake bold and a skew.
 */
package app.text.fonts;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class TypefaceStyleSpan extends TypefaceSpan {
    public final Typeface typeface;
    public TypefaceStyleSpan(Typeface typeface) {
        // Both update methods are overridden to set the typeface object directly, so the family
        // name handed to the superclass does not take part in them.
        super("");

        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // fake the bold/italic the paint had but the new typeface lacks
        int fake = oldStyle & ~tf.getStyle();
        // Example: old style BOLD_ITALIC (3) and new style ITALIC (2) give fake = 3 & ~2 = 1, so
        // only fake bold is switched on.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew leans the glyphs to the right, like an italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
