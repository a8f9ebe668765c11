/*
 * Refresh header: a ProgressBar whose top and bottom padding come from DisplayUtils.dp2px(12),
 * which adds to the header height that SpringView uses as its release threshold.
 */
package com.jalravex.common.common.springview.container;

import android.content.Context;
import android.widget.ProgressBar;

import com.jalravex.common.utils.DisplayUtils;

/**
 * 下拉刷新头：转动的进度圈
 */
public class DefaultHeader extends ProgressBar {
    public DefaultHeader(Context context) {
        super(context);
        int padding = DisplayUtils.dp2px(12);
        setPadding(0, padding, 0, padding);
    }
}
