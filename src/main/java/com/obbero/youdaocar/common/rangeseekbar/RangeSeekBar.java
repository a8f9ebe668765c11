/*
 * Draws a horizontal track with two thumbs and maps touch positions to values between MIN and MAX.
 * setValues is the single place values change: it clamps both ends to the range, keeps the right
 * value no less than the left, redraws and reports to the listener. A touch picks one thumb on
 * down and moves only that thumb until up or cancel.
 */
package com.obbero.youdaocar.common.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条，取值 0-100（万），拖动哪个滑块由按下的位置离哪个近决定
 */
public class RangeSeekBar extends View {
    private static final float MIN = 0;
    private static final float MAX = 100;

    private float mLeftValue = MIN;
    private float mRightValue = MAX;
    private boolean isLeftTracking;
    private boolean isTracking;
    private float mThumbRadius;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A thumb radius of 12 dp, in pixels, sets the view height, the track inset and the line
        // stroke.
        mThumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    private void setValues(float leftValue, float rightValue, boolean isFromUser) {
        mLeftValue = Math.max(MIN, Math.min(leftValue, MAX));
        // Right is clamped after left, so a right value below the left is raised to it; for
        // example, (70, 30) becomes (70, 70).
        mRightValue = Math.max(mLeftValue, Math.min(rightValue, MAX));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, isFromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits one thumb diameter plus padding; width takes whatever the parent offers.
        int height = (int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float lineLeft() {
        // The track is inset by one radius at each end so a thumb at MIN or MAX is still drawn in
        // full.
        return getPaddingLeft() + mThumbRadius;
    }

    private float lineWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - mThumbRadius * 2;
    }

    private float toX(float value) {
        return lineLeft() + lineWidth() * (value - MIN) / (MAX - MIN);
    }

    private float toValue(float x) {
        // toX and toValue are inverses. With lineLeft 36 and lineWidth 600, value 25 maps to x
        // 186, and x 186 maps back to 25.
        float value = MIN + (x - lineLeft()) / lineWidth() * (MAX - MIN);
        return Math.max(MIN, Math.min(value, MAX));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = toX(mLeftValue);
        float right = toX(mRightValue);
        mPaint.setStrokeWidth(mThumbRadius / 3);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(lineLeft(), cy, lineLeft() + lineWidth(), cy, mPaint);
        mPaint.setColor(Color.parseColor("#DBAC6F"));
        canvas.drawLine(left, cy, right, cy, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(left, cy, mThumbRadius, mPaint);
        canvas.drawCircle(right, cy, mThumbRadius, mPaint);
        mPaint.setColor(Color.parseColor("#DBAC6F"));
        canvas.drawCircle(left, cy, mThumbRadius / 2, mPaint);
        canvas.drawCircle(right, cy, mThumbRadius / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout, or when padding and thumbs leave no track, lineWidth is not positive and
        // touches are ignored, which also keeps toValue from dividing by zero.
        if (!isEnabled() || lineWidth() <= 0) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getAction()) {
            // Down picks the thumb nearer in value. An exact tie between separate thumbs, such as
            // thumbs at 20 and 60 with a press at 40, picks the right thumb.
            case MotionEvent.ACTION_DOWN:
                // 两个滑块重合时，按在左侧拖左滑块，否则拖右滑块
                isLeftTracking = Math.abs(value - mLeftValue) < Math.abs(value - mRightValue)
                        || (mLeftValue == mRightValue && value < mLeftValue);
                isTracking = true;
                disallowParentIntercept(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, isLeftTracking);
                }
                // The chosen thumb jumps to the press point at once, before any move.
                moveTo(value);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTracking) {
                    moveTo(value);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isTracking) {
                    isTracking = false;
                    disallowParentIntercept(false);
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(this, isLeftTracking);
                    }
                }
                break;
        }
        return true;
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void moveTo(float value) {
        if (isLeftTracking) {
            // A thumb cannot pass the other: the left is capped at the right value and the right
            // is floored at the left, so thumbs can meet but not cross.
            setValues(Math.min(value, mRightValue), mRightValue, true);
        } else {
            setValues(mLeftValue, Math.max(value, mLeftValue), true);
        }
    }
}
