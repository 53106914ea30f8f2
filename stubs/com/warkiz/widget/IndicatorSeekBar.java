/*
 * Stand-in for the indicator-seek-bar widget (com.warkiz.widget), which the registries here don't serve: a small
 * working seek bar between min and max in whole steps. Dragging moves the thumb and reports each step through
 * onSeeking, with the start and end of the drag around it.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        thumb.setColor(Color.rgb(0x1E, 0x5E, 0xC8));
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = Math.min(min, max);
        setProgress(progress);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = Math.max(max, min);
        setProgress(progress);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        update(progress, false);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private void update(float value, boolean fromUser) {
        float stepped = Math.round(Math.max(min, Math.min(max, value)));
        boolean changed = stepped != progress;
        progress = stepped;
        invalidate();
        if (changed && listener != null) listener.onSeeking(new SeekParams(this, progress, fromUser));
    }

    private float radius() {
        return getHeight() / 4f;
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
        float x = r + (getWidth() - 2 * r) * (progress - min) / Math.max(max - min, 1f);
        thumb.setAlpha(isEnabled() ? 255 : 80); // a disabled bar shows a pale thumb
        canvas.drawRect(r, y - 2, getWidth() - r, y + 2, track);
        canvas.drawCircle(x, y, r, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float r = radius();
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - r) / Math.max(getWidth() - 2 * r, 1f)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the thumb moves to the touch
            case MotionEvent.ACTION_MOVE:
                update(min + fraction * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
