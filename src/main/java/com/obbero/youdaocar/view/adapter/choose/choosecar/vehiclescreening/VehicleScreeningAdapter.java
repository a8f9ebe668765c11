/*
 * Binds each screening result to a row with the series picture, name, guide price and car count. A
 * row tap reports that entity to the inherited item listener. It uses the same row layout as
 * CarSeriesAdapter but also fills car_number_tv.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.CarScreeningEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class VehicleScreeningAdapter extends FastBaseAdapter<CarScreeningEntity> {

    public VehicleScreeningAdapter() {
        super(R.layout.choose_vehicle_screening_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarScreeningEntity item) {
        GlideUtils.loadImage(mContext, item.getSeriesPic(), (ImageView) helper.getView(R.id.car_iv));

        // Only the car count is concatenated with an empty string, which turns a numeric or
        // missing value into text; the name and price are passed as they are.
        helper.setText(R.id.car_name_tv, item.getSeriesName())
                .setText(R.id.price_tv, item.getGuidePrice())
                .setText(R.id.car_number_tv, item.getCarNumber() + "");

        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

}
