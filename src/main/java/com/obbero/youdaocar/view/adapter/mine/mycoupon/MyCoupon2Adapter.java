/*
 * Binds coupon entities into mine_my_coupon_item rows: car image, coupon fields, a redemption
 * label styled by expiry and status, and a checkbox. The delete-mode flag is shared by all rows
 * and read on each convert call. Each entity's select flag sets its checkbox, and the checkbox
 * writes the flag back.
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

public class MyCoupon2Adapter extends FastBaseAdapter<MyCouponEntity> {
    private boolean isDelectType = false;//默认不是删除模式

    public MyCoupon2Adapter() {
        super(R.layout.mine_my_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity item) {
        GlideUtils.loadImage(mContext, item.getSeriesPic(), (ImageView) helper.getView(R.id.car_type_iv));

        // Appending an empty string turns each number into text, so setText shows its digits
        // rather than taking an int overload.
        helper.setText(R.id.car_name_tv, item.getSeriesName())
                .setText(R.id.periods_tv, item.getMindCar())
                .setText(R.id.end_time_tv, item.getEndTime())
                .setText(R.id.earnings_tv, item.getFaceValue() + "")
                .setText(R.id.get_number_tv, item.getGetNumber() + "");

        // Any isOver other than 1 counts as expired; a status outside 0 to 3 matches no case and
        // leaves the label as the view had it.
        if (item.getIsOver() == 1) {//未过期
            switch (item.getStatue()) {
                // Cases 0 and 3 set no text colour, so it stays as the layout or a previous bind
                // left it.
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

        // setGone with true shows the checkbox, so it appears only in delete mode and is gone
        // otherwise.
        if (isDelectType) {
            helper.setGone(R.id.cb, true);
        } else {
            helper.setGone(R.id.cb, false);
        }

        // The previous item's listener is detached first, so setting this item's state does not
        // write it into the coupon the row showed before.
        ((CheckBox) helper.getView(R.id.cb)).setOnCheckedChangeListener(null);
        if (item.isSelect()) {
            helper.setChecked(R.id.cb, true);
        } else {
            helper.setChecked(R.id.cb, false);
        }

        ((CheckBox) helper.getView(R.id.cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps the selection in the entity rather than the view, so it survives row reuse
                // when scrolling.
                item.setSelect(b);
            }
        });

    }

    /**
     * Only stores the flag; rows already bound change once they are rebound, for example after the
     * caller refreshes the adapter.
     */
    public void setDelectType(boolean delectType) {
        isDelectType = delectType;
    }



}
