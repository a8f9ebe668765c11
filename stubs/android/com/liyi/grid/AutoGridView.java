// Stand-in for AutoGridView (no android.support build of it is served): a grid of three columns and a set number of rows of image cells.
package com.liyi.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.liyi.grid.adapter.SimpleAutoGridAdapter;

/**
 * setAdapter rebuilds the grid, keeping at most row × 3 cells. Each cell is a third of the screen
 * width high, less two 4 dp gaps, and a tap reports its position.
 */
public class AutoGridView extends GridLayout {
    private static final int COLUMNS = 3;
    private int mRow = 3;
    private OnItemClickListener mOnItemClickListener;

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    /**
     * At most row x 3 cells are shown.
     */
    public void setRow(int row) {
        mRow = row;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAdapter(SimpleAutoGridAdapter adapter) {
        removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < Math.min(adapter.getCount(), mRow * COLUMNS); i++) {
            View cell = adapter.getView(getContext(), i);
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = getResources().getDisplayMetrics().widthPixels / COLUMNS - 2 * gap;
            params.setMargins(gap, gap, gap, gap);
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(cell, params);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
