/*
 * Binds each car series to a row with its picture, name and guide price. A tap on the row reports
 * that series entity to the inherited item click listener.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class CarSeriesAdapter extends FastBaseAdapter<VehicleScreeningEntity> {

    public CarSeriesAdapter() {
        super(R.layout.choose_vehicle_screening_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VehicleScreeningEntity item) {
        GlideUtils.loadImage(mContext, item.getSeriesPic(), (ImageView) helper.getView(R.id.car_iv));

        // The empty-string concatenation converts the values to text and shows "null" for a
        // missing one instead of throwing.
        helper.setText(R.id.car_name_tv, item.getSeriesName() + "")
                .setText(R.id.price_tv, item.getGuidePrice() + "");

        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time; with no listener set, the tap is ignored.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

}
