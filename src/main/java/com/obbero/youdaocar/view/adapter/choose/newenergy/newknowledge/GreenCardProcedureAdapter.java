/*
 * Inflates one choose_new_green_card_procedure_item row for each GreenCardProcedureEntity. convert
 * binds none of the entity's fields, so every row shows the layout exactly as it was inflated.
 */
package com.obbero.youdaocar.view.adapter.choose.newenergy.newknowledge;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.newenergy.newknowledge.GreenCardProcedureEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 新能源知识 -- 购买绿牌相关流程
 */
public class GreenCardProcedureAdapter extends FastBaseAdapter<GreenCardProcedureEntity> {
    public GreenCardProcedureAdapter() {
        super(R.layout.choose_new_green_card_procedure_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreenCardProcedureEntity item) {

    }
}
