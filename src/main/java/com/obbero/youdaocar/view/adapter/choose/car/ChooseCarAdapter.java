/*
 * Binds a list of car brands to choose_car_item rows with brand name and logo. A tap on a row's
 * base_ll layout passes that row's brand to the single listener held by the adapter. The listener
 * is read at click time, so it may be set before or after binding.
 */
package com.obbero.youdaocar.view.adapter.choose.car;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.recyclerview.CommonAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.util.List;

public class ChooseCarAdapter extends CommonAdapter<ChooseCarEntity> {

    /**
     * Null until setOnFastItemClickListener is called; taps are ignored while it is null.
     */
    public onFastItemClickListener mOnFastItemClickListener;

    public ChooseCarAdapter(Context context, List<ChooseCarEntity> datas) {
        super(context, R.layout.choose_car_item, datas);
    }

    /**
     * Runs on every bind, attaching a fresh click listener that captures this row's brand, so a
     * recycled view reports the entity it currently shows.
     */
    @Override
    public void convert(ViewHolder holder, final ChooseCarEntity brand) {
        holder.setText(R.id.car_tv, brand.getBrandName());
        // The logo goes into the view with id refresh_iv in this layout.
        ImageView view = holder.getView(R.id.refresh_iv);
        GlideUtils.loadImage(mContext, brand.getBrandLogo(), view);

        holder.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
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
     * Callback receiving the full brand entity of the tapped row.
     */
    public interface onFastItemClickListener {
        void onItemClick(ChooseCarEntity brand);
    }
}
