/*
 * Binds one ranked car-series row: the row's adapter position picks the rank badge, and the entity
 * supplies the picture, series name and guide price. The first three rows show a medal image and
 * hide the number text, and every later row shows its 1-based number instead. Both ranking views
 * are set on every call so a recycled row loses what it last showed.
 */
package com.obbero.youdaocar.view.adapter.welfare.consider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.welfare.consider.ConsiderEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ConsiderAdapter extends FastBaseAdapter<ConsiderEntity> {
    public ConsiderAdapter() {
        super(R.layout.welfare_consider_item);
    }

    @Override
    protected void convert(BaseViewHolder holder,  ConsiderEntity entity) {
        // Rank comes from the adapter position, not from the entity, so the order of the data list
        // is the ranking.
        switch (holder.getAdapterPosition()){
            case 0:
                holder.setImageResource(R.id.ranking_iv,R.mipmap.number_one)
                        .setGone(R.id.ranking_iv,true)
                        .setGone(R.id.ranking_tv,false);
                break;
            case 1:
                holder.setImageResource(R.id.ranking_iv,R.mipmap.number_two)
                        .setGone(R.id.ranking_iv,true)
                        .setGone(R.id.ranking_tv,false);
                break;
            case 2:
                holder.setImageResource(R.id.ranking_iv,R.mipmap.number_three)
                        .setGone(R.id.ranking_iv,true)
                        .setGone(R.id.ranking_tv,false);
                break;
            default:
                // Position 3 shows "4" and position 9 shows "10"; setGone(id, true) makes a view
                // visible and false hides it.
                holder.setText(R.id.ranking_tv,"" + (holder.getAdapterPosition() + 1))
                        .setGone(R.id.ranking_iv,false)
                        .setGone(R.id.ranking_tv,true);
                break;
        }

        ImageView headIv = holder.getView(R.id.car_iv);
        GlideUtils.loadImage(mContext,entity.getImage(),headIv);
        holder.setText(R.id.car_name_tv,"" + entity.getCarSeriesName())
                .setText(R.id.price_tv,"" + entity.getGuidePrice());
    }
}
