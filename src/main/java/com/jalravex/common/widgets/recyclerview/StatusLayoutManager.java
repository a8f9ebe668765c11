/*
 * Swaps one view at a time into the slot the content view holds in its parent, so loading, empty
 * and error views appear where the content was and share its layout params. The status views are
 * built in code on first use and reused afterwards. mCurrentLayout tracks which view sits in the
 * slot now. Clicks on the empty and error views go to the optional listener from the Builder.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obbero.youdaocar.R;

/**
 * 在内容 View 的位置切换 加载中 / 内容 / 空数据 / 出错 布局（内容 View 须有父布局）
 */
public class StatusLayoutManager {
    private final View mContentLayout;
    private final OnStatusChildClickListener mListener;
    /**
     * Starts as the content view; replace reads its parent to find the slot, so it must be the
     * view attached there now.
     */
    private View mCurrentLayout;
    private View mLoadingLayout;
    private LinearLayout mEmptyLayout;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private TextView mErrorLayout;

    private StatusLayoutManager(Builder builder) {
        mContentLayout = builder.contentLayout;
        mListener = builder.listener;
        mCurrentLayout = mContentLayout;
    }

    private Context context() {
        return mContentLayout.getContext();
    }

    private void replace(View layout) {
        // The parent is taken from the current view, not the content view, because the content
        // view is detached while another status is shown.
        ViewGroup parent = (ViewGroup) mCurrentLayout.getParent();
        // Without a parent there is no slot, so nothing is swapped, although the show methods have
        // still built their views.
        if (layout == mCurrentLayout || parent == null) {
            return;
        }
        int index = parent.indexOfChild(mCurrentLayout);
        parent.removeViewAt(index);
        // A view cannot be added while it still has a parent, so it is detached from any other
        // parent first.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // Reusing the same index and the content view's params keeps the replacement in the
        // content's place and size.
        parent.addView(layout, index, mContentLayout.getLayoutParams());
        mCurrentLayout = layout;
    }

    public void showLoadingLayout() {
        if (mLoadingLayout == null) {
            LinearLayout layout = newStatusLayout();
            layout.addView(new ProgressBar(context()));
            mLoadingLayout = layout;
        }
        replace(mLoadingLayout);
    }

    public void showSuccessLayout() {
        replace(mContentLayout);
    }

    public void showEmptyLayout() {
        emptyLayout();
        replace(mEmptyLayout);
    }

    public void showErrorLayout() {
        if (mErrorLayout == null) {
            mErrorLayout = new TextView(context());
            mErrorLayout.setGravity(Gravity.CENTER);
            mErrorLayout.setText(R.string.fast_error);
            mErrorLayout.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onErrorChildClick(v);
                }
            });
        }
        replace(mErrorLayout);
    }

    /**
     * The image stays hidden until set here. Both setters may run before showEmptyLayout, because
     * they build the empty view first.
     */
    public StatusLayoutManager setDefaultEmptyImage(@DrawableRes int resId) {
        emptyLayout();
        mEmptyImage.setImageResource(resId);
        mEmptyImage.setVisibility(View.VISIBLE);
        return this;
    }

    public StatusLayoutManager setDefaultEmptyText(String text) {
        emptyLayout();
        mEmptyText.setText(text);
        return this;
    }

    private void emptyLayout() {
        if (mEmptyLayout != null) {
            return;
        }
        mEmptyLayout = newStatusLayout();
        mEmptyImage = new ImageView(context());
        mEmptyImage.setVisibility(View.GONE);
        mEmptyLayout.addView(mEmptyImage);
        mEmptyText = new TextView(context());
        mEmptyText.setText(R.string.fast_empty);
        mEmptyText.setGravity(Gravity.CENTER);
        // Places 24 pixels (raw px, not dp) between the image and the text.
        mEmptyText.setPadding(0, 24, 0, 0);
        mEmptyLayout.addView(mEmptyText);
        mEmptyLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onEmptyChildClick(v);
            }
        });
    }

    private LinearLayout newStatusLayout() {
        LinearLayout layout = new LinearLayout(context());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    public static class Builder {
        private final View contentLayout;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
