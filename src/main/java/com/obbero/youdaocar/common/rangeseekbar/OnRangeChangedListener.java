/*
 * Callbacks from RangeSeekBar: value changes, flagged as coming from touch or from code, plus the
 * start and end of a drag, naming which thumb moved.
 */
package com.obbero.youdaocar.common.rangeseekbar;

/**
 * 区间变化监听
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
