package com.jalravex.common.common.springview.container;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 下拉刷新头：转动的进度圈
 */
public class DefaultHeader extends ProgressBar {
    public DefaultHeader(Context context) {
        super(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
