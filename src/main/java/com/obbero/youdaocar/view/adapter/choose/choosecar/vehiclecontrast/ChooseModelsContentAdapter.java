/*
 * Inflates one fixed layout per entity and binds no data, so every row shows the layout exactly as
 * its resource declares it.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseModelsEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ChooseModelsContentAdapter extends FastBaseAdapter<ChooseModelsEntity> {

    public ChooseModelsContentAdapter() {
        super(R.layout.choose_models_content_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseModelsEntity item) {

    }

}
