/*
 * Binds RecommentCarEntity series to choose_car_header_item2 cells, showing series name and series
 * picture rather than a brand logo. A tap on base_ll is forwarded to the inherited click listener.
 */
package com.obbero.youdaocar.view.adapter.choose.car;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.RecommentCarEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ChooseCarHeader2 extends FastBaseAdapter<RecommentCarEntity> {

    public ChooseCarHeader2() {
        super(R.layout.choose_car_header_item2);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RecommentCarEntity item) {
        holder.setText(R.id.car_tv, item.getSeriesName());
        ImageView view = holder.getView(R.id.car_iv);
        GlideUtils.loadImage(mContext, item.getSeriesPic(), view);
        // Each bind captures the current item, so recycled cells report the series they show; a
        // null listener drops the tap.
        holder.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

}
