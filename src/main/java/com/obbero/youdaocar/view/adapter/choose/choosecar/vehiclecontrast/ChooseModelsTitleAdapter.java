/*
 * Draws a row of title tabs whose underline is shown only at the first position; the entity itself
 * is not read.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseModelsEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ChooseModelsTitleAdapter extends FastBaseAdapter<ChooseModelsEntity> {

    public ChooseModelsTitleAdapter() {
        super(R.layout.choose_models_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseModelsEntity item) {
        // In BRVAH, setGone with true makes the view visible and false hides it. Position 0 gets
        // the underline and every other tab loses it, including tabs recycled from position 0.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.indicator_underline_v, true);
        } else {
            helper.setGone(R.id.indicator_underline_v, false);
        }
    }

}
