/*
 * Binds each cash-coupon conversion record to a mine_conversion_item row, showing its period, its
 * face value in yuan, a fixed success label and its update date.
 */
package com.obbero.youdaocar.view.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.ConversionEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ConversionAdapter extends FastBaseAdapter<ConversionEntity> {
    public ConversionAdapter() {
        super(R.layout.mine_conversion_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversionEntity item) {
        // The state text is a constant, so every row reads as a successful conversion whatever the
        // entity holds; e.g. period 12 with face value 500 shows "购车现金券-第12期" and "500元".
        helper.setText(R.id.title_tv, "购车现金券-第" + item.getPeriodId() + "期")
                .setText(R.id.money_tv, item.getFaceValue() + "元")
                .setText(R.id.state_tv, "兑换成功")
                .setText(R.id.tiem_tv,item.getUpdateDate());
    }
}
