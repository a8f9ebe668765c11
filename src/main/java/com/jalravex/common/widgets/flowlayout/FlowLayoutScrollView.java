/*
 * Puts a FlowLayout it creates itself inside a ScrollView so a tall flow of items scrolls
 * vertically; setAdapter only forwards to that inner layout.
 */
package com.jalravex.common.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可纵向滚动的流式布局
 */
public class FlowLayoutScrollView extends ScrollView {
    private final FlowLayout mFlowLayout;

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFlowLayout = new FlowLayout(context, null);
        addView(mFlowLayout);
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        mFlowLayout.setAdapter(adapter);
    }
}
