/*
 * Binds CarEntity brands to choose_car_header_item1 cells, showing name and logo. A tap on base_ll
 * passes the item to the click listener inherited from FastBaseAdapter.
 */
package com.obbero.youdaocar.view.adapter.choose.car;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.CarEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ChooseCarHeader1 extends FastBaseAdapter<CarEntity> {

    public ChooseCarHeader1() {
        super(R.layout.choose_car_header_item1);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CarEntity item) {
        holder.setText(R.id.car_tv, item.getBrandName());
        ImageView view = holder.getView(R.id.car_iv);
        GlideUtils.loadImage(mContext, item.getBrandLogo(), view);
        // The listener is checked at click time, so null means the tap is ignored and a later
        // setter still takes effect for bound cells.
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
