/*
 * Renders one filter group's options as tag cells. Each RankEntity's check flag picks a
 * highlighted or plain background and text colour. A tap flips the flag, updates the shared
 * selection list, redraws the grid, then notifies the inherited listener.
 */
package com.obbero.youdaocar.view.adapter.choose.car;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.car.RankEntity;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.List;

public class MoreConditionOtherAdapter extends FastBaseAdapter<RankEntity> {

    /**
     * Shared with the outer adapter and its sibling adapters; this adapter only adds and removes
     * entries.
     */
    private List<RankEntity> mSelectEntity;

    public MoreConditionOtherAdapter() {
        super(R.layout.choose_vehicle_screening_more_condition_layout3);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankEntity item) {
        helper.setText(R.id.name_tv, item.getName());
        // Appearance follows the entity's flag, not list membership, so the flag and the list must
        // be changed together.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.name_tv, R.drawable.bg_cdbac6f_radius5_cdbac6f_solid)
                    .setTextColor(R.id.name_tv, ResourcesUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.name_tv, R.drawable.bg_ce3e3e3_radius3_cfff_solid)
                    .setTextColor(R.id.name_tv, ResourcesUtils.getColor(R.color.c666));
        }
        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item is added only when its flag is false and removed only when it is true,
                // so while flag and list stay in step each entity appears in the list at most
                // once.
                if (item.isCheck()) {
                    getSelectEntity().remove(item);
                    item.setCheck(false);
                } else {
                    item.setCheck(true);
                    getSelectEntity().add(item);
                }
                // Redraws every cell from the flags; the listener runs afterwards and so sees the
                // updated state.
                notifyDataSetChanged();
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public List<RankEntity> getSelectEntity() {
        return mSelectEntity;
    }

    public void setSelectEntity(List<RankEntity> selectEntity) {
        mSelectEntity = selectEntity;
    }
}
