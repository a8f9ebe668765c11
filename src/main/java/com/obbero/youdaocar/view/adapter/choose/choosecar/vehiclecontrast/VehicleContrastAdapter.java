/*
 * Shows one row per entity with its checkbox ticked on every bind, whatever the item holds.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseModelsEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class VehicleContrastAdapter extends FastBaseAdapter<ChooseModelsEntity> {

    public VehicleContrastAdapter() {
        super(R.layout.choose_vehicle_contrast_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseModelsEntity item) {
        // Setting the tick on every bind restores it on a reused row whose box was changed before.
        helper.setChecked(R.id.cb, true);
    }
}
