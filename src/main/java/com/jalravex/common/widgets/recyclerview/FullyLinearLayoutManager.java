/*
 * Linear layout manager whose canScrollVertically returns false, so the RecyclerView never scrolls
 * vertically by itself and an outer container does the scrolling.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在滚动容器内时量出全部条目，由外层滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
