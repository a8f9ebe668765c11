/*
 * Shows price ranges as selectable chips in welfare_price_section_item rows, styled by each
 * entity's isCheck flag. Taps are reported to the base adapter's item-click listener.
 */
package com.obbero.youdaocar.view.adapter.welfare.carcoupon;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.welfare.carcoupon.PriceSectionEntity;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * 价格区间Adapter
 */
public class PriceSectionAdapter extends FastBaseAdapter<PriceSectionEntity> {
    public PriceSectionAdapter() {
        super(R.layout.welfare_price_section_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PriceSectionEntity item) {
        helper.setText(R.id.price_tv, item.getName());
        // Both branches set text colour and background, so a reused view never keeps the other
        // state's style.
        if (item.isCheck()) {
            helper.setTextColor(R.id.price_tv, ResourcesUtils.getColor(R.color.white))
                    .setBackgroundRes(R.id.price_tv, R.drawable.bg_cdbac6f_radius5_cdbac6f_solid);
        } else {
            helper.setTextColor(R.id.price_tv, ResourcesUtils.getColor(R.color.c666))
                    .setBackgroundRes(R.id.price_tv, R.drawable.bg_ce3e3e3_radius3_cfff_solid);
        }

        //设置点击事件
        helper.getView(R.id.price_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tapped item; nothing here changes isCheck, so the highlight
                // moves only once the entities are updated and the rows rebound.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
