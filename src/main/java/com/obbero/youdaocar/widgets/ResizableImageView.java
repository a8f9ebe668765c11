/*
 * An image view whose height follows its drawable's aspect ratio at whatever width the parent
 * allows; without a drawable it measures like a normal image view.
 */
package com.obbero.youdaocar.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The size part of the measure spec is used whatever the spec's mode is.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // keep the drawable's aspect ratio at the measured width
            int height = (int) (Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()));
            // For example, a width of 1080 with a 400×300 drawable gives ceil(1080×300/400) = 810.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
