/*
 * Shows filter groups, each row holding a title and a nested four-column grid. Row position 0 uses
 * MoreConditionRankAdapter and every other row uses MoreConditionOtherAdapter. Both receive the
 * same mSelectEntity list reference, so taps in every group add to or remove from one list that
 * the caller reads back through getSelectEntity. Nested taps are relayed to mItemClickListener
 * after the list has been updated.
 */
package com.obbero.youdaocar.view.adapter.choose.car;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.car.MoreConditionEntity;
import com.obbero.youdaocar.entity.choose.car.RankEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.List;

public class MoreConditionAdapter extends FastBaseAdapter<MoreConditionEntity> {

    /**
     * May stay null; nested taps still update the selection list, but nothing is relayed.
     */
    public onItemClickListener mItemClickListener;
    /**
     * Must be set to a mutable list before rows bind, since nested adapters call add and remove on
     * it during clicks and a null list fails there.
     */
    private List<RankEntity> mSelectEntity;

    public MoreConditionAdapter() {
        super(R.layout.choose_vehicle_screening_more_condition_layout1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoreConditionEntity item) {
        RecyclerView view = helper.getView(R.id.recycler_view);
        // A new layout manager and nested adapter are created on every bind, so a rebound row
        // rebuilds its grid from the item's rank list.
        view.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The row type is chosen by position, not by item content: whatever group sits first gets
        // the rank-style cells.
        if (helper.getAdapterPosition() != 0) {
            MoreConditionOtherAdapter adapter = new MoreConditionOtherAdapter();
            helper.setText(R.id.title_tv, item.getTypeName());
            view.setAdapter(adapter);
            adapter.setDataFirst(item.getRank());
            // The nested adapter stores this same reference, so its clicks change the list the
            // caller supplied.
            adapter.setSelectEntity(mSelectEntity);
            adapter.setOnFastItemClickListener(new onFastItemClickListener<RankEntity>() {
                @Override
                public void onItemClick(RankEntity data) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(data);
                    }
                }
            });
        } else {
            helper.setText(R.id.title_tv, item.getTypeName());
            MoreConditionRankAdapter adapter = new MoreConditionRankAdapter();
            view.setAdapter(adapter);
            adapter.setDataFirst(item.getRank());
            adapter.setSelectEntity(mSelectEntity);
            adapter.setOnFastItemClickListener(new onFastItemClickListener<RankEntity>() {
                @Override
                public void onItemClick(RankEntity data) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(data);
                    }
                }
            });

        }
    }

    /**
     * Receives every RankEntity tapped in any group, after its check flag and the shared list were
     * updated.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public List<RankEntity> getSelectEntity() {
        return mSelectEntity;
    }

    /**
     * Only affects rows bound after the call; already-built nested adapters keep the list they
     * were given.
     */
    public void setSelectEntity(List<RankEntity> selectEntity) {
        mSelectEntity = selectEntity;
    }

    public interface onItemClickListener {
        void onItemClick(RankEntity rankEntity);
    }
}
