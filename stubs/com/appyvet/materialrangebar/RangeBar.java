// Stand-in for MaterialRangeBar (not served): a tick bar from tickStart to tickEnd with one or two draggable pins that snap to ticks and report their values.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private boolean drawTicks = true;
    private boolean rangeBarEnabled = true;
    private int leftIndex;
    private int rightIndex = 5;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    /**
     * Custom XML attributes are not read in this stub, unlike the library, which sets ticks, pins
     * and colours from its own attributes.
     */
    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTickStart(float tickStart) { this.tickStart = tickStart; clampPins(); }

    public void setTickEnd(float tickEnd) { this.tickEnd = tickEnd; clampPins(); }

    public void setTickInterval(float tickInterval) { this.tickInterval = tickInterval; clampPins(); }

    public void setDrawTicks(boolean drawTicks) { this.drawTicks = drawTicks; invalidate(); }

    /** The value bubbles above the pins are not drawn here, so their radius changes nothing. */
    public void setPinRadius(float pinRadius) {}

    public void setRangeBarEnabled(boolean enabled) { rangeBarEnabled = enabled; clampPins(); }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) { this.listener = listener; }

    public String getLeftPinValue() { return format(leftIndex); }

    public String getRightPinValue() { return format(rightIndex); }

    /**
     * Values outside the tick range are clamped to the ends here, while the library throws
     * IllegalArgumentException for them.
     */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        leftIndex = Math.round((leftPinValue - tickStart) / tickInterval);
        rightIndex = Math.round((rightPinValue - tickStart) / tickInterval);
        clampPins();
        notifyChange();
    }

    /**
     * A tick setting that leaves fewer than two ticks still yields at least one here; the library
     * throws IllegalArgumentException instead.
     */
    private int tickCount() { return Math.max(1, (int) Math.floor((tickEnd - tickStart) / tickInterval + 1e-4) + 1); }

    private String format(int index) {
        float value = tickStart + index * tickInterval;
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void clampPins() {
        int last = tickCount() - 1;
        rightIndex = Math.max(0, Math.min(rightIndex, last));
        leftIndex = rangeBarEnabled ? Math.max(0, Math.min(leftIndex, rightIndex)) : 0;
        invalidate();
    }

    private void notifyChange() {
        if (listener != null) listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
    }

    private float margin() { return 16 * density; }

    private float xOf(int index) {
        int last = tickCount() - 1;
        return margin() + (last == 0 ? 0 : (getWidth() - 2 * margin()) * index / last);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int last = tickCount() - 1;
        float span = getWidth() - 2 * margin();
        int index = span <= 0 ? 0 : Math.round((event.getX() - margin()) / span * last);
        index = Math.max(0, Math.min(index, last));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = rangeBarEnabled && Math.abs(index - leftIndex) < Math.abs(index - rightIndex);
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int left = draggingLeft ? Math.min(index, rightIndex) : leftIndex;
            int right = draggingLeft ? rightIndex : Math.max(index, leftIndex);
            if (left != leftIndex || right != rightIndex) {
                leftIndex = left;
                rightIndex = right;
                invalidate();
                notifyChange();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(margin(), y, getWidth() - margin(), y, paint);
        if (drawTicks) {
            for (int i = 0; i < tickCount(); i++) canvas.drawCircle(xOf(i), y, 2 * density, paint);
        }
        paint.setColor(Color.parseColor("#547DF5"));
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint);
        if (rangeBarEnabled) canvas.drawCircle(xOf(leftIndex), y, 8 * density, paint);
        canvas.drawCircle(xOf(rightIndex), y, 8 * density, paint);
    }
}
