/*
 * Binds ChooseCarEntity brands to choose_vehicle_screening_trademark_item rows with brand name and
 * logo. A tap on the base_rl container passes the brand to this adapter's own listener type.
 */
package com.obbero.youdaocar.view.adapter.choose.car;

import android.content.Context;
import android.view.View;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.recyclerview.CommonAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.util.List;

public class TrademarkAdapter extends CommonAdapter<ChooseCarEntity> {

    /**
     * Null until the setter is called; taps are ignored meanwhile.
     */
    public onFastItemClickListener mOnFastItemClickListener;

    public TrademarkAdapter(Context context, List<ChooseCarEntity> datas) {
        super(context, R.layout.choose_vehicle_screening_trademark_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ChooseCarEntity brand) {
        holder.setText(R.id.car_tv, brand.getBrandName());
        // The logo is loaded on every bind, so a recycled row always gets the current brand's
        // image.
        GlideUtils.loadImage(mContext, brand.getBrandLogo(), holder.getView(R.id.car_iv));
        // The listener captures this bind's brand; the field is read at click time, so a later
        // setter still applies.
        holder.getView(R.id.base_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(brand);
                }
            }
        });
    }

    public void setOnFastItemClickListener(onFastItemClickListener onFastItemClickListener) {
        this.mOnFastItemClickListener = onFastItemClickListener;
    }

    /**
     * Callback with the tapped row's full brand entity.
     */
    public interface onFastItemClickListener {
        void onItemClick(ChooseCarEntity brand);
    }
}
