/*
 * Horizontal row built in code: a title taken from android:text in XML, followed on the right by a
 * remark that only setRemark fills.
 */
package com.jalravex.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项：左侧标题取自 android:text，右侧为 setRemark 的说明文字
 */
public class ClauseView extends LinearLayout {
    private final TextView mRemarkTv;

    public ClauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // With a one-entry attribute array, index 0 is android:text. The TypedArray is recycled
        // right after reading, as the framework expects.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView titleTv = new TextView(context);
        titleTv.setText(a.getText(0));
        titleTv.setTextColor(0xFF333333);
        a.recycle();
        // Zero width with weight 1 lets the title take all the space the remark leaves, pushing
        // the remark to the right edge.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRemarkTv = new TextView(context);
        mRemarkTv.setTextColor(0xFF999999);
        addView(mRemarkTv);
    }

    public void setRemark(String remark) {
        mRemarkTv.setText(remark);
    }
}
