/*
 * Shows each collected coupon's car series name and period in a mine_mycollect_coupon row, then
 * passes the row's delete view, the item and its adapter position to the base adapter's
 * deleteListener.
 */
package com.obbero.youdaocar.view.adapter.mine.mycollect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.mycollect.CouponEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class CouponAdapter extends FastBaseAdapter<CouponEntity> {
    public CouponAdapter() {
        super(R.layout.mine_mycollect_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        // Prefixing "" converts both values to Strings for setText; a null value shows as "null".
        helper.setText(R.id.car_name_tv, "" + item.getSeriesName())
                .setText(R.id.periods_tv, "" + item.getPeriodId());

        deleteListener(helper.getView(R.id.delete), item, helper.getAdapterPosition());

    }
}
