// Stand-in for SlantedTextView (no android.support build of it is served): a ribbon across the top-right corner carrying the label's text.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The layout's android:text, textColor and textSize are the ribbon's text; a colour background is the ribbon's colour.
 */
public class SlantedTextView extends TextView {
    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBandPaint.setColor(0xFFFF4A4A);
        if (getBackground() instanceof ColorDrawable) {
            mBandPaint.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float side = Math.min(w, getHeight());
        float band = side / 3;
        Path path = new Path();
        path.moveTo(w - side, 0);
        path.lineTo(w - side + band, 0);
        path.lineTo(w, side - band);
        path.lineTo(w, side);
        path.close();
        canvas.drawPath(path, mBandPaint);
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.translate(w - side / 2 + band / 4, side / 2 - band / 4);
        canvas.rotate(45);
        canvas.drawText(getText().toString(), 0, -(textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
