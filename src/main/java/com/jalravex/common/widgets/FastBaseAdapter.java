/*
 * List adapter built on BaseQuickAdapter that adds data helpers and two item listeners. Subclasses
 * wire rows to these listeners from their bind code through clickListener and deleteListener.
 */
package com.jalravex.common.widgets;

import android.support.annotation.IdRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class FastBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    protected onFastItemClickListener<T> mOnFastItemClickListener;
    protected onFastItemDeleteListener<T> mOnFastItemDeleteListener;

    public FastBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 使用传入的 list 本身（不复制）并刷新
     */
    public void setDataFirst(List<T> data) {
        setNewData(data);
    }

    /**
     * 追加数据并刷新
     */
    public void addDatas(List<T> data) {
        // Appends to the same list the adapter shows, which after setDataFirst is the caller's own
        // list, then redraws every row instead of only the new range.
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void setOnFastItemClickListener(onFastItemClickListener<T> listener) {
        mOnFastItemClickListener = listener;
    }

    public void setOnFastItemDeleteListener(onFastItemDeleteListener<T> listener) {
        mOnFastItemDeleteListener = listener;
    }

    /**
     * 点击 viewId 回调 onFastItemClickListener
     */
    protected void clickListener(BaseViewHolder helper, @IdRes int viewId, final T item) {
        // The listener field is read at click time, so setting it after rows are bound still
        // works; with no listener, the click does nothing.
        helper.getView(viewId).setOnClickListener(v -> {
            if (mOnFastItemClickListener != null) {
                mOnFastItemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * 点击 view 回调 onFastItemDeleteListener
     */
    protected void deleteListener(View view, final T item, final int position) {
        // position is the value passed when the row was bound; it is not looked up again at click
        // time.
        view.setOnClickListener(v -> {
            if (mOnFastItemDeleteListener != null) {
                mOnFastItemDeleteListener.onItemClick(item, position);
            }
        });
    }

    public interface onFastItemClickListener<T> {
        void onItemClick(T item);
    }

    public interface onFastItemDeleteListener<T> {
        void onItemClick(T item, int position);
    }
}
