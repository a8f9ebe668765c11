// Stand-in for UIWidget's TitleBarView: a bar with a left back area (and extra left actions), a centred title, a right action and a bottom divider.
package com.aries.ui.view.title;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends FrameLayout {
    private static final int WRAP = LayoutParams.WRAP_CONTENT;
    private static final int MATCH = LayoutParams.MATCH_PARENT;

    private final LinearLayout mLeftLayout;
    private final TextView mLeftTv;
    private final TextView mTitleMainTv;
    private final TextView mRightTv;
    private final View mDivider;

    public TitleBarView(Context context, AttributeSet attrs) {
        // Only the framework reads attrs here, so title, texts and drawables must be set in code,
        // unlike UIWidget's TitleBarView, which also reads its own XML attributes.
        super(context, attrs);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLeftTv = newText();
        mLeftLayout.addView(mLeftTv, new LinearLayout.LayoutParams(WRAP, MATCH));
        addView(mLeftLayout, new LayoutParams(WRAP, MATCH, Gravity.START));
        mTitleMainTv = newText();
        mTitleMainTv.setTextSize(17);
        mTitleMainTv.setEllipsize(TextUtils.TruncateAt.END);
        mTitleMainTv.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        addView(mTitleMainTv, new LayoutParams(WRAP, MATCH, Gravity.CENTER));
        mRightTv = newText();
        addView(mRightTv, new LayoutParams(WRAP, MATCH, Gravity.END));
        mDivider = new View(context);
        mDivider.setBackgroundColor(0xFFE5E5E5);
        addView(mDivider, new LayoutParams(MATCH, 1, Gravity.BOTTOM));
    }

    private TextView newText() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(15);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setCompoundDrawablePadding(dp(4));
        return tv;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        mLeftTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener listener) {
        mLeftTv.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setLeftTextPadding(int left, int top, int right, int bottom) {
        mLeftTv.setPadding(left, top, right, bottom);
        return this;
    }

    public TitleBarView setLeftVisible(boolean visible) {
        mLeftTv.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView addLeftAction(Action action) {
        mLeftLayout.addView(action.getView(), new LinearLayout.LayoutParams(WRAP, MATCH));
        return this;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        mTitleMainTv.setText(text);
        return this;
    }

    public TitleBarView setTitleMainText(int resId) {
        return setTitleMainText(getContext().getText(resId));
    }

    public TitleBarView setTitleMainTextColor(int color) {
        mTitleMainTv.setTextColor(color);
        return this;
    }

    /**
     * Single line that scrolls when it does not fit.
     */
    public TitleBarView setTitleMainTextMarquee(boolean enable) {
        mTitleMainTv.setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        mTitleMainTv.setMarqueeRepeatLimit(-1);
        mTitleMainTv.setSelected(enable);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRightTv.setText(text);
        return this;
    }

    public TitleBarView setRightText(int resId) {
        return setRightText(getContext().getText(resId));
    }

    public TitleBarView setRightTextColor(int color) {
        mRightTv.setTextColor(color);
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setRightTextDrawable(Drawable drawable) {
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setDividerHeight(int height) {
        mDivider.getLayoutParams().height = height;
        mDivider.requestLayout();
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * An extra item of the left area.
     */
    public interface Action {
        View getView();
    }

    public class ImageAction implements Action {
        private final ImageView mView;

        public ImageAction(int drawableRes, OnClickListener listener) {
            mView = new ImageView(getContext());
            mView.setImageResource(drawableRes);
            mView.setPadding(dp(8), 0, dp(8), 0);
            mView.setOnClickListener(listener);
        }

        @Override
        public View getView() {
            return mView;
        }
    }
}
