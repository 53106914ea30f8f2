/*
 * Stand-in for the range-seek-bar widget (com.innovattic.rangeseekbar), which the registries here don't serve: a
 * small working view with two thumbs between 0 and max, kept at least minRange apart. Dragging moves the nearer
 * thumb; the listener hears the start of a drag, every change of the values and the end of the drag.
 */
package com.innovattic.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public interface SeekBarChangeListener {
        void onStartedSeeking();

        void onValueChanged(int minThumbValue, int maxThumbValue);

        void onStoppedSeeking();
    }

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint range = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int minRange = 0;
    private int minThumbValue = 0;
    private int maxThumbValue = 100;
    private boolean draggingMin;
    private SeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        range.setColor(Color.rgb(0x1E, 0x5E, 0xC8));
        thumb.setColor(Color.rgb(0x1E, 0x5E, 0xC8));
    }

    public void setMax(int max) {
        this.max = Math.max(max, minRange);
        setMaxThumbValue(Math.min(maxThumbValue, this.max));
        setMinThumbValue(Math.min(minThumbValue, this.max));
    }

    public int getMax() {
        return max;
    }

    public void setMinRange(int minRange) {
        this.minRange = Math.max(0, minRange);
    }

    public int getMinThumbValue() {
        return minThumbValue;
    }

    public int getMaxThumbValue() {
        return maxThumbValue;
    }

    public void setMinThumbValue(int value) {
        minThumbValue = Math.max(0, Math.min(value, maxThumbValue - minRange));
        changed();
    }

    public void setMaxThumbValue(int value) {
        maxThumbValue = Math.min(max, Math.max(value, minThumbValue + minRange));
        changed();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void changed() {
        invalidate();
        if (listener != null) listener.onValueChanged(minThumbValue, maxThumbValue);
    }

    private float radius() {
        return getHeight() / 4f;
    }

    private float xOf(int value) {
        float r = radius();
        return r + (getWidth() - 2 * r) * value / (float) Math.max(max, 1);
    }

    private int valueAt(float x) {
        float r = radius();
        float fraction = (x - r) / Math.max(getWidth() - 2 * r, 1f);
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * max);
    }

    /** As tall as a seek bar (32dp), whatever its parent offers: a list or a scroll offers no height of its own. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float r = radius();
        canvas.drawRect(r, y - 2, getWidth() - r, y + 2, track);
        thumb.setAlpha(isEnabled() ? 255 : 80); // a disabled bar shows a pale range and thumbs
        range.setAlpha(thumb.getAlpha());
        canvas.drawRect(xOf(minThumbValue), y - 3, xOf(maxThumbValue), y + 3, range);
        canvas.drawCircle(xOf(minThumbValue), y, r, thumb);
        canvas.drawCircle(xOf(maxThumbValue), y, r, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - minThumbValue) < Math.abs(value - maxThumbValue);
                if (listener != null) listener.onStartedSeeking();
                // fall through: the thumb moves to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) setMinThumbValue(value); else setMaxThumbValue(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStoppedSeeking();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
