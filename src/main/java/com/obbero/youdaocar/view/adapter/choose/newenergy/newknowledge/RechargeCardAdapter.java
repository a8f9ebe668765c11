/*
 * Inflates one choose_new_recharge_card_item row for each RechargeCardEntity. convert reads
 * nothing from the entity, so each row shows the layout exactly as inflated.
 */
package com.obbero.youdaocar.view.adapter.choose.newenergy.newknowledge;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.newenergy.newknowledge.RechargeCardEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 新能源知识 -- 充电卡
 */
public class RechargeCardAdapter extends FastBaseAdapter<RechargeCardEntity> {
    public RechargeCardAdapter() {
        super(R.layout.choose_new_recharge_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCardEntity item) {

    }
}
