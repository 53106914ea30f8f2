/*
 * Stand-in for the indicator-seek-bar widget's listener (see com.warkiz.widget.IndicatorSeekBar).
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
