/*
 * A text view that shows a count as a badge: empty text with a transparent background for zero,
 * negative, empty or non-numeric input, the number itself from 1 to 99, and "99+" above that, over
 * the badge drawable. init runs once at construction on whatever text the view already has, such
 * as text set from layout attributes, and setCount applies the same rule to an int afterwards.
 */
package com.obbero.youdaocar.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.obbero.youdaocar.R;
import com.jalravex.common.utils.StringUtils;

public class CountTextView extends AppCompatTextView {
    public CountTextView(Context context) {
        super(context);
        init();
    }

    public CountTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        try {
            // Checked before parsing because parseInt on an empty string would throw, so empty
            // text goes straight to the hidden state.
            if (StringUtils.isEmpty(getText().toString())) {
                setText("");
                setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            // For example, text "150" parses to 150 and is shown as "99+", while "7" stays "7" on
            // the badge background.
            int count = Integer.parseInt(getText().toString());
            if (count <= 0) {
                setText("");
                setBackgroundColor(Color.TRANSPARENT);
            } else if (count <= 99) {
                setText(count + "");
                setBackgroundResource(R.drawable.group_bg_item_bg);
            } else {
                setText("99+");
                setBackgroundResource(R.drawable.group_bg_item_bg);
            }
        } catch (NumberFormatException e) {
            // Any text that is not a plain integer, such as "abc", ends up hidden exactly like a
            // zero count.
            e.printStackTrace();
            setText("");
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setCount(int count) {
        try {
            // For example, setCount(0) hides the badge, setCount(42) shows "42" and setCount(100)
            // shows "99+".
            if (count <= 0) {
                setText("");
                setBackgroundColor(Color.TRANSPARENT);
            } else if (count <= 99) {
                setText(count + "");
                setBackgroundResource(R.drawable.group_bg_item_bg);
            } else {
                setText("99+");
                setBackgroundResource(R.drawable.group_bg_item_bg);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            setText("");
            setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
