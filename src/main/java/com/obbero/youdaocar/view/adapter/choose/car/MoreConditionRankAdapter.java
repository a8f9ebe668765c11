/*
 * Renders the first filter group. A checked item shows the underline with 16sp bold text; an
 * unchecked item hides it with 13sp normal text. The icon is chosen by adapter position from eight
 * fixed images. A tap toggles the check flag and the shared selection list exactly as in
 * MoreConditionOtherAdapter, then redraws and notifies the inherited listener.
 */
package com.obbero.youdaocar.view.adapter.choose.car;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.car.RankEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.List;

public class MoreConditionRankAdapter extends FastBaseAdapter<RankEntity> {

    private List<RankEntity> mSelectEntity;

    public MoreConditionRankAdapter() {
        super(R.layout.choose_vehicle_screening_more_condition_layout2);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RankEntity item) {
        holder.setText(R.id.car_name_tv, item.getName());
        TextView view = holder.getView(R.id.car_name_tv);
        // Both branches set underline, size and typeface because recycled views keep the previous
        // item's state; setTextSize(float) is interpreted in sp.
        if (item.isCheck()) {
            holder.setVisible(R.id.indicator_underline_v, true);
            view.setTextSize(16);
            holder.setTypeface(R.id.car_name_tv, Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.setVisible(R.id.indicator_underline_v, false);
            view.setTextSize(13);
            holder.setTypeface(R.id.car_name_tv, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The icon depends on position only. Positions 0 to 3 get pic34 to pic37 and 4 to 7 get
        // pic30 to pic33; position 8 or beyond matches no case, so car_iv is left unchanged.
        switch (holder.getAdapterPosition()) {
            case 0:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic34);
                break;
            case 1:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic35);
                break;
            case 2:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic36);
                break;
            case 3:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic37);
                break;
            case 4:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic30);
                break;
            case 5:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic31);
                break;
            case 6:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic32);
                break;
            case 7:
                holder.setImageResource(R.id.car_iv, R.mipmap.pic33);
                break;
        }
        holder.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses List.remove(Object), which deletes the first equal element; the
                // flag is cleared afterwards so the list and flag agree.
                if (item.isCheck()) {
                    getSelectEntity().remove(item);
                    item.setCheck(false);
                } else {
                    item.setCheck(true);
                    getSelectEntity().add(item);
                }
                // Full redraw so the underline and bold styling move with the toggled flag.
                notifyDataSetChanged();
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Returns the shared list set by MoreConditionAdapter; clicks fail if it was never set.
     */
    public List<RankEntity> getSelectEntity() {
        return mSelectEntity;
    }

    public void setSelectEntity(List<RankEntity> selectEntity) {
        this.mSelectEntity = selectEntity;
    }
}
