/*
 * Renders coupon entities into mine_my_coupon_item rows with the car image, coupon fields, a
 * redemption label chosen by expiry and status, and a selection checkbox. One delete-mode flag
 * covers every row and is read each time a row binds. Each entity's select flag sets its checkbox
 * and is updated when the checkbox is ticked.
 */
package com.obbero.youdaocar.view.adapter.mine.mycoupon;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.mycoupon.MyCouponEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class MyCoupon3Adapter extends FastBaseAdapter<MyCouponEntity> {
    private boolean isDelectType = false;//默认不是删除模式

    public MyCoupon3Adapter() {
        super(R.layout.mine_my_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity item) {
        GlideUtils.loadImage(mContext, item.getSeriesPic(), (ImageView) helper.getView(R.id.car_type_iv));

        // Face value and count get an empty string appended so they are shown as digits, not
        // passed to setText's int overload.
        helper.setText(R.id.car_name_tv, item.getSeriesName())
                .setText(R.id.periods_tv, item.getMindCar())
                .setText(R.id.end_time_tv, item.getEndTime())
                .setText(R.id.earnings_tv, item.getFaceValue() + "")
                .setText(R.id.get_number_tv, item.getGetNumber() + "");

        // isOver equal to 1 is the only unexpired value; inside that branch a status other than 0
        // to 3 changes nothing on the label.
        if (item.getIsOver() == 1) {//未过期
            switch (item.getStatue()) {
                // No text colour is set here or in case 3, so those labels keep the colour from
                // the layout or an earlier bind.
                case 0://点击立即兑换
                    helper.setText(R.id.exchange_tv, "点击立即兑换")
                            .setBackgroundRes(R.id.exchange_tv, R.drawable.bg_ce2b069_radius10_ce2b069_solid);
                    break;
                case 1://已提交资料，兑换中...
                    helper.setText(R.id.exchange_tv, "已提交资料，兑换中...")
                            .setTextColor(R.id.exchange_tv, Color.parseColor("#74BE52"))
                            .setBackgroundRes(R.id.exchange_tv, R.drawable.bg_ce3f2dc_radius10_e3f2dc_solid);
                    break;
                case 2://已兑换成功
                    helper.setText(R.id.exchange_tv, "已兑换成功")
                            .setTextColor(R.id.exchange_tv, Color.parseColor("#999999"))
                            .setBackgroundRes(R.id.exchange_tv, R.drawable.bg_cebebeb_radius10_cebebeb_solid);
                    break;
                case 3://资料审核失败，点击重新兑换
                    helper.setText(R.id.exchange_tv, "资料审核失败，点击重新兑换")
                            .setBackgroundRes(R.id.exchange_tv, R.drawable.bg_cee4d3e_radius10_cee4d3e_solid);
                    break;
            }
        } else {//已过期
            helper.setText(R.id.exchange_tv, "已过期")
                    .setTextColor(R.id.exchange_tv, Color.parseColor("#999999"))
                    .setBackgroundRes(R.id.exchange_tv, R.drawable.bg_cebebeb_radius10_cebebeb_solid);
        }

        // With the flag true, setGone makes the checkbox visible; otherwise it is gone.
        if (isDelectType) {
            helper.setGone(R.id.cb, true);
        } else {
            helper.setGone(R.id.cb, false);
        }

        // Runs with no listener attached: the previous item's is detached first and this item's is
        // attached below, so setting the state writes into no coupon.
        ((CheckBox) helper.getView(R.id.cb)).setOnCheckedChangeListener(null);
        if (item.isSelect()) {
            helper.setChecked(R.id.cb, true);
        } else {
            helper.setChecked(R.id.cb, false);
        }

        ((CheckBox) helper.getView(R.id.cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                item.setSelect(b);
            }
        });

    }

    /**
     * Just stores the flag; rows already bound pick it up only when convert runs for them again.
     */
    public void setDelectType(boolean delectType) {
        isDelectType = delectType;
    }

}
