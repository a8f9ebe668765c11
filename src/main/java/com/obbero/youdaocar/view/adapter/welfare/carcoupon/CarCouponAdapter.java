/*
 * Binds car coupon entities into welfare_carcoupon_item rows, loading the coupon image and showing
 * series, period, end time and face value. A tap on the row's base_ll forwards the bound item to
 * the base adapter's item-click listener.
 */
package com.obbero.youdaocar.view.adapter.welfare.carcoupon;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class CarCouponAdapter extends FastBaseAdapter<CarCouponEntity> {
    public CarCouponAdapter() {
        super(R.layout.welfare_carcoupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarCouponEntity item) {
        // The period line is built from the id; for example, periodId 5 gives "购车现金券 - 第5期".
        helper.setText(R.id.car_name_tv, item.getSeries() + "")
                .setText(R.id.periods_tv, "购车现金券 - " + "第" + item.getPeriodId() + "期")
                .setText(R.id.end_time_tv, item.getEndTime() + "")
                .setText(R.id.earnings_tv, item.getFaceValue() + "");

        ImageView bgIv = helper.getView(R.id.car_type_iv);
        GlideUtils.loadImage(mContext, item.getCouponImage(), bgIv);

        //设置点击事件
        View baseLl = helper.getView(R.id.base_ll);
        baseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after binding still receives
                // clicks; if none is set, taps do nothing.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });

    }
}
