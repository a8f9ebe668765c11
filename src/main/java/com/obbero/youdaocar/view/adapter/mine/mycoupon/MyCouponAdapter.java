/*
 * Fills mine_my_coupon_item rows from coupon entities: car image, coupon fields, a redemption
 * label picked by expiry and status, and a checkbox. It also passes each row's base_ll id and item
 * to the base adapter's clickListener. The delete-mode flag applies to every row and is read at
 * bind time. The entity's select flag sets the checkbox, and the checkbox writes it back.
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

public class MyCouponAdapter extends FastBaseAdapter<MyCouponEntity> {
    private boolean isDelectType = false;//默认不是删除模式

    public MyCouponAdapter() {
        super(R.layout.mine_my_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity item) {
        GlideUtils.loadImage(mContext, item.getSeriesPic(), (ImageView) helper.getView(R.id.car_type_iv));

        // The empty-string appends make the numeric values text, so setText shows the digits.
        helper.setText(R.id.car_name_tv, item.getSeriesName())
                .setText(R.id.periods_tv, item.getMindCar())
                .setText(R.id.end_time_tv, item.getEndTime())
                .setText(R.id.earnings_tv, item.getFaceValue() + "")
                .setText(R.id.get_number_tv, item.getGetNumber() + "");

        // Only isOver 1 reaches the status switch; a status outside 0 to 3 leaves the label
        // untouched.
        if (item.getIsOver() == 1) {//未过期
            switch (item.getStatue()) {
                // Unlike cases 1 and 2, this case and case 3 leave the text colour as the view
                // already had it.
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

        // The checkbox is visible in delete mode and gone otherwise.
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
                // The tick is stored on the entity, so a reused row shows the right state through
                // the isSelect check above.
                item.setSelect(b);
            }
        });

        // Called on every bind with the current item, since the row view may be reused for another
        // entity.
        clickListener(helper, R.id.base_ll, item);

    }

    /**
     * Stores the flag only; rows reflect it when they are rebound.
     */
    public void setDelectType(boolean delectType) {
        isDelectType = delectType;
    }

}
