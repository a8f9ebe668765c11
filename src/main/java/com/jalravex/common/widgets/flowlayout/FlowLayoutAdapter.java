/*
 * Supplies item data, per-item layout ids, binding and click handling to a FlowLayout. attach
 * records that layout so notifyDataSetChanged can refresh it before telling the optional listener,
 * and both of them read the same list. The editing methods change the caller's list itself.
 */
package com.jalravex.common.widgets.flowlayout;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 流式布局的数据适配器；直接使用构造时传入的 list
 */
public abstract class FlowLayoutAdapter<T> {
    /**
     * Held by reference, not copied, so changes the caller makes to the same list show up at the
     * next refresh.
     */
    private final List<T> mData;
    private FlowLayout mFlowLayout;
    private OnDataSetChangedListener mListener;

    public FlowLayoutAdapter(List<T> data) {
        mData = data;
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    public abstract int getItemLayoutID(int position, T item);

    public abstract void onItemClick(int position, T item);

    int getCount() {
        return mData.size();
    }

    T getItem(int position) {
        return mData.get(position);
    }

    void attach(FlowLayout flowLayout) {
        mFlowLayout = flowLayout;
    }

    /**
     * 重绘所依附的布局并回调 OnDataSetChangedListener
     */
    public void notifyDataSetChanged() {
        // Before attach the layout is null, so only the listener is told.
        if (mFlowLayout != null) {
            mFlowLayout.refresh();
        }
        if (mListener != null) {
            mListener.onDataSetChanged();
        }
    }

    /**
     * Removes and refreshes in one step; clear and addAll change the list without refreshing, so
     * callers follow them with notifyDataSetChanged.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
    }

    public void addAll(List<T> data) {
        mData.addAll(data);
    }

    public void setOnDataSetChangedListener(OnDataSetChangedListener listener) {
        mListener = listener;
    }

    public interface OnDataSetChangedListener {
        void onDataSetChanged();
    }

    public static class ViewHolder {
        private final View mItemView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            mItemView = itemView;
        }

        /**
         * Caches each found view by id, so later calls for the same id skip findViewById; the view
         * must be a TextView or the cast throws.
         */
        public ViewHolder setText(@IdRes int viewId, String text) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mItemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            ((TextView) view).setText(text);
            return this;
        }
    }
}
