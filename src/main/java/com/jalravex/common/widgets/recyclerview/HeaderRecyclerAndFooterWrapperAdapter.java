/*
 * Puts header rows ahead of another adapter's rows. Positions below the header count belong to
 * headers, and the rest are shifted down by that count and passed to the inner adapter. Each
 * header stores a layout id and its data under its headerPos key. Both sparse arrays keep their
 * keys sorted, so header order follows headerPos rather than the order of calls, and index i in
 * one array matches index i in the other.
 */
package com.jalravex.common.widgets.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 在内部适配器前加头部条目；头部的 viewType 即其布局 id，数据变化需通知本适配器
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter {
    private final RecyclerView.Adapter mInnerAdapter;
    private final SparseIntArray mHeaderLayouts = new SparseIntArray();
    private final SparseArray<Object> mHeaderDatas = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object data);

    // Setting an existing headerPos again replaces that header's layout and data instead of adding
    // another header.
    public void setHeaderView(int headerPos, @LayoutRes int layoutId, Object data) {
        mHeaderLayouts.put(headerPos, layoutId);
        mHeaderDatas.put(headerPos, data);
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            // valueAt works by index, which is ascending headerPos; with headers set at keys 5 and
            // 2, position 0 gets the layout stored at key 2.
            return mHeaderLayouts.valueAt(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType that matches a header layout id is inflated here as a plain header holder.
        if (mHeaderLayouts.indexOfValue(viewType) >= 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            onBindHeaderHolder((ViewHolder) holder, mHeaderLayouts.keyAt(position),
                    mHeaderLayouts.valueAt(position), mHeaderDatas.valueAt(position));
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
