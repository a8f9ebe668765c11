/*
 * Renders year tabs from car-type groups. The tab whose item reports isClick is underlined, and
 * each row is wired through the inherited clickListener helper.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclescreening;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.CarTypeEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class CarTypeTitleAdapter extends FastBaseAdapter<CarTypeEntity> {
    public CarTypeTitleAdapter() {
        super(R.layout.choose_models_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity item) {
        // Both branches set the visibility, so a reused tab never keeps the underline of its
        // previous item. The item flags, not the position, decide which tab is marked.
        if (item.isClick()) {
            helper.setGone(R.id.indicator_underline_v, true);
        } else {
            helper.setGone(R.id.indicator_underline_v, false);
        }
        helper.setText(R.id.title_tv, item.getYear());
        clickListener(helper, R.id.base_ll, item);
    }
}
