/*
 * Shows one row per detail entity and binds only a click handler that hands the tapped entity to
 * the inherited item listener; no text or image is set.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.VehicleScreeningDetailEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class  VehicleScreeningContentContentAdapter extends FastBaseAdapter<VehicleScreeningDetailEntity> {
    public VehicleScreeningContentContentAdapter() {
        super(R.layout.choose_vehicle_screening_detail_content_content_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VehicleScreeningDetailEntity item) {
        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at tap time, so a listener set after the list is shown still works,
                // and an unset listener leaves taps unhandled.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

}
