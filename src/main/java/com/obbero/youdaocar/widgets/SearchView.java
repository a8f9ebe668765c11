/*
 * Builds a horizontal search bar in code: a rounded grey single-line field that takes the spare
 * width, and a "取消" text. One closeClickListener gets three callbacks. textChanged receives every
 * edit, including programmatic ones. search receives the trimmed text on the keyboard's search
 * action or an Enter key-down. onCancel fires when the cancel text is tapped. Each callback is
 * dropped while no listener is set. When the bar itself has a click listener, it intercepts every
 * touch, so the field and the cancel text never receive one and the whole bar acts as a single
 * button.
 */
package com.obbero.youdaocar.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索栏：输入框加“取消”。输入变化回调 textChanged，键盘搜索回调 search，取消回调 onCancel；
 * 整个控件设了点击监听时（只当入口用）点击交给控件本身
 */
public class SearchView extends LinearLayout {
    private EditText mSearchEt;
    /**
     * The one receiver of all three callbacks; it stays null until setCloseClickListener, and each
     * use checks for null.
     */
    private closeClickListener mListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10dp serves as the bar's vertical padding and as the field's inner horizontal padding.
        int padding = dp(10);
        // No right padding: the cancel text carries its own 15dp on each side.
        setPadding(dp(15), padding, 0, padding);

        mSearchEt = new EditText(context);
        mSearchEt.setHint("请输入搜索内容");
        mSearchEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSearchEt.setSingleLine();
        // Makes the keyboard show a search key, which reaches the action listener as
        // IME_ACTION_SEARCH.
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchEt.setPadding(padding, dp(6), padding, dp(6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(dp(16));
        mSearchEt.setBackground(bg);
        // Width 0 with weight 1: the field gets whatever width the cancel text leaves.
        addView(mSearchEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView cancelTv = new TextView(context);
        cancelTv.setText("取消");
        cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cancelTv.setPadding(dp(15), 0, dp(15), 0);
        addView(cancelTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cancelTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Covers Enter arriving as a key event rather than an IME action. Only ACTION_DOWN
            // counts, so the matching up event does not search a second time. Key-less IME actions
            // pass a null event.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || enter) && mListener != null) {
                // Only the search text is trimmed ("  suv " becomes "suv"); textChanged gets the
                // raw text.
                mListener.search(mSearchEt.getText().toString().trim());
                return true;
            }
            // False when no listener is set or for other actions, leaving the action to the
            // field's default handling.
            return false;
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, so setTitleText also reports a textChanged.
                if (mListener != null) {
                    mListener.textChanged(s.toString());
                }
            }
        });
    }

    private int dp(int dp) {
        // Converts dp to pixels for the screen density; at density 2.0, dp(15) is 30, and the cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once setOnClickListener has been called on the bar, this returns true from ACTION_DOWN
        // on, so the bar's own onTouchEvent gets the gesture and performs the click.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks.
     */
    public void setCloseClickListener(closeClickListener listener) {
        mListener = listener;
    }

    /**
     * 把搜索词放进输入框
     */
    public void setTitleText(String text) {
        mSearchEt.setText(text);
        // Puts the cursor after the new text.
        mSearchEt.setSelection(mSearchEt.getText().length());
    }

    public interface closeClickListener {
        void textChanged(String s);

        void onCancel();

        void search(String s);
    }
}
